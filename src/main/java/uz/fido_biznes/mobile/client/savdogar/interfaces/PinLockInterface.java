/*
 * Callback pair for PIN entry: putValue adds a value, clearAll resets the input.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

public interface PinLockInterface {
    void putValue(String value);
    void clearAll();
}
