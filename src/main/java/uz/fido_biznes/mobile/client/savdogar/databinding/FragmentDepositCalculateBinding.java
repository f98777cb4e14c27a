/*
 * Binds the fragment_deposit_calculate layout: a RelativeLayout root with four MyEditText inputs,
 * a MyButton and a TextInputLayout. inflate builds the view tree and passes its root to bind. bind
 * finds the six views by id in field order and constructs the binding only if all of them were
 * found. Otherwise it throws a NullPointerException naming the first missing id, so a constructed
 * binding never holds a null field.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;

/** Auto-generated binding class. */
@Keep
@SuppressWarnings("all")
public final class FragmentDepositCalculateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton btnCalculate;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final MyEditText etDate;

  @NonNull
  public final MyEditText etExpireDate;

  @NonNull
  public final MyEditText etPercentage;

  /**
   * Found under its own id, separately from etDate; bind does not check whether etDate sits inside
   * it.
   */
  @NonNull
  public final TextInputLayout textInputDate;

  private FragmentDepositCalculateBinding(@NonNull RelativeLayout rootView,
      @NonNull MyButton btnCalculate, @NonNull MyEditText etAmount, @NonNull MyEditText etDate,
      @NonNull MyEditText etExpireDate, @NonNull MyEditText etPercentage,
      @NonNull TextInputLayout textInputDate) {
    this.rootView = rootView;
    this.btnCalculate = btnCalculate;
    this.etAmount = etAmount;
    this.etDate = etDate;
    this.etExpireDate = etExpireDate;
    this.etPercentage = etPercentage;
    this.textInputDate = textInputDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositCalculateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositCalculateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the inflated root, not parent, and bind needs
    // that root. parent here only shapes the LayoutParams, and attaching happens on the next line
    // when requested.
    View root = inflater.inflate(R.layout.fragment_deposit_calculate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout; otherwise the final cast throws ClassCastException even
   * when all six children exist.
   */
  @NonNull
  public static FragmentDepositCalculateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnCalculate;
      MyButton btnCalculate = (MyButton) rootView.findViewById(id);
      if (btnCalculate == null) {
        break missingId;
      }

      id = R.id.etAmount;
      MyEditText etAmount = (MyEditText) rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etDate;
      MyEditText etDate = (MyEditText) rootView.findViewById(id);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etExpireDate;
      MyEditText etExpireDate = (MyEditText) rootView.findViewById(id);
      if (etExpireDate == null) {
        break missingId;
      }

      id = R.id.etPercentage;
      MyEditText etPercentage = (MyEditText) rootView.findViewById(id);
      if (etPercentage == null) {
        break missingId;
      }

      // Looked up last, so when this is the only missing view, all five earlier lookups have
      // already run before the throw.
      id = R.id.textInputDate;
      TextInputLayout textInputDate = (TextInputLayout) rootView.findViewById(id);
      if (textInputDate == null) {
        break missingId;
      }

      return new FragmentDepositCalculateBinding((RelativeLayout) rootView, btnCalculate, etAmount,
          etDate, etExpireDate, etPercentage, textInputDate);
    }
    // id still holds the value set before the failed lookup, for example textInputDate's id when
    // only that view is absent. getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
