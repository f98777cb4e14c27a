package uz.fido_biznes.mobile.client.savdogar.utils.crypto;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Key digest of the protocol: SHA-256 (32 bytes). Its result is used directly as a TripleDES key
 * (the handshake keys, the session key, and the keys derived from the SMS code and the PIN).
 */
public class Digest {

    public static byte[] getDigest(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("SHA-256").digest(data);
    }
}
