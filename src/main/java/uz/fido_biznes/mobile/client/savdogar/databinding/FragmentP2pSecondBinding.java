/*
 * Binds fragment_p2p_second, exposing a next button, an amount field with its TextInputLayout, a
 * container, a list and three text views for commission, limit and owner. inflate creates the tree
 * and passes its root to bind. bind looks up the eight children by ID in order, stops at the first
 * missing one and throws with its resource name. Otherwise the views and the RelativeLayout root
 * go through the private constructor into final fields, so a returned instance never holds a null
 * view.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class FragmentP2pSecondBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton btnNext;

  /**
   * Typed as a plain EditText; the etAmount view may be any EditText subclass, since
   * findViewById's result is only cast to this type.
   */
  @NonNull
  public final EditText etAmount;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final MyTextView tvCommission;

  @NonNull
  public final MyTextView tvLimit;

  @NonNull
  public final MyTextView tvOwner;

  private FragmentP2pSecondBinding(@NonNull RelativeLayout rootView, @NonNull MyButton btnNext,
      @NonNull EditText etAmount, @NonNull LinearLayout linearLayout,
      @NonNull RecyclerView recyclerView, @NonNull TextInputLayout textInputAmount,
      @NonNull MyTextView tvCommission, @NonNull MyTextView tvLimit, @NonNull MyTextView tvOwner) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.etAmount = etAmount;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textInputAmount = textInputAmount;
    this.tvCommission = tvCommission;
    this.tvLimit = tvLimit;
    this.tvOwner = tvOwner;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2pSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2pSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; the false flag leaves attaching to
    // the addView below.
    View root = inflater.inflate(R.layout.fragment_p2p_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2pSecondBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // If etAmount and tvLimit are both absent, the break at etAmount leaves id at R.id.etAmount,
    // so only that name is reported.
    missingId: {
      id = R.id.btnNext;
      MyButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // id is reassigned before each lookup, and that write is what lets the code after the block
      // report which view failed.
      id = R.id.etAmount;
      EditText etAmount = rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textInputAmount;
      TextInputLayout textInputAmount = rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.tvCommission;
      MyTextView tvCommission = rootView.findViewById(id);
      if (tvCommission == null) {
        break missingId;
      }

      id = R.id.tvLimit;
      MyTextView tvLimit = rootView.findViewById(id);
      if (tvLimit == null) {
        break missingId;
      }

      id = R.id.tvOwner;
      MyTextView tvOwner = rootView.findViewById(id);
      if (tvOwner == null) {
        break missingId;
      }

      // Reached with all eight views found; a root that is not a RelativeLayout makes this cast
      // throw ClassCastException.
      return new FragmentP2pSecondBinding((RelativeLayout) rootView, btnNext, etAmount, linearLayout,
          recyclerView, textInputAmount, tvCommission, tvLimit, tvOwner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
