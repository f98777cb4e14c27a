/*
 * Binds the fragment_deposit_operations layout, whose root is a DrawerLayout containing a
 * MyButton, three MyEditText fields, a NavigationView and two TextInputLayouts. inflate creates
 * the tree and passes the root to bind. bind looks up each child by id in order and uses the root
 * itself for drawerLayout. It constructs the binding only when every lookup succeeded; a missing
 * child makes bind throw a NullPointerException naming its id, so no field of a built binding is
 * null.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;

/** Auto-generated binding class. */
@Keep
@SuppressWarnings("all")
public final class FragmentDepositOperationsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final MyButton btnPay;

  /**
   * Refers to the same object as rootView, so getRoot() and drawerLayout return one and the same
   * view.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final MyEditText etAmount;

  @NonNull
  public final MyEditText etCardNumber;

  @NonNull
  public final MyEditText etOperations;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextInputLayout textInputAmount;

  @NonNull
  public final TextInputLayout textInputCardSender;

  /**
   * The constructor is private, so bind is its only caller, and fields receive values only after
   * all seven child lookups succeed.
   */
  private FragmentDepositOperationsBinding(@NonNull DrawerLayout rootView,
      @NonNull MyButton btnPay, @NonNull DrawerLayout drawerLayout, @NonNull MyEditText etAmount,
      @NonNull MyEditText etCardNumber, @NonNull MyEditText etOperations,
      @NonNull NavigationView navigationView, @NonNull TextInputLayout textInputAmount,
      @NonNull TextInputLayout textInputCardSender) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.drawerLayout = drawerLayout;
    this.etAmount = etAmount;
    this.etCardNumber = etCardNumber;
    this.etOperations = etOperations;
    this.navigationView = navigationView;
    this.textInputAmount = textInputAmount;
    this.textInputCardSender = textInputCardSender;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the DrawerLayout root itself rather than
    // parent, which is what bind expects. Attaching, when requested, is done separately just
    // below.
    View root = inflater.inflate(R.layout.fragment_deposit_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositOperationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPay;
      MyButton btnPay = (MyButton) rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      // No lookup is made here: the root itself is the drawer layout, so this step cannot report a
      // missing id, and id keeps btnPay's value. The cast throws ClassCastException if the root is
      // not a DrawerLayout, before any later lookup runs.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.etAmount;
      MyEditText etAmount = (MyEditText) rootView.findViewById(id);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.etCardNumber;
      MyEditText etCardNumber = (MyEditText) rootView.findViewById(id);
      if (etCardNumber == null) {
        break missingId;
      }

      id = R.id.etOperations;
      MyEditText etOperations = (MyEditText) rootView.findViewById(id);
      if (etOperations == null) {
        break missingId;
      }

      // From here on the ids use underscores (navigation_view, text_input_amount,
      // text_input_card_sender) and differ from their camel-case field names; the lookup id
      // decides which view is bound.
      id = R.id.navigation_view;
      NavigationView navigationView = (NavigationView) rootView.findViewById(id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.text_input_amount;
      TextInputLayout textInputAmount = (TextInputLayout) rootView.findViewById(id);
      if (textInputAmount == null) {
        break missingId;
      }

      id = R.id.text_input_card_sender;
      TextInputLayout textInputCardSender = (TextInputLayout) rootView.findViewById(id);
      if (textInputCardSender == null) {
        break missingId;
      }

      // rootView is cast to DrawerLayout again here, and the same object is also passed as
      // drawerLayout, so both fields hold one reference.
      return new FragmentDepositOperationsBinding((DrawerLayout) rootView, btnPay, drawerLayout,
          etAmount, etCardNumber, etOperations, navigationView, textInputAmount,
          textInputCardSender);
    }
    // id holds the last id assigned before the break, for example text_input_card_sender's id when
    // only that view is missing. The drawerLayout step never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
