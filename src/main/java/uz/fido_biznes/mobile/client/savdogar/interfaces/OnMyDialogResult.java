/*
 * Callback handing back one string result through finish, parameter named date.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

public interface OnMyDialogResult {
    void finish(String date);
}
