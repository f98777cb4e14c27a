/*
 * Binds fragment_credit_types, the one layout in this set without an app bar. Its root
 * ConstraintLayout must contain a RecyclerView with id credit_type_list. inflate defers to bind,
 * which checks that single view and throws naming it if it is absent.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class FragmentCreditTypesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView creditTypeList;

  private FragmentCreditTypesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView creditTypeList) {
    this.rootView = rootView;
    this.creditTypeList = creditTypeList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation so bind receives this layout's root; addView then attaches it
    // when asked.
    View root = inflater.inflate(R.layout.fragment_credit_types, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditTypesBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the failure path after it can still read which id was
    // tried. With a single lookup, that id can only be R.id.credit_type_list.
    int id;
    missingId: {
      id = R.id.credit_type_list;
      RecyclerView creditTypeList = rootView.findViewById(id);
      if (creditTypeList == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, matching the type getRoot
      // returns.
      return new FragmentCreditTypesBinding((ConstraintLayout) rootView, creditTypeList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
