/*
 * Holds typed references to the views of the item_nfc_cards layout: a CardView root with two
 * MyButton actions, two images, a top ConstraintLayout and two text views. Both inflate overloads
 * inflate the layout and then pass the root to bind, and a caller can also call bind directly with
 * a root it already has. bind looks up each child by id and builds the holder only when all seven
 * are found. The private constructor sets every field once, so a holder always refers to a single
 * inflated tree.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public final class ItemNfcCardsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot. bind casts the given view to CardView, so a
   * layout with any other root type fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MyButton buttonDelete;

  @NonNull
  public final MyButton buttonPay;

  @NonNull
  public final ImageView imageDefault;

  @NonNull
  public final ImageView imageOptions;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final TextView textCardNumber;

  @NonNull
  public final TextView textError;

  private ItemNfcCardsBinding(@NonNull CardView rootView, @NonNull MyButton buttonDelete,
      @NonNull MyButton buttonPay, @NonNull ImageView imageDefault, @NonNull ImageView imageOptions,
      @NonNull ConstraintLayout layoutTop, @NonNull TextView textCardNumber,
      @NonNull TextView textError) {
    this.rootView = rootView;
    this.buttonDelete = buttonDelete;
    this.buttonPay = buttonPay;
    this.imageDefault = imageDefault;
    this.imageOptions = imageOptions;
    this.layoutTop = layoutTop;
    this.textCardNumber = textCardNumber;
    this.textError = textError;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNfcCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is never attached and gets no layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNfcCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent with attachToRoot false lets it build the root's layout
    // params from that parent without attaching it. Attaching is done separately below, so both
    // cases share the same bind step.
    View root = inflater.inflate(R.layout.item_nfc_cards, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNfcCardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup stores its id in id before searching, so when a break leaves the block, id names
    // exactly the view that was not found. For example, if buttonPay is absent, the buttonDelete
    // check has passed and id still holds R.id.buttonPay.
    missingId: {
      id = R.id.buttonDelete;
      MyButton buttonDelete = rootView.findViewById(id);
      if (buttonDelete == null) {
        break missingId;
      }

      id = R.id.buttonPay;
      MyButton buttonPay = rootView.findViewById(id);
      if (buttonPay == null) {
        break missingId;
      }

      id = R.id.image_default;
      ImageView imageDefault = rootView.findViewById(id);
      if (imageDefault == null) {
        break missingId;
      }

      id = R.id.image_options;
      ImageView imageOptions = rootView.findViewById(id);
      if (imageOptions == null) {
        break missingId;
      }

      id = R.id.layout_top;
      ConstraintLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.text_card_number;
      TextView textCardNumber = rootView.findViewById(id);
      if (textCardNumber == null) {
        break missingId;
      }

      id = R.id.text_error;
      TextView textError = rootView.findViewById(id);
      if (textError == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned a view. The lookups search the root and its
      // descendants.
      return new ItemNfcCardsBinding((CardView) rootView, buttonDelete, buttonPay, imageDefault,
          imageOptions, layoutTop, textCardNumber, textError);
    }
    // getResourceName turns the int id into its package:type/entry name for the message. Checks
    // run in field order, so only the first missing view is reported even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
