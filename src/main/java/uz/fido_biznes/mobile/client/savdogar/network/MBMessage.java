package uz.fido_biznes.mobile.client.savdogar.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Implements a MB message.
 */
public class MBMessage implements IMessage {
    public static final byte CHECK_USER_DEVICE = (byte) 0x50;

    public static final byte VERSION7 = 7;
    public static final byte VERSION8 = 8;
    public static final byte VERSION50 = 50;

    //Error codes
    public static final byte ERROR_UNKNOWN_VERSION = -1;
    public static final byte ERROR_GENERAL = -2;
    public static final byte ERROR_SESSION_TIMEOUT = -3;
    public static final byte ERROR_VERSION = -4;
    public static final byte ERROR_GENERAL_CODE = -5;

    protected byte id;
    protected byte version;
    protected int bodyLength;
    protected byte[] body;

    protected int bytes;

    /**
     * Creates an empty message.
     */
    public MBMessage() {
        this((byte) 0, (byte) 0, null);
    }

    /**
     * Creates an empty message with specific id and version.
     *
     * @param id
     * @param version
     */
    public MBMessage(byte id, byte version) {
        this(id, version, null);
    }

    /**
     * Creates a new message with the given id, version and body.
     *
     * @param id
     * @param version
     * @param body
     */
    public MBMessage(byte id, byte version, byte[] body) {
        this.version = version;
        this.id = id;
        bodyLength = body == null ? 0 : body.length;
        this.body = body;
    }

    /**
     * Gets the message id.
     */
    public byte getId() {
        return id;
    }

    /**
     * Sets the message id.
     *
     * @param id message id
     */
    public void setId(byte id) {
        this.id = id;
    }

    /**
     * Gets the message version.
     */
    public byte getVersion() {
        return version;
    }

    /**
     * Sets the message version.
     *
     * @param version message version
     */
    public void setVersion(byte version) {
        this.version = version;
    }

    /**
     * Gets the length of the message body.
     */
    public int getBodyLength() {
        return bodyLength;
    }

    /**
     * Sets the length of the message body.
     *
     * @param length length of the message body
     */
    public void setBodyLength(int length) {
        bodyLength = length;
    }

    /**
     * Gets the body.
     */
    public byte[] getBody() {
        return body;
    }

    /**
     * Sets the body.
     *
     * @param body a byte array representing the message body
     */
    public void setBody(byte[] body) {
        this.body = body;
    }

    /**
     * Parses an incoming byte array to a MB message.
     *
     * @param buffer a byte array to be parsed to a MB message
     * @throws IOException when I/O error occurs
     */
    public void fromByteArray(byte[] buffer) throws IOException {
        ByteArrayInputStream baIn = new ByteArrayInputStream(buffer);
        DataInputStream in = new DataInputStream(baIn);

        id = in.readByte();
        version = in.readByte();

        int len = in.readInt();
        bodyLength = len;
        if (len > 0) {
            body = new byte[len];
            in.readFully(body);
        }

        in.close();
        baIn.close();
    }

    /**
     * Converts a MB message to a byte array.
     *
     * @throws IOException when I/O error occurs
     */
    public byte[] toByteArray() throws IOException {
        ByteArrayOutputStream baOut = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(baOut);

        out.writeByte(id);
        out.writeByte(version);
        out.writeInt(bodyLength);
        if (bodyLength > 0)
            out.write(body);

        byte[] outbuff = baOut.toByteArray();
        out.close();
        baOut.close();

        return outbuff;
    }

    /**
     * Reads bytes from the input stream and parses them to a MB message.
     *
     * @param is a {@link InputStream} object
     * @return the number of bytes available after reading the id and version
     * @throws IOException when I/O error occurs
     */
    public int fromInputStream(InputStream is) throws IOException {
        DataInputStream in = new DataInputStream(is);

        id = in.readByte();
        version = in.readByte();

        int bytesAvailable = in.available();

        bodyLength = in.readInt();

        if (bodyLength > 0) {
            body = readBody(in, bodyLength);
        }

        return bytesAvailable;
    }

    private static byte[] readBody(DataInputStream in, int length) throws IOException {
        byte[] chunk = new byte[8192];
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, chunk.length));
        int remaining = length;
        while (remaining > 0) {
            int n = in.read(chunk, 0, Math.min(chunk.length, remaining));
            if (n < 0)
                throw new EOFException();
            out.write(chunk, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }

    @Override
    public int getBytes() {
        return bytes;
    }

    @Override
    public void setBytes(int bytes) {
        this.bytes = bytes;
    }
}
