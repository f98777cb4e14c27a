/*
 * Wraps the fragment_nfc_controller layout in typed references to its app bar, add row, list and
 * operation text. Both inflate overloads build the view tree and hand its root to bind. bind looks
 * up each required view by ID and throws if any is absent; otherwise it stores them all in a new
 * instance through the private constructor. Callers then reach the views through the final fields
 * and getRoot.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class FragmentNfcControllerBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind casts the root view to
   * ConstraintLayout before storing it here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding for the included app bar rather than the raw view, so the app bar's children
   * are reached through AppBarBinding.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout layoutAdd;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textOperation;

  private FragmentNfcControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LinearLayout layoutAdd,
      @NonNull RecyclerView recyclerView, @NonNull TextView textOperation) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.layoutAdd = layoutAdd;
    this.recyclerView = recyclerView;
    this.textOperation = textOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNfcControllerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNfcControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params that suit it; the false flag leaves
    // attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_nfc_controller, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNfcControllerBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // The found app bar view is handed to AppBarBinding.bind before the remaining three lookups
      // run.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.layout_add;
      LinearLayout layoutAdd = rootView.findViewById(id);
      if (layoutAdd == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_operation;
      TextView textOperation = rootView.findViewById(id);
      if (textOperation == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new FragmentNfcControllerBinding((ConstraintLayout) rootView, binding_appBar,
          layoutAdd, recyclerView, textOperation);
    }
    // id still holds the ID of the first lookup that failed, so if only text_operation is absent
    // the message names it in the package:id/text_operation form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
