/*
 * Connects AddLimitFragment's annotated fields to the views in its inflated layout and wires four
 * of them to its onClick. The constructor looks up each id in the source view, casts the view to
 * the field's type and assigns it. The clickable views are also kept in fields so that unbind can
 * detach their listeners before dropping every reference. unbind works once per binding.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.limit;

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

public class AddLimitFragment_ViewBinding implements Unbinder {
  private AddLimitFragment target;

  /**
   * Kept only so unbind can remove the click listener set on the btnAddLimit view; the next three
   * fields do the same for the type, cycle type and date fields.
   */
  private View view7f09007a;

  private View view7f090133;

  private View view7f090132;

  private View view7f09012e;

  public AddLimitFragment_ViewBinding(final AddLimitFragment target, View source) {
    this.target = target;

    View view;
    // The description string goes into the error raised when the id is missing or the view has the
    // wrong type, so a mismatched layout fails here at bind time.
    view = Utils.findRequiredView(source, R.id.btnAddLimit, "field 'btnAddLimit' and method 'onClick'");
    target.btnAddLimit = Utils.castView(view, R.id.btnAddLimit, "field 'btnAddLimit'", MyButton.class);
    view7f09007a = view;
    // A debouncing listener collapses rapid repeat taps into one, so a double tap does not send
    // the limit request twice. Each click is forwarded with the clicked view so onClick can switch
    // on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etLimitType, "field 'etLimitType' and method 'onClick'");
    target.etLimitType = Utils.castView(view, R.id.etLimitType, "field 'etLimitType'", MyEditText.class);
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etLimitDateType, "field 'etLimitDateType' and method 'onClick'");
    target.etLimitDateType = Utils.castView(view, R.id.etLimitDateType, "field 'etLimitDateType'", MyEditText.class);
    view7f090132 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.etDate, "field 'etDate' and method 'onClick'");
    target.etDate = Utils.castView(view, R.id.etDate, "field 'etDate'", MyEditText.class);
    view7f09012e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These four views are bound without any click handling.
    target.etAmount = Utils.findRequiredViewAsType(source, R.id.etAmount, "field 'etAmount'", MyEditText.class);
    target.textInputAmount = Utils.findRequiredViewAsType(source, R.id.textInputAmount, "field 'textInputAmount'", TextInputLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.navigation_view, "field 'navigationView'", NavigationView.class);
  }

  @Override
  public void unbind() {
    AddLimitFragment target = this.target;
    // A second call throws, because the target reference is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnAddLimit = null;
    target.etLimitType = null;
    target.etLimitDateType = null;
    target.etDate = null;
    target.etAmount = null;
    target.textInputAmount = null;
    target.drawerLayout = null;
    target.navigationView = null;

    // Removing the listeners means the views no longer reach the fragment after unbind.
    view7f09007a.setOnClickListener(null);
    view7f09007a = null;
    view7f090133.setOnClickListener(null);
    view7f090133 = null;
    view7f090132.setOnClickListener(null);
    view7f090132 = null;
    view7f09012e.setOnClickListener(null);
    view7f09012e = null;
  }
}
