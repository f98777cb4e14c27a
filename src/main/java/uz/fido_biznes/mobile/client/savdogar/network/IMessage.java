/*
 * Contract for a binary message with a byte id, a byte version, a length-prefixed body and a byte
 * counter, convertible to and from byte arrays.
 */
package uz.fido_biznes.mobile.client.savdogar.network;

import java.io.IOException;

/**
 * Defines a MB message.
 */
public interface IMessage {
    byte getId();

    void setId(byte id);

    byte getVersion();

    void setVersion(byte version);

    int getBodyLength();

    void setBodyLength(int length);

    byte[] getBody();

    void setBody(byte[] bytes);

    void fromByteArray(byte[] buffer) throws IOException;

    byte[] toByteArray() throws IOException;

    int getBytes();

    void setBytes(int bytes);
}
