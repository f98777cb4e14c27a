/*
 * Binds the fragment_manage_cards layout, which has a LinearLayout root holding a MyButton, a
 * ViewPager with a CirclePageIndicator, and a RecyclerView. Both inflate overloads create the tree
 * and pass it to bind. bind resolves the four ids in order and returns a binding whose fields are
 * all non-null. If a view is absent, it throws naming the first missing id.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public final class FragmentManageCardsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton buttonConnectSmsInfo;

  @NonNull
  public final ViewPager cardPager;

  @NonNull
  public final CirclePageIndicator indicator;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private; instances are made only by bind after all four views are found.
   */
  private FragmentManageCardsBinding(@NonNull LinearLayout rootView,
      @NonNull MyButton buttonConnectSmsInfo, @NonNull ViewPager cardPager,
      @NonNull CirclePageIndicator indicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.buttonConnectSmsInfo = buttonConnectSmsInfo;
    this.cardPager = cardPager;
    this.indicator = indicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentManageCardsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentManageCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The last argument is always false, so the inflater returns the inflated root that bind
    // needs; attaching is done manually below.
    View root = inflater.inflate(R.layout.fragment_manage_cards, parent, false);
    // True with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentManageCardsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // The checks run in field order. For example, when both indicator and recyclerView are absent,
    // only R.id.indicator reaches the message, because its break comes first.
    missingId: {
      id = R.id.buttonConnectSmsInfo;
      MyButton buttonConnectSmsInfo = rootView.findViewById(R.id.buttonConnectSmsInfo);
      if (buttonConnectSmsInfo == null) {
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

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded.
      return new FragmentManageCardsBinding((LinearLayout) rootView, buttonConnectSmsInfo,
          cardPager, indicator, recyclerView);
    }
    // The resource name of the failing id, not its number, appears in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
