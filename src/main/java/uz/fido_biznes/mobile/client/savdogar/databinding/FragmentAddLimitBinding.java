/*
 * Gives typed access to the views of the fragment_add_limit layout, whose root is a DrawerLayout.
 * The inflate methods build the tree and hand the root to bind. Bind collects the button, the four
 * edit fields, the navigation view and the amount input layout, and returns a binding or throws
 * naming the first missing id. All references are fixed at construction.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;

public final class FragmentAddLimitBinding implements ViewBinding {
  /**
   * The same object as drawerLayout, since bind passes the root for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MyButton btnAddLimit;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final MyEditText etDate;

  @NonNull
  public final MyEditText etLimitDateType;

  @NonNull
  public final MyEditText etLimitType;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextInputLayout textInputAmount;

  /**
   * Only bind calls this, after the null checks for every looked-up view.
   */
  private FragmentAddLimitBinding(@NonNull DrawerLayout rootView, @NonNull MyButton btnAddLimit,
      @NonNull DrawerLayout drawerLayout, @NonNull MyEditText etAmount, @NonNull MyEditText etDate,
      @NonNull MyEditText etLimitDateType, @NonNull MyEditText etLimitType,
      @NonNull NavigationView navigationView, @NonNull TextInputLayout textInputAmount) {
    this.rootView = rootView;
    this.btnAddLimit = btnAddLimit;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etDate = etDate;
    this.etLimitDateType = etLimitDateType;
    this.etLimitType = etLimitType;
    this.navigationView = navigationView;
    this.textInputAmount = textInputAmount;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent and no attachment.
   */
  @NonNull
  public static FragmentAddLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is forced to false so that the returned view is the DrawerLayout root and not the
    // parent. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_add_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks children in field order; the first null breaks out with id naming that view.
   */
  @NonNull
  public static FragmentAddLimitBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    missingId: {
      id = R.id.btnAddLimit;
      MyButton btnAddLimit = rootView.findViewById(R.id.btnAddLimit);
      if (btnAddLimit == null) {
        break missingId;
      }

      // The drawer is the root itself, so it needs no lookup or null check. If the root is not a
      // DrawerLayout, this cast throws ClassCastException before any later lookup.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.etAmount;
      MyEditText etAmount = rootView.findViewById(R.id.etAmount);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etDate;
      MyEditText etDate = rootView.findViewById(R.id.etDate);
      if (etDate == null) {
        break missingId;
      }

      id = R.id.etLimitDateType;
      MyEditText etLimitDateType = rootView.findViewById(R.id.etLimitDateType);
      if (etLimitDateType == null) {
        break missingId;
      }

      id = R.id.etLimitType;
      MyEditText etLimitType = rootView.findViewById(R.id.etLimitType);
      if (etLimitType == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = rootView.findViewById(R.id.navigation_view);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.textInputAmount;
      TextInputLayout textInputAmount = rootView.findViewById(R.id.textInputAmount);
      if (textInputAmount == null) {
        break missingId;
      }

      return new FragmentAddLimitBinding((DrawerLayout) rootView, btnAddLimit, drawerLayout,
          etAmount, etDate, etLimitDateType, etLimitType, navigationView, textInputAmount);
    }
    // The message gives the missing view's full resource name. For example, if navigation_view is
    // absent, it ends with "id/navigation_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
