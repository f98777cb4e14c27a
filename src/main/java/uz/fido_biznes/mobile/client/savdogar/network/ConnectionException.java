package uz.fido_biznes.mobile.client.savdogar.network;

/**
 * Signals a problem with the network connection
 */
public class ConnectionException extends Exception {
    public ConnectionException() {
        super("Connection exception");
    }

    public ConnectionException(String message) {
        super(message);
    }
}
