/*
 * Binds the recycler_card_by_maincard layout, a LinearLayout root with two MyTextView labels, to
 * final fields. The inflate overloads create the tree and hand it to bind. bind resolves both
 * children in a fixed order and builds the instance only when both exist.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class RecyclerCardByMaincardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView tvCardNumber;

  @NonNull
  public final MyTextView tvName;

  private RecyclerCardByMaincardBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView tvCardNumber, @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.tvCardNumber = tvCardNumber;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCardByMaincardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCardByMaincardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, using parent only for layout params, and is added by hand
    // when asked. With attachToParent true and a null parent, the addView call throws.
    View root = inflater.inflate(R.layout.recycler_card_by_maincard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCardByMaincardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCardNumber;
      MyTextView tvCardNumber = (MyTextView) rootView.findViewById(id);
      if (tvCardNumber == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = (MyTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new RecyclerCardByMaincardBinding((LinearLayout) rootView, tvCardNumber, tvName);
    }
    // getResourceName turns the numeric id of the first missing view into its package-qualified
    // name, so a missing tvName yields a message ending in "id/tvName". tvCardNumber is checked
    // first, so when both are absent only it is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
