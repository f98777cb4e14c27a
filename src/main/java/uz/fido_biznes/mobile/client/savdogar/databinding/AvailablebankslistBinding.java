/*
 * Binds one bank row layout, a ConstraintLayout with a name text, a logo image and a percent text.
 * inflate builds the tree and passes it to bind. bind checks the three children in order and
 * either returns the holder or throws naming the first missing ID.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class AvailablebankslistBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MyTextView bankName;

  @NonNull
  public final ImageView banklogo;

  @NonNull
  public final MyTextView banksPercent;

  private AvailablebankslistBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyTextView bankName, @NonNull ImageView banklogo,
      @NonNull MyTextView banksPercent) {
    this.rootView = rootView;
    this.bankName = bankName;
    this.banklogo = banklogo;
    this.banksPercent = banksPercent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvailablebankslistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is neither attached nor given container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvailablebankslistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's LayoutParams; the inflater does not attach
    // it.
    View root = inflater.inflate(R.layout.availablebankslist, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvailablebankslistBinding bind(@NonNull View rootView) {
    // Keeps the ID of the lookup in progress so a break leaves it naming the absent view.
    int id;
    missingId: {
      id = R.id.bankName;
      MyTextView bankName = rootView.findViewById(id);
      if (bankName == null) {
        break missingId;
      }

      id = R.id.banklogo;
      ImageView banklogo = rootView.findViewById(id);
      if (banklogo == null) {
        break missingId;
      }

      // The layout ID here is banks_percent while the field is banksPercent, so a missing view is
      // reported as id/banks_percent.
      id = R.id.banks_percent;
      MyTextView banksPercent = rootView.findViewById(id);
      if (banksPercent == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root is cast to ConstraintLayout only at
      // this point.
      return new AvailablebankslistBinding((ConstraintLayout) rootView, bankName, banklogo,
          banksPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
