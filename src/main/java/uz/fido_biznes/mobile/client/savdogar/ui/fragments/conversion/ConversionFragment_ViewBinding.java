/*
 * Wires the fragment's annotated fields and click handler to the inflated layout for ButterKnife.
 * The constructor finds each view by id, casts it to the field's type and stores it on the
 * fragment. It attaches debouncing click listeners to the two card fields and the convert button,
 * and all three forward to the fragment's single onClick. unbind clears the fields and listeners
 * and can run only once.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.conversion;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class ConversionFragment_ViewBinding implements Unbinder {
  private ConversionFragment target;

  /**
   * Click-listener views are kept so unbind can detach their listeners.
   */
  private View etCard1ClickView;

  private View etCard2ClickView;

  private View btnConvertClickView;

  public ConversionFragment_ViewBinding(final ConversionFragment target, View source) {
    this.target = target;

    View view;
    target.text_input_card1 = Utils.findRequiredViewAsType(source, R.id.text_input_card1, "field 'text_input_card1'", TextInputLayout.class);
    target.text_input_card2 = Utils.findRequiredViewAsType(source, R.id.text_input_card2, "field 'text_input_card2'", TextInputLayout.class);
    // findRequiredView fails with the quoted description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.et_card1, "field 'et_card1' and method 'onClick'");
    target.et_card1 = Utils.castView(view, R.id.et_card1, "field 'et_card1'", MyEditText.class);
    etCard1ClickView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not open the chooser or send the conversion twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_card2, "field 'et_card2' and method 'onClick'");
    target.et_card2 = Utils.castView(view, R.id.et_card2, "field 'et_card2'", MyEditText.class);
    etCard2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.text_input_amount = Utils.findRequiredViewAsType(source, R.id.text_input_amount, "field 'text_input_amount'", TextInputLayout.class);
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.btnConvert, "field 'btnConvert' and method 'onClick'");
    target.btnConvert = Utils.castView(view, R.id.btnConvert, "field 'btnConvert'", MyButton.class);
    btnConvertClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tvTotalAmount, "field 'tvTotalAmount'", MyTextView.class);
    target.tvConversionCurrency = Utils.findRequiredViewAsType(source, R.id.tvConversionCurrency, "field 'tvConversionCurrency'", MyTextView.class);
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", Switch.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tvRate, "field 'tvRate'", MyTextView.class);
  }

  @Override
  public void unbind() {
    ConversionFragment target = this.target;
    // A second call throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text_input_card1 = null;
    target.text_input_card2 = null;
    target.et_card1 = null;
    target.et_card2 = null;
    target.text_input_amount = null;
    target.etAmount = null;
    target.btnConvert = null;
    target.tvTotalAmount = null;
    target.tvConversionCurrency = null;
    target.switchButton = null;
    target.tvRate = null;

    // Removing the listeners drops their references to the fragment, so the views no longer call
    // back into it.
    etCard1ClickView.setOnClickListener(null);
    etCard1ClickView = null;
    etCard2ClickView.setOnClickListener(null);
    etCard2ClickView = null;
    btnConvertClickView.setOnClickListener(null);
    btnConvertClickView = null;
  }
}
