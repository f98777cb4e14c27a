/*
 * Callback asking the implementer to open a fragment for an untyped operation object.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

public interface OpenFragmentInterface {
    void openFragment(Object operation);
}
