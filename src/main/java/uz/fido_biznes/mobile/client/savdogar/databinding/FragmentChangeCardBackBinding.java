/*
 * Gives typed access to the views of the fragment_change_card_back layout: a change button, a card
 * view pager and a circle page indicator under a RelativeLayout root. Inflate builds the tree and
 * passes the root to bind. Bind finds the three views in order and returns a binding holding them.
 * If one is absent, it throws and names the first missing id.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public final class FragmentChangeCardBackBinding implements ViewBinding {
  /**
   * The RelativeLayout root returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton btnChange;

  @NonNull
  public final ViewPager cardPager;

  @NonNull
  public final CirclePageIndicator indicator;

  /**
   * Called only by bind once each view has been found.
   */
  private FragmentChangeCardBackBinding(@NonNull RelativeLayout rootView,
      @NonNull MyButton btnChange, @NonNull ViewPager cardPager,
      @NonNull CirclePageIndicator indicator) {
    this.rootView = rootView;
    this.btnChange = btnChange;
    this.cardPager = cardPager;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeCardBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeCardBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false so that bind works on the layout root. When attachToParent is true,
    // addView attaches the root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_change_card_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks is btnChange, cardPager, indicator. For example, if cardPager is missing,
   * id holds R.id.cardPager at the break and indicator is not searched.
   */
  @NonNull
  public static FragmentChangeCardBackBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btnChange;
      MyButton btnChange = rootView.findViewById(R.id.btnChange);
      if (btnChange == null) {
        break missingId;
      }

      id = R.id.cardPager;
      ViewPager cardPager = rootView.findViewById(R.id.cardPager);
      if (cardPager == null) {
        break missingId;
      }

      id = R.id.indicator;
      CirclePageIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout.
      return new FragmentChangeCardBackBinding((RelativeLayout) rootView, btnChange, cardPager,
          indicator);
    }
    // getResourceName supplies the full resource name used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
