/*
 * Binds the fragment_p2_pfirst layout, exposing its banks label, info button, two card entry
 * fields with their TextInputLayout wrappers, a linear container and a list. inflate builds the
 * view tree and hands its root to bind. bind finds eight required children by ID in a fixed order
 * and stops at the first absent one, throwing with that view's resource name. When all eight are
 * present it casts the root to RelativeLayout and passes everything to the private constructor, so
 * every field of a returned instance is set.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class FragmentP2PfirstBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyTextView availablebanks;

  @NonNull
  public final MyButton btnP2PGetInfo;

  /**
   * Typed as MaskEditText, so callers can use that control's own methods without a cast.
   */
  @NonNull
  public final MaskEditText etCardNumber;

  @NonNull
  public final MyEditText etCardSender;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Looked up by its own ID, separately from etCardNumber; this class does not check which field
   * the wrapper contains.
   */
  @NonNull
  public final TextInputLayout textInputCardNumber;

  @NonNull
  public final TextInputLayout textInputCardSender;

  private FragmentP2PfirstBinding(@NonNull RelativeLayout rootView,
      @NonNull MyTextView availablebanks, @NonNull MyButton btnP2PGetInfo,
      @NonNull MaskEditText etCardNumber, @NonNull MyEditText etCardSender,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextInputLayout textInputCardNumber, @NonNull TextInputLayout textInputCardSender) {
    this.rootView = rootView;
    this.availablebanks = availablebanks;
    this.btnP2PGetInfo = btnP2PGetInfo;
    this.etCardNumber = etCardNumber;
    this.etCardSender = etCardSender;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
    this.textInputCardNumber = textInputCardNumber;
    this.textInputCardSender = textInputCardSender;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2PfirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2PfirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching happens below through addView when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_p2_pfirst, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2PfirstBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    // Lookups run in field order, and the break comes at the first failure. If both et_card_sender
    // and recyclerView are missing, the error therefore names et_card_sender.
    missingId: {
      id = R.id.availablebanks;
      MyTextView availablebanks = rootView.findViewById(id);
      if (availablebanks == null) {
        break missingId;
      }

      id = R.id.btnP2PGetInfo;
      MyButton btnP2PGetInfo = rootView.findViewById(id);
      if (btnP2PGetInfo == null) {
        break missingId;
      }

      id = R.id.et_card_number;
      MaskEditText etCardNumber = rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.et_card_sender;
      MyEditText etCardSender = rootView.findViewById(id);
      if (etCardSender == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // findViewById searches only inside this root's tree, so the same recyclerView ID in other
      // layouts cannot match here.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.text_input_card_number;
      TextInputLayout textInputCardNumber = rootView.findViewById(id);
      if (textInputCardNumber == null) {
        break missingId;
      }

      id = R.id.text_input_card_sender;
      TextInputLayout textInputCardSender = rootView.findViewById(id);
      if (textInputCardSender == null) {
        break missingId;
      }

      // All eight views are non-null at this point; the cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new FragmentP2PfirstBinding((RelativeLayout) rootView, availablebanks, btnP2PGetInfo,
          etCardNumber, etCardSender, linearLayout, recyclerView, textInputCardNumber,
          textInputCardSender);
    }
    // getResourceName turns the saved int into a readable name; for a missing
    // text_input_card_sender it has the form package:id/text_input_card_sender.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
