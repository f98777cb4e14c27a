/*
 * Single no-argument callback invoked when a request is cancelled.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

public interface OnCancelRequestListener {
    void onCancelRequest();
}
