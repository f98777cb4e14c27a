/*
 * Callback delivering a fingerprint outcome: a cancel flag and a fingerprint string.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

public interface FingerPrintInterface {
    void send(boolean cancel, String fingerPrint);
}
