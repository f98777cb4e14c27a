/*
 * Connects MonitoringInfoDialog's annotated fields and its onClick method to views. The
 * constructor looks up each id in a source view, stores the views in the dialog's fields, and
 * attaches click listeners to the cancel and save views that forward to onClick. unbind reverses
 * this and can run only once.
 */
package uz.fido_biznes.mobile.client.savdogar.dialogs;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class MonitoringInfoDialog_ViewBinding implements Unbinder {
  private MonitoringInfoDialog target;

  private View viewLinCancel;

  private View viewLinSave;

  public MonitoringInfoDialog_ViewBinding(MonitoringInfoDialog target) {
    // Uses the dialog window's decor view as the source, so this only works after a content view
    // has been set.
    this(target, target.getWindow().getDecorView());
  }

  public MonitoringInfoDialog_ViewBinding(final MonitoringInfoDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view is not of the
    // given type, and the message names the field.
    target.tvMerchant = Utils.findRequiredViewAsType(source, R.id.tvMerchant, "field 'tvMerchant'", MyTextView.class);
    target.tvTerminal = Utils.findRequiredViewAsType(source, R.id.tvTerminal, "field 'tvTerminal'", MyTextView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tvMerchantName, "field 'tvMerchantName'", MyTextView.class);
    target.tvTransact = Utils.findRequiredViewAsType(source, R.id.tvTransact, "field 'tvTransact'", MyTextView.class);
    target.mainLayout = Utils.findRequiredViewAsType(source, R.id.mainLayout, "field 'mainLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_cancel, "method 'onClick'");
    viewLinCancel = view;
    // The debouncing listener drops a second click that arrives before the first has been
    // processed, so a quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_save, "method 'onClick'");
    viewLinSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MonitoringInfoDialog target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMerchant = null;
    target.tvTerminal = null;
    target.tvMerchantName = null;
    target.tvTransact = null;
    target.mainLayout = null;

    // The listeners are removed so the views stop referring to the dialog.
    viewLinCancel.setOnClickListener(null);
    viewLinCancel = null;
    viewLinSave.setOnClickListener(null);
    viewLinSave = null;
  }
}
