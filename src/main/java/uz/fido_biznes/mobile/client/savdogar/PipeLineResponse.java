/*
 * Serializable result carrier whose public mutable fields hold a response, error code, message,
 * database type, payload objects, result code, message format and sub-protocol.
 */
package uz.fido_biznes.mobile.client.savdogar;

import java.io.Serializable;

import uz.fido_biznes.mobile.client.savdogar.base.BaseResponse;
import uz.fido_biznes.mobile.client.savdogar.enums.MessageFormat;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.network.Sub_protocol;

public class PipeLineResponse implements Serializable {
    public BaseResponse baseResponse;
    public Integer errorMessage;
    public String message;
    public DB_TYPES dbTypes;
    /**
     * Serialization fails with NotSerializableException if result or additionalObject holds an
     * object that is not Serializable.
     */
    public Object result;
    public Object additionalObject;
    public String additionalData;
    public String resultCode;

    public MessageFormat messageFormat;
    public Sub_protocol subProtocol;

    @Override
    public String toString() {
        // Returns "null" when dbTypes is unset.
        return String.valueOf(dbTypes);
    }
}
