/*
 * Stand-in bank server for tests and the start command (not the real bank). Started in-process:
 * new BankServer().start(), then the app is pointed at 127.0.0.1:getPort().
 */
package bankstub;

/**
 * One handshake's session. The client switches its key without telling the server (PROTOCOL.md
 * §2.5), so the server remembers every key the session may use and which kind worked last.
 */
public class Session {

    /** Where a key comes from. SMS and PIN keys prove the client knows a secret. */
    public enum KeyKind { SESSION, SMS, PIN }

    public final String id;
    public final String rand;
    /** K_s = Digest(K + rand), the key right after the handshake. */
    final byte[] sessionKey;

    /** The key that decrypted the last request, and its kind. */
    byte[] key;
    KeyKind keyKind = KeyKind.SESSION;

    /** The client's phone once a request named it (101, 105). */
    public String phone;
    /** The last SMS code issued in this session, and whether no request has used it as key yet. */
    public String smsCode;
    boolean smsPending;

    Session(String id, String rand, byte[] sessionKey) {
        this.id = id;
        this.rand = rand;
        this.sessionKey = sessionKey;
        this.key = sessionKey;
    }

    public KeyKind keyKind() {
        return keyKind;
    }

    /** True when the current request was encrypted with a key derived from an SMS code or PIN. */
    public boolean authenticated() {
        return keyKind != KeyKind.SESSION;
    }
}
