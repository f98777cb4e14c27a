/*
 * Binds fragment_payment_category, a FrameLayout root holding linearSavedPayments, mainLayout,
 * recyclerViewSavedPayments and tvSavedChangeState. inflate builds the tree and calls bind. bind
 * checks the four children by ID in that order, throws naming the first missing one, and otherwise
 * returns them with the root in a new instance.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class FragmentPaymentCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming root to FrameLayout before storing it here.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout linearSavedPayments;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerViewSavedPayments;

  @NonNull
  public final MyTextView tvSavedChangeState;

  private FragmentPaymentCategoryBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout linearSavedPayments, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerViewSavedPayments, @NonNull MyTextView tvSavedChangeState) {
    this.rootView = rootView;
    this.linearSavedPayments = linearSavedPayments;
    this.mainLayout = mainLayout;
    this.recyclerViewSavedPayments = recyclerViewSavedPayments;
    this.tvSavedChangeState = tvSavedChangeState;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params suited to it, while the false flag leaves
    // attaching to the addView below.
    View root = inflater.inflate(R.layout.fragment_payment_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentCategoryBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // The lookup order fixes which ID is reported when more than one view is missing: the first
      // absent one in field order wins.
      id = R.id.linearSavedPayments;
      LinearLayout linearSavedPayments = rootView.findViewById(id);
      if (linearSavedPayments == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.recyclerViewSavedPayments;
      RecyclerView recyclerViewSavedPayments = rootView.findViewById(id);
      if (recyclerViewSavedPayments == null) {
        break missingId;
      }

      id = R.id.tvSavedChangeState;
      MyTextView tvSavedChangeState = rootView.findViewById(id);
      if (tvSavedChangeState == null) {
        break missingId;
      }

      // All four children exist here; a root of any type other than FrameLayout makes this cast
      // throw ClassCastException.
      return new FragmentPaymentCategoryBinding((FrameLayout) rootView, linearSavedPayments,
          mainLayout, recyclerViewSavedPayments, tvSavedChangeState);
    }
    // If mainLayout and tvSavedChangeState are both missing, id still equals R.id.mainLayout, so
    // the message names only mainLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
