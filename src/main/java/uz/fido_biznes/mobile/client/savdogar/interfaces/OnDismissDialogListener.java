/*
 * Callback receiving an untyped message object when a dialog is dismissed.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

public interface OnDismissDialogListener {
    void onDismissListener(Object message);
}
