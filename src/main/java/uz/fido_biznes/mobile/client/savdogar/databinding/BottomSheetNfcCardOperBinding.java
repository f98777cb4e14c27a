/*
 * Binds a bottom sheet layout whose LinearLayout root holds three LinearLayout rows: make default,
 * pay and remove. inflate builds the tree and hands it to bind. bind resolves the rows in that
 * order and throws on the first missing one, or else returns the holder.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class BottomSheetNfcCardOperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutMakeDefault;

  @NonNull
  public final LinearLayout layoutPay;

  @NonNull
  public final LinearLayout layoutRemove;

  private BottomSheetNfcCardOperBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutMakeDefault, @NonNull LinearLayout layoutPay,
      @NonNull LinearLayout layoutRemove) {
    this.rootView = rootView;
    this.layoutMakeDefault = layoutMakeDefault;
    this.layoutPay = layoutPay;
    this.layoutRemove = layoutRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNfcCardOperBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the sheet content stays detached and has no container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNfcCardOperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; a given parent is used only to produce
    // LayoutParams.
    View root = inflater.inflate(R.layout.bottom_sheet_nfc_card_oper, parent, false);
    // A true flag needs a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNfcCardOperBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it names the row that was not found.
    int id;
    missingId: {
      // Layout IDs use underscores (layout_make_default, layout_pay, layout_remove), so error
      // messages show those names rather than the field names.
      id = R.id.layout_make_default;
      LinearLayout layoutMakeDefault = rootView.findViewById(id);
      if (layoutMakeDefault == null) {
        break missingId;
      }

      id = R.id.layout_pay;
      LinearLayout layoutPay = rootView.findViewById(id);
      if (layoutPay == null) {
        break missingId;
      }

      id = R.id.layout_remove;
      LinearLayout layoutRemove = rootView.findViewById(id);
      if (layoutRemove == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, once all three rows have been found.
      return new BottomSheetNfcCardOperBinding((LinearLayout) rootView, layoutMakeDefault,
          layoutPay, layoutRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
