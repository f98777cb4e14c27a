/*
 * Binds the conversion layout: a convert button, an amount field, two card fields, three
 * text-input wrappers, a switch, a linear layout and three text views for currency, rate and
 * total. Both inflate paths end in bind, which looks up the twelve children in a fixed order and
 * throws as soon as one is absent, naming it through the resources. Every field is final and set
 * once in the private constructor, so a binding's references never change after bind returns.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class FragmentConversionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton btnConvert;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final MyEditText etCard1;

  @NonNull
  public final MyEditText etCard2;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Typed as the platform Switch widget, so the element with this id must be a Switch or a
   * subclass. Any other widget type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Switch switchButton;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputCard1;

  @NonNull
  public final TextInputLayout textInputCard2;

  /**
   * tvConversionCurrency, tvRate and tvTotalAmount are bound like the rest. This class never reads
   * or writes any view's contents; it only hands out references.
   */
  @NonNull
  public final MyTextView tvConversionCurrency;

  @NonNull
  public final MyTextView tvRate;

  @NonNull
  public final MyTextView tvTotalAmount;

  private FragmentConversionBinding(@NonNull RelativeLayout rootView, @NonNull MyButton btnConvert,
      @NonNull MyEditText etAmount, @NonNull MyEditText etCard1, @NonNull MyEditText etCard2,
      @NonNull LinearLayout linearLayout, @NonNull Switch switchButton,
      @NonNull TextInputLayout textInputAmount, @NonNull TextInputLayout textInputCard1,
      @NonNull TextInputLayout textInputCard2, @NonNull MyTextView tvConversionCurrency,
      @NonNull MyTextView tvRate, @NonNull MyTextView tvTotalAmount) {
    this.rootView = rootView;
    this.btnConvert = btnConvert;
    this.etAmount = etAmount;
    this.etCard1 = etCard1;
    this.etCard2 = etCard2;
    this.linearLayout = linearLayout;
    this.switchButton = switchButton;
    this.textInputAmount = textInputAmount;
    this.textInputCard1 = textInputCard1;
    this.textInputCard2 = textInputCard2;
    this.tvConversionCurrency = tvConversionCurrency;
    this.tvRate = tvRate;
    this.tvTotalAmount = tvTotalAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the returned root has
    // no parent and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConversionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterwards keeps the value handed to bind equal to
    // the inflated layout rather than the parent.
    View root = inflater.inflate(R.layout.fragment_conversion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConversionBinding bind(@NonNull View rootView) {
    int id;
    // Twelve lookups follow, and each assigns id first. For example, with the amount field
    // missing, the button check passes, id becomes R.id.etAmount, the second lookup returns null,
    // and the break carries that id to the error below.
    missingId: {
      id = R.id.btnConvert;
      MyButton btnConvert = rootView.findViewById(R.id.btnConvert);
      if (btnConvert == null) {
        break missingId;
      }

      id = R.id.etAmount;
      MyEditText etAmount = rootView.findViewById(R.id.etAmount);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.et_card1;
      MyEditText etCard1 = rootView.findViewById(R.id.et_card1);
      if (etCard1 == null) {
        break missingId;
      }

      id = R.id.et_card2;
      MyEditText etCard2 = rootView.findViewById(R.id.et_card2);
      if (etCard2 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      // The switch is checked after the card fields and the linear layout, so a missing switch is
      // reported ahead of any missing text-input wrapper or text view.
      id = R.id.switchButton;
      Switch switchButton = rootView.findViewById(R.id.switchButton);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = rootView.findViewById(R.id.text_input_amount);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.text_input_card1;
      TextInputLayout textInputCard1 = rootView.findViewById(R.id.text_input_card1);
      if (textInputCard1 == null) {
        break missingId;
      }

      id = R.id.text_input_card2;
      TextInputLayout textInputCard2 = rootView.findViewById(R.id.text_input_card2);
      if (textInputCard2 == null) {
        break missingId;
      }

      id = R.id.tvConversionCurrency;
      MyTextView tvConversionCurrency = rootView.findViewById(R.id.tvConversionCurrency);
      if (tvConversionCurrency == null) {
        break missingId;
      }

      id = R.id.tvRate;
      MyTextView tvRate = rootView.findViewById(R.id.tvRate);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tvTotalAmount;
      MyTextView tvTotalAmount = rootView.findViewById(R.id.tvTotalAmount);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The constructor arguments follow the same order as the lookups and the fields, so
      // inserting a view means keeping all three lists aligned.
      return new FragmentConversionBinding((RelativeLayout) rootView, btnConvert, etAmount, etCard1,
          etCard2, linearLayout, switchButton, textInputAmount, textInputCard1, textInputCard2,
          tvConversionCurrency, tvRate, tvTotalAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
