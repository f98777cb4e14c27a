/*
 * Binds the pager_main_cards layout, a CardView root with two images, a block LinearLayout and
 * five MyTextView fields for card name, number, balance, default mark and block reason. Callers
 * inflate through either overload or hand an existing root to bind. Both paths end in bind, which
 * resolves all eight child ids in field order. bind returns a holder only if none is missing,
 * otherwise it throws naming the first failed id. The fields are final and set once, so each
 * holder refers to one inflated tree.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class PagerMainCardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Shares the id R.id.cardBack with the single image in pager_cards. Lookups are scoped to this
   * root, so the two layouts do not clash.
   */
  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearBlock;

  @NonNull
  public final MyTextView textViewBlockReason;

  @NonNull
  public final MyTextView tvBalance;

  @NonNull
  public final MyTextView tvCardName;

  @NonNull
  public final MyTextView tvCardNumber;

  @NonNull
  public final MyTextView tvDefault;

  private PagerMainCardsBinding(@NonNull CardView rootView, @NonNull ImageView cardBack,
      @NonNull ImageView ivIcon, @NonNull LinearLayout linearBlock,
      @NonNull MyTextView textViewBlockReason, @NonNull MyTextView tvBalance,
      @NonNull MyTextView tvCardName, @NonNull MyTextView tvCardNumber,
      @NonNull MyTextView tvDefault) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.ivIcon = ivIcon;
    this.linearBlock = linearBlock;
    this.textViewBlockReason = textViewBlockReason;
    this.tvBalance = tvBalance;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvDefault = tvDefault;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerMainCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerMainCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params while the root stays detached. It is attached only when
    // attachToParent is true, which then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.pager_main_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerMainCardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every lookup assigns id before calling findViewById on the root and its descendants, so a
    // break leaves id pointing at the failed view. For example, if tvBalance is missing, the first
    // four checks passed and id equals R.id.tvBalance.
    missingId: {
      id = R.id.cardBack;
      ImageView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.linearBlock;
      LinearLayout linearBlock = rootView.findViewById(id);
      if (linearBlock == null) {
        break missingId;
      }

      id = R.id.textViewBlockReason;
      // findViewById's result is taken as MyTextView here. If the view with this id is of another
      // type, the assignment fails with ClassCastException rather than a missing-view error.
      MyTextView textViewBlockReason = rootView.findViewById(id);
      if (textViewBlockReason == null) {
        break missingId;
      }

      id = R.id.tvBalance;
      MyTextView tvBalance = rootView.findViewById(id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tvCardName;
      MyTextView tvCardName = rootView.findViewById(id);
      if (tvCardName == null) {
        break missingId;
      }

      id = R.id.tvCardNumber;
      MyTextView tvCardNumber = rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      MyTextView tvDefault = rootView.findViewById(id);
      if (tvDefault == null) {
        break missingId;
      }

      // Reached only after all eight children were found. The root must be a CardView, or the cast
      // throws ClassCastException.
      return new PagerMainCardsBinding((CardView) rootView, cardBack, ivIcon, linearBlock,
          textViewBlockReason, tvBalance, tvCardName, tvCardNumber, tvDefault);
    }
    // Resolves the failed id to its package:type/entry name for the message. Absent views after
    // the first one are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
