/*
 * Callback pair for removing or changing an untyped item; implementers cast the object.
 */
package uz.fido_biznes.mobile.client.savdogar.interfaces;

public interface DeleteItemInterface {
    void deleteItem(Object object);

    void changeItem(Object object);
}
