/*
 * Binds the mycredit_item layout, a LinearLayout root with four text views for amount, credit
 * name, percent and status. Inflating through either overload or binding an existing root both go
 * through bind. bind checks the four ids in order and builds the holder only if every one resolves
 * to a view. The fields are final, so a holder stays tied to the tree it was built from.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class MycreditItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView creditName;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView status;

  private MycreditItemBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView creditName, @NonNull TextView percent, @NonNull TextView status) {
    this.rootView = rootView;
    this.amount = amount;
    this.creditName = creditName;
    this.percent = percent;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MycreditItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MycreditItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout params from parent but is not attached unless attachToParent is
    // true. In that case parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.mycredit_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MycreditItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in the order amount, credit_name, percent, status, each setting id first. For
    // example, when amount and credit_name are found but percent is missing, the break leaves id
    // equal to R.id.percent.
    missingId: {
      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.credit_name;
      TextView creditName = rootView.findViewById(id);
      if (creditName == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = rootView.findViewById(id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      // All four views were found. The root is cast to LinearLayout, so any other root type fails
      // here with ClassCastException.
      return new MycreditItemBinding((LinearLayout) rootView, amount, creditName, percent, status);
    }
    // Converts the id held at the break into a resource name and throws NullPointerException with
    // it. Only the first missing view is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
