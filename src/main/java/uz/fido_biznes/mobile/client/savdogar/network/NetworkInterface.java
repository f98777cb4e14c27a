package uz.fido_biznes.mobile.client.savdogar.network;

/**
 * Callback of the listener-based DbApi requests. DbApi passes a PipeLineResponse to onResponse
 * for result "0" and the server's (or the parser's) message to onError for anything else.
 */
public interface NetworkInterface {
    void onResponse(Object object);

    void onError(String error);
}
