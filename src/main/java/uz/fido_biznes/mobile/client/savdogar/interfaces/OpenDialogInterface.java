/*
 * Callback asking the implementer to open a dialog for an untyped operation object.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

public interface OpenDialogInterface {
    void openDialog(Object operation);
}
