/*
 * Wraps the inflated dialog_deposits_history layout: a LinearLayout root with an ImageView and a
 * RecyclerView. The inflate overloads produce the view and hand it to bind, which finds both
 * children before building the object. A missing child makes bind throw an exception that names
 * the lost id, so callers get either a complete binding or an exception.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class DialogDepositsHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogDepositsHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCancel,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.ivCancel = ivCancel;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositsHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root before it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositsHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the view is added below, so a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_deposits_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositsHistoryBinding bind(@NonNull View rootView) {
    // id keeps the view that was not found when the block is left early.
    int id;
    missingId: {
      // The ivCancel lookup runs first, so if both views are missing only ivCancel is named in the
      // exception.
      id = R.id.ivCancel;
      ImageView ivCancel = rootView.findViewById(id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The top view of the layout must be a LinearLayout; any other type throws a
      // ClassCastException here instead of the missing-view error.
      return new DialogDepositsHistoryBinding((LinearLayout) rootView, ivCancel, recyclerView);
    }
    // The id still holds the lookup that failed, and its resource name is joined to the fixed
    // message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
