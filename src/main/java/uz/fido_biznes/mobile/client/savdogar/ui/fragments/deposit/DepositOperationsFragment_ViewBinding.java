/*
 * Connects DepositOperationsFragment's @BindView fields to views in its inflated layout and routes
 * clicks on etOperations, etCardNumber and btnPay to the fragment's onClick. The constructor
 * performs all lookups at once and fails if any required id is missing from the layout. unbind()
 * nulls the fragment's view fields, detaches the three click listeners and can run only once.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.deposit;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;

public class DepositOperationsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the binding as cleared.
   */
  private DepositOperationsFragment target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View view2131296557;

  private View view2131296564;

  private View view2131296400;

  public DepositOperationsFragment_ViewBinding(final DepositOperationsFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names the field and method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.etOperations, "field 'etOperations' and method 'onClick'");
    target.etOperations = Utils.castView(view, R.id.etOperations, "field 'etOperations'", MyEditText.class);
    view2131296564 = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound without a listener because etAmount is not in the fragment's @OnClick ids.
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", MyEditText.class);
    view = Utils.findRequiredView(source, R.id.etCardNumber, "field 'etCardNumber' and method 'onClick'");
    target.etCardNumber = Utils.castView(view, R.id.etCardNumber, "field 'etCardNumber'", MyEditText.class);
    view2131296557 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPay, "field 'btnPay' and method 'onClick'");
    target.btnPay = Utils.castView(view, R.id.btnPay, "field 'btnPay'", MyButton.class);
    view2131296400 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound by type only and get no click handling.
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.text_input_card_sender = Utils.findRequiredViewAsType(source, R.id.text_input_card_sender, "field 'text_input_card_sender'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    DepositOperationsFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOperations = null;
    target.etAmount = null;
    target.etCardNumber = null;
    target.btnPay = null;
    target.navigationView = null;
    target.drawerLayout = null;
    target.text_input_card_sender = null;

    // Detaching the listeners drops their references to the fragment held through the views.
    view2131296564.setOnClickListener(null);
    view2131296564 = null;
    view2131296557.setOnClickListener(null);
    view2131296557 = null;
    view2131296400.setOnClickListener(null);
    view2131296400 = null;
  }
}
