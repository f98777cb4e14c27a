/*
 * Binds the pager_main_cards_limit layout, a CardView root with two images, two LinearLayouts and
 * six MyTextView fields, including card name, number, balance, limits and make-main text. Both
 * inflate overloads inflate the layout and call bind. bind looks up all ten children by id in
 * field order. It builds the holder only when every lookup succeeds, and otherwise throws
 * NullPointerException naming the first id that failed. Each field is final, so a holder never
 * points at views from two trees.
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

public final class PagerMainCardsLimitBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Uses the same ids as the matching fields in pager_main_cards. Each binding searches only its
   * own root, so the shared names stay separate.
   */
  @NonNull
  public final ImageView cardBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout linearBlock;

  @NonNull
  public final LinearLayout linearOperations;

  @NonNull
  public final MyTextView tvAllLimits;

  @NonNull
  public final MyTextView tvBalance;

  @NonNull
  public final MyTextView tvCardName;

  @NonNull
  public final MyTextView tvCardNumber;

  @NonNull
  public final MyTextView tvDefault;

  @NonNull
  public final MyTextView tvMakeMain;

  private PagerMainCardsLimitBinding(@NonNull CardView rootView, @NonNull ImageView cardBack,
      @NonNull ImageView ivIcon, @NonNull LinearLayout linearBlock,
      @NonNull LinearLayout linearOperations, @NonNull MyTextView tvAllLimits,
      @NonNull MyTextView tvBalance, @NonNull MyTextView tvCardName,
      @NonNull MyTextView tvCardNumber, @NonNull MyTextView tvDefault,
      @NonNull MyTextView tvMakeMain) {
    this.rootView = rootView;
    this.cardBack = cardBack;
    this.ivIcon = ivIcon;
    this.linearBlock = linearBlock;
    this.linearOperations = linearOperations;
    this.tvAllLimits = tvAllLimits;
    this.tvBalance = tvBalance;
    this.tvCardName = tvCardName;
    this.tvCardNumber = tvCardNumber;
    this.tvDefault = tvDefault;
    this.tvMakeMain = tvMakeMain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerMainCardsLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerMainCardsLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent shape the root's layout params without adding
    // it. The add happens only for a true attachToParent, and then parent must be non-null.
    View root = inflater.inflate(R.layout.pager_main_cards_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerMainCardsLimitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is assigned before each search, so a break carries the id of the view that was absent.
    // With linearBlock present but linearOperations missing, the message names linearOperations.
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

      id = R.id.linearOperations;
      LinearLayout linearOperations = rootView.findViewById(id);
      if (linearOperations == null) {
        break missingId;
      }

      id = R.id.tvAllLimits;
      // A view found under this id must be a MyTextView. Any other type fails here with
      // ClassCastException instead of reaching the missing-view path.
      MyTextView tvAllLimits = rootView.findViewById(id);
      if (tvAllLimits == null) {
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

      id = R.id.tvMakeMain;
      MyTextView tvMakeMain = rootView.findViewById(id);
      if (tvMakeMain == null) {
        break missingId;
      }

      // All ten children resolved. Casting the root to CardView throws ClassCastException if the
      // layout's root is another type.
      return new PagerMainCardsLimitBinding((CardView) rootView, cardBack, ivIcon, linearBlock,
          linearOperations, tvAllLimits, tvBalance, tvCardName, tvCardNumber, tvDefault,
          tvMakeMain);
    }
    // Converts the stored id to its resource name and throws. Only the first missing child in
    // field order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
