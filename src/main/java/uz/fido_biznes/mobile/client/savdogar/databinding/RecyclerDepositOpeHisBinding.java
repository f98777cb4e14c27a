/*
 * Exposes six views of the recycler_deposit_ope_his layout: five MyTextView labels and an inner
 * LinearLayout, all beneath a LinearLayout root. Each inflate overload produces the tree and
 * passes it to bind. bind finds every child in declaration order and, only if all six exist,
 * builds an instance with final fields. A layout missing any of them makes bind throw, naming the
 * first id not found. The instance keeps no other state, so it can be held per row for repeated
 * updates.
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

public final class RecyclerDepositOpeHisBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView depositCurrency;

  @NonNull
  public final MyTextView depositOperAmount;

  @NonNull
  public final MyTextView depositOperBalance;

  @NonNull
  public final MyTextView depositOperDate;

  @NonNull
  public final MyTextView depsitOperName;

  @NonNull
  public final LinearLayout linLayout;

  private RecyclerDepositOpeHisBinding(@NonNull LinearLayout rootView,
      @NonNull MyTextView depositCurrency, @NonNull MyTextView depositOperAmount,
      @NonNull MyTextView depositOperBalance, @NonNull MyTextView depositOperDate,
      @NonNull MyTextView depsitOperName, @NonNull LinearLayout linLayout) {
    this.rootView = rootView;
    this.depositCurrency = depositCurrency;
    this.depositOperAmount = depositOperAmount;
    this.depositOperBalance = depositOperBalance;
    this.depositOperDate = depositOperDate;
    this.depsitOperName = depsitOperName;
    this.linLayout = linLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerDepositOpeHisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerDepositOpeHisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the new root itself. When attachToParent is true,
    // parent is required, because addView is called on it directly.
    View root = inflater.inflate(R.layout.recycler_deposit_ope_his, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerDepositOpeHisBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one exit, the throw after the block,
    // without nested ifs. Only a successful pass through all six lookups reaches the return.
    missingId: {
      id = R.id.deposit_currency;
      MyTextView depositCurrency = (MyTextView) rootView.findViewById(id);
      if (depositCurrency == null) {
        break missingId;
      }

      id = R.id.deposit_oper_amount;
      MyTextView depositOperAmount = (MyTextView) rootView.findViewById(id);
      if (depositOperAmount == null) {
        break missingId;
      }

      id = R.id.deposit_oper_balance;
      MyTextView depositOperBalance = (MyTextView) rootView.findViewById(id);
      if (depositOperBalance == null) {
        break missingId;
      }

      id = R.id.deposit_oper_date;
      MyTextView depositOperDate = (MyTextView) rootView.findViewById(id);
      if (depositOperDate == null) {
        break missingId;
      }

      // The field and id keep the spelling depsit as declared in the layout. Renaming either side
      // alone makes this lookup return null and bind throw.
      id = R.id.depsit_oper_name;
      MyTextView depsitOperName = (MyTextView) rootView.findViewById(id);
      if (depsitOperName == null) {
        break missingId;
      }

      id = R.id.linLayout;
      // linLayout is a second LinearLayout found among the root's descendants, held apart from the
      // root that getRoot returns.
      LinearLayout linLayout = (LinearLayout) rootView.findViewById(id);
      if (linLayout == null) {
        break missingId;
      }

      return new RecyclerDepositOpeHisBinding((LinearLayout) rootView, depositCurrency,
          depositOperAmount, depositOperBalance, depositOperDate, depsitOperName, linLayout);
    }
    // For example, if deposit_oper_date is absent, the four earlier lookups succeed, id is left at
    // deposit_oper_date, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
