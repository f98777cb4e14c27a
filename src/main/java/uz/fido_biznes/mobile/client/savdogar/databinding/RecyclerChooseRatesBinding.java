/*
 * Binds the recycler_choose_rates layout, a RelativeLayout root with two ImageViews and a
 * MyTextView, to typed fields. inflate creates the tree and defers to bind. bind checks the
 * children one by one and creates the binding only after all three are found. getRoot returns the
 * RelativeLayout so callers can add or reuse it as a list row.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class RecyclerChooseRatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final MyTextView tvCurrency;

  private RecyclerChooseRatesBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivChecked,
      @NonNull MyTextView tvCurrency) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivChecked = ivChecked;
    this.tvCurrency = tvCurrency;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerChooseRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerChooseRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed for layout params only. A null parent with attachToParent false is the path
    // the single-argument inflate takes.
    View root = inflater.inflate(R.layout.recycler_choose_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerChooseRatesBinding bind(@NonNull View rootView) {
    int id;
    // The checks run imageView, then ivChecked, then tvCurrency. The first null breaks out, so if
    // ivChecked and tvCurrency are both absent, the error names ivChecked.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivChecked;
      ImageView ivChecked = (ImageView) rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.tvCurrency;
      MyTextView tvCurrency = (MyTextView) rootView.findViewById(id);
      if (tvCurrency == null) {
        break missingId;
      }

      return new RecyclerChooseRatesBinding((RelativeLayout) rootView, imageView, ivChecked,
          tvCurrency);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
