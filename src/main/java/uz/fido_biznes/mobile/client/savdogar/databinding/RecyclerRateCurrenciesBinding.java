/*
 * Inflates the recycler_rate_currencies layout and keeps references to its LinearLayout root, an
 * ImageView, and four MyTextView children: tvBuy, tvCB, tvCurrency and tvSell. Both inflate
 * overloads finish in bind, which looks up each child by ID in that order and passes them to the
 * private constructor. bind also works on its own with any already inflated view that has the same
 * IDs and a LinearLayout root.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class RecyclerRateCurrenciesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MyTextView tvBuy;

  @NonNull
  public final MyTextView tvCB;

  @NonNull
  public final MyTextView tvCurrency;

  @NonNull
  public final MyTextView tvSell;

  private RecyclerRateCurrenciesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageView, @NonNull MyTextView tvBuy, @NonNull MyTextView tvCB,
      @NonNull MyTextView tvCurrency, @NonNull MyTextView tvSell) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvBuy = tvBuy;
    this.tvCB = tvCB;
    this.tvCurrency = tvCurrency;
    this.tvSell = tvSell;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerRateCurrenciesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are not turned into layout params
    // during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerRateCurrenciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so bind receives the inflated root. When attachToParent
    // is true, the root is added to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.recycler_rate_currencies, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerRateCurrenciesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup reassigns id before it runs. For example, if imageView, tvBuy and tvCB are found
    // but tvCurrency is not, the break leaves id at R.id.tvCurrency and tvSell is skipped.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tvBuy;
      MyTextView tvBuy = rootView.findViewById(id);
      if (tvBuy == null) {
        break missingId;
      }

      id = R.id.tvCB;
      MyTextView tvCB = rootView.findViewById(id);
      if (tvCB == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      MyTextView tvCurrency = rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      id = R.id.tvSell;
      MyTextView tvSell = rootView.findViewById(id);
      if (tvSell == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root. When control reaches this line, all five children were
      // found, so no field of the new instance is null.
      return new RecyclerRateCurrenciesBinding((LinearLayout) rootView, imageView, tvBuy, tvCB,
          tvCurrency, tvSell);
    }
    // The message always names exactly one ID, the first one in lookup order that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
