/*
 * Binds fragment_payment, whose root is a DrawerLayout holding a main layout, a navigation view, a
 * payment name, an icon and a next button. inflate builds the tree and passes the root to bind.
 * bind finds five children by ID, stops at the first absent one and throws with its name, and
 * otherwise hands them to the private constructor. The drawer itself is not looked up: the root
 * also serves as drawerLayout, so getRoot and that field return the same object.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class FragmentPaymentBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MyButton btnNext;

  /**
   * Same object as rootView; bind sets both from the one root view it receives.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView ivIconName;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final MyTextView tvPaymentName;

  private FragmentPaymentBinding(@NonNull DrawerLayout rootView, @NonNull MyButton btnNext,
      @NonNull DrawerLayout drawerLayout, @NonNull ImageView ivIconName,
      @NonNull LinearLayout mainLayout, @NonNull NavigationView navigationView,
      @NonNull MyTextView tvPaymentName) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.drawerLayout = drawerLayout;
    this.ivIconName = ivIconName;
    this.mainLayout = mainLayout;
    this.navigationView = navigationView;
    this.tvPaymentName = tvPaymentName;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnNext;
      MyButton btnNext = rootView.findViewById(id);
      if (btnNext == null) {
        break missingId;
      }

      // No lookup or null check is needed because this is the root itself. The cast throws
      // ClassCastException if the root is not a DrawerLayout, and that happens before the later
      // views are searched.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.ivIconName;
      ImageView ivIconName = rootView.findViewById(id);
      if (ivIconName == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.tvPaymentName;
      MyTextView tvPaymentName = rootView.findViewById(id);
      if (tvPaymentName == null) {
        break missingId;
      }

      return new FragmentPaymentBinding((DrawerLayout) rootView, btnNext, drawerLayout, ivIconName,
          mainLayout, navigationView, tvPaymentName);
    }
    // If only navigation_view is absent, id equals R.id.navigation_view here and the message ends
    // with id/navigation_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
