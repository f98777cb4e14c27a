/*
 * Binds the pager_cards layout, a CardView root with one ImageView named cardBack. Both inflate
 * overloads pass the inflated root to bind, which returns a holder or throws with the missing id's
 * name.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class PagerCardsBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView cardBack;

  private PagerCardsBinding(@NonNull CardView rootView, @NonNull ImageView cardBack) {
    this.rootView = rootView;
    this.cardBack = cardBack;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root suitable layout params. A true
    // attachToParent then adds it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.pager_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerCardsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before the search, so if cardBack is absent the code after the block reports
    // R.id.cardBack.
    missingId: {
      id = R.id.cardBack;
      ImageView cardBack = rootView.findViewById(id);
      if (cardBack == null) {
        break missingId;
      }

      // The root must itself be a CardView, or the cast throws ClassCastException.
      return new PagerCardsBinding((CardView) rootView, cardBack);
    }
    // Builds the error text from the id's resource name and throws NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
