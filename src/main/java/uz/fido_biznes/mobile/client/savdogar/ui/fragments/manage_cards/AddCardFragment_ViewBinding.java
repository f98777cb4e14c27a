/*
 * Binds AddCardFragment's annotated fields to views found in the inflated layout and routes
 * btnAddCard clicks to its onClick(). The constructor does every lookup at once, and unbind()
 * undoes them. AddCardFragment keeps the resulting Unbinder and calls unbind() from onDestroyView.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards;

import android.view.View;
import android.widget.Switch;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public class AddCardFragment_ViewBinding implements Unbinder {
  private AddCardFragment target;

  /**
   * Keeps the button view so unbind() can detach its click listener.
   */
  private View view7f090079;

  @UiThread
  public AddCardFragment_ViewBinding(final AddCardFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type, so the
    // layout and the fields must stay in step.
    target.et_card_name = Utils.findRequiredViewAsType(source, R.id.et_card_name, "field 'et_card_name'", MaskEditText.class);
    target.et_card_number = Utils.findRequiredViewAsType(source, R.id.et_card_number, "field 'et_card_number'", MaskEditText.class);
    target.et_card_expire = Utils.findRequiredViewAsType(source, R.id.et_card_expire, "field 'et_card_expire'", MaskEditText.class);
    target.text_input_date = Utils.findRequiredViewAsType(source, R.id.text_input_date, "field 'text_input_date'", TextInputLayout.class);
    target.text_input_card_number = Utils.findRequiredViewAsType(source, R.id.text_input_card_number, "field 'text_input_card_number'", TextInputLayout.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", Switch.class);
    // The button is looked up as a plain View and then cast, because the same view serves both as
    // the field and as the click source.
    view = Utils.findRequiredView(source, R.id.btnAddCard, "field 'btnAddCard' and method 'onClick'");
    target.btnAddCard = Utils.castView(view, R.id.btnAddCard, "field 'btnAddCard'", MyButton.class);
    view7f090079 = view;
    // DebouncingOnClickListener ignores taps that follow too quickly after an accepted one, which
    // limits repeated add-card requests from a burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddCardFragment target = this.target;
    // A second call throws, which is why the fragment nulls its Unbinder after using it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_card_name = null;
    target.et_card_number = null;
    target.et_card_expire = null;
    target.text_input_date = null;
    target.text_input_card_number = null;
    target.switchButton = null;
    target.btnAddCard = null;

    // Removing the listener drops the listener's reference to the fragment, so the button view no
    // longer keeps the fragment reachable.
    view7f090079.setOnClickListener(null);
    view7f090079 = null;
  }
}
