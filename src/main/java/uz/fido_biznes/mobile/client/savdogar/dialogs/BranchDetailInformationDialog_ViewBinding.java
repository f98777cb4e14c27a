/*
 * Wires a BranchDetailInformationDialog to its layout. Each of the six text fields is looked up
 * and cast to MyTextView. The cancel icon and the navigation button both forward clicks to the
 * dialog's onClick, which picks its action from the clicked view's id. The binding keeps those two
 * clickable views so that unbind can detach their listeners and clear every field it set.
 */
package uz.fido_biznes.mobile.client.savdogar.dialogs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class BranchDetailInformationDialog_ViewBinding implements Unbinder {
  private BranchDetailInformationDialog target;

  private View ivCancelView;
  private View fabView;

  public BranchDetailInformationDialog_ViewBinding(BranchDetailInformationDialog target) {
    // Searches the dialog window's decor view. The dialog's constructor instead passes its
    // inflated layout to the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  public BranchDetailInformationDialog_ViewBinding(final BranchDetailInformationDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if an id is missing or the view is not a MyTextView, so a
    // layout mismatch fails while the dialog is being built.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tvPhone, "field 'tvPhone'", MyTextView.class);
    target.tvHelpline = Utils.findRequiredViewAsType(source, R.id.tvHelpline, "field 'tvHelpline'", MyTextView.class);
    target.tvWorkingDays = Utils.findRequiredViewAsType(source, R.id.tvWorkingDays, "field 'tvWorkingDays'", MyTextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tvAddress, "field 'tvAddress'", MyTextView.class);
    target.tvTransport = Utils.findRequiredViewAsType(source, R.id.tvTransport, "field 'tvTransport'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.ivCancel, "method 'onClick'");
    ivCancelView = view;
    // Debounced, so a quick second tap is dropped instead of dismissing twice or launching
    // navigation twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The navigation button carries no field; it is only kept here so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.fab, "method 'onClick'");
    fabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BranchDetailInformationDialog target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPhone = null;
    target.tvHelpline = null;
    target.tvWorkingDays = null;
    target.tvAddress = null;
    target.tvTransport = null;

    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    fabView.setOnClickListener(null);
    fabView = null;
  }
}
