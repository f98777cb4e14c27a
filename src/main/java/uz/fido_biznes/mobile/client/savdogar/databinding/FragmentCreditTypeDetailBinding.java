/*
 * Binds fragment_credit_type_detail, a LinearLayout-rooted layout with an app bar above a
 * RecyclerView, to two typed fields. inflate builds the tree and passes it to bind. bind finds
 * both ids under the root and returns the holder, or throws a NullPointerException naming the
 * missing id.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class FragmentCreditTypeDetailBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts to this type, so the layout's top
   * element must match.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentCreditTypeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditTypeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditTypeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attaching is done separately below and needs a
    // non-null parent when requested.
    View root = inflater.inflate(R.layout.fragment_credit_type_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditTypeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      // recycler_view is also the id used in fragment_credit_id_result. R ids are shared across
      // layouts, and the lookup only searches this rootView, so the two do not clash.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      return new FragmentCreditTypeDetailBinding((LinearLayout) rootView, binding_appBar,
          recyclerView);
    }
    // id is whichever of the two lookups failed, turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
