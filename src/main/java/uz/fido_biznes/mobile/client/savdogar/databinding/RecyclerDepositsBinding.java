/*
 * Binds the recycler_deposits layout, a LinearLayout root with three MyTextView labels, to typed
 * fields. inflate produces the tree and bind resolves tvMinAmount, tvName and tvPercentage in that
 * order. The instance is created only when all three are present, so its fields are never null.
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
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class RecyclerDepositsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvMinAmount;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final MyTextView tvPercentage;

  private RecyclerDepositsBinding(@NonNull LinearLayout rootView, @NonNull MyTextView tvMinAmount,
      @NonNull MyTextView tvName, @NonNull MyTextView tvPercentage) {
    this.rootView = rootView;
    this.tvMinAmount = tvMinAmount;
    this.tvName = tvName;
    this.tvPercentage = tvPercentage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDepositsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDepositsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument shapes the root's layout params without attaching it. Attaching is done
    // explicitly below, and only on request.
    View root = inflater.inflate(R.layout.recycler_deposits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDepositsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvMinAmount;
      MyTextView tvMinAmount = (MyTextView) rootView.findViewById(id);
      if (tvMinAmount == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = (MyTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      MyTextView tvPercentage = (MyTextView) rootView.findViewById(id);
      if (tvPercentage == null) {
        break missingId;
      }

      // Each child was already checked for null. This cast is the only remaining way to fail, and
      // it fails with ClassCastException if the root is not a LinearLayout.
      return new RecyclerDepositsBinding((LinearLayout) rootView, tvMinAmount, tvName, tvPercentage);
    }
    // The numeric id of the failed lookup is turned into its resource name for the message, e.g. a
    // missing tvPercentage is reported by name after tvMinAmount and tvName were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
