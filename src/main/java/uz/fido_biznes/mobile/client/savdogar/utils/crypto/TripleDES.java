package uz.fido_biznes.mobile.client.savdogar.utils.crypto;

import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 3DES of the protocol: DESede/ECB/PKCS5Padding (no IV travels on the wire), keyed with the first
 * 24 bytes of the given key, which is a {@link Digest} result. A new Cipher is made per call, so
 * the single instance can be shared between threads.
 */
public class TripleDES {
    private static final String TRANSFORMATION = "DESede/ECB/PKCS5Padding";
    private static final TripleDES INSTANCE = new TripleDES();

    private TripleDES() {
    }

    public static TripleDES getInstance() {
        return INSTANCE;
    }

    public byte[] encrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        return cipher(Cipher.ENCRYPT_MODE, key).doFinal(data);
    }

    public byte[] decrypt(byte[] data, byte[] key) throws GeneralSecurityException {
        return cipher(Cipher.DECRYPT_MODE, key).doFinal(data);
    }

    private static Cipher cipher(int mode, byte[] key) throws GeneralSecurityException {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(mode, new SecretKeySpec(key, 0, 24, "DESede"));
        return cipher;
    }
}
