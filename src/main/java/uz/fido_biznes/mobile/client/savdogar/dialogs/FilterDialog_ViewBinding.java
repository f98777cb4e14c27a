/*
 * Looks up the dialog's views, assigns them to its fields, and sends clicks on the two date
 * fields, the apply button and the dismiss view to FilterDialog.onClick. It does this through
 * DebouncingOnClickListener, which ignores rapid repeat clicks. Each required lookup throws an
 * exception naming the field when the id is missing or has the wrong view type. The four view
 * fields keep the clickable views so unbind can detach their listeners and null the dialog's
 * fields.
 */
package uz.fido_biznes.mobile.client.savdogar.dialogs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;

public class FilterDialog_ViewBinding implements Unbinder {
  private FilterDialog target;

  private View view2131296379;

  private View view2131296559;

  private View view2131296560;

  private View view2131296670;

  /**
   * Searches the dialog window's decor view, so the content must already be set.
   */
  public FilterDialog_ViewBinding(FilterDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FilterDialog_ViewBinding(final FilterDialog target, View source) {
    this.target = target;

    View view;
    // The description string appears in the exception message if the view is absent.
    target.recyclerViewDates = Utils.findRequiredViewAsType(source, R.id.recyclerViewDates, "field 'recyclerViewDates'", RecyclerView.class);
    target.recyclerViewCards = Utils.findRequiredViewAsType(source, R.id.recyclerViewCards, "field 'recyclerViewCards'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.etDateStart, "field 'etDateStart' and method 'onClick'");
    target.etDateStart = Utils.castView(view, R.id.etDateStart, "field 'etDateStart'", MyEditText.class);
    view2131296560 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.etDateEnd, "field 'etDateEnd' and method 'onClick'");
    target.etDateEnd = Utils.castView(view, R.id.etDateEnd, "field 'etDateEnd'", MyEditText.class);
    view2131296559 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnApplyFilter, "field 'btnApplyFilter' and method 'onClick'");
    target.btnApplyFilter = Utils.castView(view, R.id.btnApplyFilter, "field 'btnApplyFilter'", MyButton.class);
    view2131296379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The dismiss view has no field on the dialog; only its click listener is kept.
    view = Utils.findRequiredView(source, R.id.dismiss, "method 'onClick'");
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FilterDialog target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewDates = null;
    target.recyclerViewCards = null;
    target.etDateStart = null;
    target.etDateEnd = null;
    target.btnApplyFilter = null;

    // Removing the listeners drops the views' references back to the dialog.
    view2131296560.setOnClickListener(null);
    view2131296560 = null;
    view2131296559.setOnClickListener(null);
    view2131296559 = null;
    view2131296379.setOnClickListener(null);
    view2131296379 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
  }
}
