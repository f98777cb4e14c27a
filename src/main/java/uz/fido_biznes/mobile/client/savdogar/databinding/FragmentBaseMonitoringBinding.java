/*
 * Gives typed access to the views of the fragment_base_monitoring layout: a mode button, a tab
 * strip and a view pager under a LinearLayout root. Inflate builds the tree and hands the root to
 * bind. Bind looks the three views up in order and returns a binding holding them, or throws
 * naming the first one it cannot find.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public final class FragmentBaseMonitoringBinding implements ViewBinding {
  /**
   * The layout root passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnMode;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Called only from bind once all three views are known to be non-null.
   */
  private FragmentBaseMonitoringBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnMode,
      @NonNull TabLayout tabLayout, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnMode = btnMode;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBaseMonitoringBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBaseMonitoringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root, which bind needs. With
    // attachToParent true, the root is added to the parent afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.fragment_base_monitoring, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of checks is btnMode, tabLayout, viewPager. For example, if only viewPager is
   * absent, the first two lookups succeed, id ends as R.id.viewPager, and the exception names it.
   */
  @NonNull
  public static FragmentBaseMonitoringBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btnMode;
      MyButton btnMode = rootView.findViewById(R.id.btnMode);
      if (btnMode == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(R.id.tabLayout);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = rootView.findViewById(R.id.viewPager);
      if (viewPager == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentBaseMonitoringBinding((LinearLayout) rootView, btnMode, tabLayout,
          viewPager);
    }
    // getResourceName gives the "package:id/name" form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
