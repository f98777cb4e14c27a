package uz.fido_biznes.mobile.client.savdogar.utils.crypto;

import java.math.BigInteger;
import java.security.SecureRandom;

/**
 * Client side of the handshake's Diffie-Hellman exchange. Every number travels as a lower-case
 * hexadecimal string (BigInteger.toString(16)): p is the 2048-bit MODP prime of RFC 3526
 * (group 14), g = 2, A = g^a mod p, and after {@link #SetKeyB(String)} the shared secret
 * K = B^a mod p.
 * <p>
 * StartAppHandler calls {@link #getDiffieHellman()} several times within one handshake and
 * nothing starts a new exchange, so the key pair is made once per process and reused by every
 * handshake (a session restore included). Each handshake still gets its own session key: the
 * server picks a fresh b, and the session key also digests the handshake's random value.
 */
public class DiffieHellman {
    private static final BigInteger P = new BigInteger(
            "FFFFFFFFFFFFFFFFC90FDAA22168C234C4C6628B80DC1CD1"
                    + "29024E088A67CC74020BBEA63B139B22514A08798E3404DD"
                    + "EF9519B3CD3A431B302B0A6DF25F14374FE1356D6D51C245"
                    + "E485B576625E7EC6F44C42E9A637ED6B0BFF5CB6F406B7ED"
                    + "EE386BFB5A899FA5AE9F24117C4B1FE649286651ECE45B3D"
                    + "C2007CB8A163BF0598DA48361C55D39A69163FA8FD24CF5F"
                    + "83655D23DCA3AD961C62F356208552BB9ED529077096966D"
                    + "670C354E4ABC9804F1746C08CA18217C32905E462E36CE3B"
                    + "E39E772C180E86039B2783A2EC07A28FB5C55DF06F4C52C9"
                    + "DE2BCBF6955817183995497CEA956AE515D2261898FA0510"
                    + "15728E5A8AACAA68FFFFFFFFFFFFFFFF", 16);
    private static final BigInteger G = BigInteger.valueOf(2);
    private static final int PRIVATE_BITS = 256;

    private static DiffieHellman instance;

    private final BigInteger a;
    private final BigInteger keyA;
    private BigInteger keyB;

    private DiffieHellman() {
        a = new BigInteger(PRIVATE_BITS, new SecureRandom()).setBit(PRIVATE_BITS - 1);
        keyA = G.modPow(a, P);
    }

    public static synchronized DiffieHellman getDiffieHellman() {
        if (instance == null) instance = new DiffieHellman();
        return instance;
    }

    public String get_p() {
        return P.toString(16);
    }

    public String get_g() {
        return G.toString(16);
    }

    public String getKeyA() {
        return keyA.toString(16);
    }

    public synchronized void SetKeyB(String b) {
        keyB = new BigInteger(b, 16);
    }

    public synchronized String getKeyK() {
        return keyB.modPow(a, P).toString(16);
    }
}
