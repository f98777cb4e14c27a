/*
 * Binds the fragment_limit_main layout, which has a LinearLayout root holding a MyButton, a
 * ViewPager with a CirclePageIndicator, a Lottie animation, a RecyclerView and a plain divider
 * View. The inflate overloads produce the tree and hand it to bind. bind resolves the six ids in
 * order and either builds the binding or throws, naming the first absent id. The fields are final
 * and fixed at construction.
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

import com.airbnb.lottie.LottieAnimationView;
import com.viewpagerindicator.CirclePageIndicator;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public final class FragmentLimitMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnMakeMain;

  @NonNull
  public final ViewPager cardPager;

  @NonNull
  public final CirclePageIndicator indicator;

  /**
   * A LottieAnimationView bound from progress_bar, not an Android ProgressBar, so progress calls
   * must use the Lottie API.
   */
  @NonNull
  public final LottieAnimationView progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed only as View, so no widget-specific methods are available without a cast.
   */
  @NonNull
  public final View viewLine;

  /**
   * Private; bind guarantees that every argument is non-null before calling it.
   */
  private FragmentLimitMainBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnMakeMain,
      @NonNull ViewPager cardPager, @NonNull CirclePageIndicator indicator,
      @NonNull LottieAnimationView progressBar, @NonNull RecyclerView recyclerView,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.btnMakeMain = btnMakeMain;
    this.cardPager = cardPager;
    this.indicator = indicator;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout's own root, which bind needs. With attachment, the
    // parent would be returned instead.
    View root = inflater.inflate(R.layout.fragment_limit_main, parent, false);
    // parent cannot be null on this path, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitMainBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Every failed lookup breaks out with id left at its own value. For example, a layout without
    // indicator reaches the throw with id equal to R.id.indicator, even if later views are also
    // missing.
    missingId: {
      id = R.id.btnMakeMain;
      MyButton btnMakeMain = rootView.findViewById(R.id.btnMakeMain);
      if (btnMakeMain == null) {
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

      id = R.id.progress_bar;
      // The layout id here is progress_bar with an underscore, while the field is camel-cased.
      LottieAnimationView progressBar = rootView.findViewById(R.id.progress_bar);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(R.id.viewLine);
      if (viewLine == null) {
        break missingId;
      }

      // Reached only after all six views were found.
      return new FragmentLimitMainBinding((LinearLayout) rootView, btnMakeMain, cardPager, indicator,
          progressBar, recyclerView, viewLine);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
