/*
 * Callback with an optional language hook that does nothing unless overridden.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

public interface BaseInterface {

    default void selectedLanguage(String language) {}

}
