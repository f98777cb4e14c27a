/*
 * Callback contract reporting which edge drawable of a control was tapped.
 */
package uz.fido_biznes.mobile.client.savdogar.controls.edit;

public interface DrawableClickListener {
    enum DrawablePosition {TOP, BOTTOM, LEFT, RIGHT};
    void onClick(DrawablePosition target);
}
