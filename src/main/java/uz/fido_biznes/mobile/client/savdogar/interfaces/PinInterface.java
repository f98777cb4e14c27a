package uz.fido_biznes.mobile.client.savdogar.interfaces;

/**
 * Receives a PIN that PinLockFragment has had entered (and, when set, repeated) correctly.
 */
public interface PinInterface {
    void setPin(String pin);
}
