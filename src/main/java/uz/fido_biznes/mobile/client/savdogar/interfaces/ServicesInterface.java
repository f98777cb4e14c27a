/*
 * Callback passing an object and a selection string for placement into an edit field.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

public interface ServicesInterface {
    void setToEditText(Object object, String selectedObject);
}
