/*
 * Single no-argument callback asking the implementer to refresh its content.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

public interface UpdateFragmentInterface {
    void update();
}
