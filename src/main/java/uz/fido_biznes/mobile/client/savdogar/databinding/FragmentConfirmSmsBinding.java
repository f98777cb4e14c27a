/*
 * Wraps the SMS confirmation layout: a confirm button, five separate edit texts, a linear layout
 * and a recycler view under a linear root. bind resolves these eight children in declaration order
 * and stops at the first missing one, throwing with its resource name. The instance is built only
 * when all eight are found. The two inflate overloads differ only in whether a parent is supplied.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public final class FragmentConfirmSmsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnConfirm;

  /**
   * et1 to et5 are five separate fields rather than an array, and each is looked up and
   * null-checked on its own. Adding or removing one means changing the fields, the constructor and
   * bind together.
   */
  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final EditText et5;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentConfirmSmsBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnConfirm,
      @NonNull EditText et1, @NonNull EditText et2, @NonNull EditText et3, @NonNull EditText et4,
      @NonNull EditText et5, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfirmSmsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfirmSmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and then added by hand, so bind always sees the layout root
    // itself. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_confirm_sms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConfirmSmsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_confirm;
      MyButton btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        break missingId;
      }

      // Example: if the layout has the button, et_1 and et_2 but lacks et_3, id is R.id.et_3 when
      // the break runs. The thrown message then ends with that id's resource name, of the form
      // package:id/et_3.
      id = R.id.et_1;
      EditText et1 = rootView.findViewById(R.id.et_1);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et_2;
      EditText et2 = rootView.findViewById(R.id.et_2);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et_3;
      EditText et3 = rootView.findViewById(R.id.et_3);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et_4;
      EditText et4 = rootView.findViewById(R.id.et_4);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et_5;
      EditText et5 = rootView.findViewById(R.id.et_5);
      if (et5 == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      // The recycler view is looked up by a literal integer. The failure path passes that same
      // integer to getResourceName, so an id unknown to the resources would raise a
      // resource-not-found error instead of the NullPointerException.
      id = 2131296854;
      RecyclerView recyclerView = rootView.findViewById(2131296854);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentConfirmSmsBinding((LinearLayout) rootView, btnConfirm, et1, et2, et3, et4,
          et5, linearLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
