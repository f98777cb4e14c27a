/*
 * Callback that receives a PipeLineResponse once it is available.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;

public interface ResponseMessage {
    void response(PipeLineResponse response);
}
