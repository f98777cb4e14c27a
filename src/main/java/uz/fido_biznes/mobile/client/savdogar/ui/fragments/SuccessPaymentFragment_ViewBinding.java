/*
 * Connects a SuccessPaymentFragment to its inflated view: it assigns the eight bound fields and
 * sends clicks on btnHome and linearPaymentInfo to SuccessPaymentFragment.onClick. The two
 * clickable views are also kept here, so unbind() can remove their listeners after clearing the
 * fragment's fields. A second unbind() throws.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class SuccessPaymentFragment_ViewBinding implements Unbinder {
  private SuccessPaymentFragment target;

  /**
   * These two fields keep the btnHome and linearPaymentInfo views for detaching their listeners in
   * unbind().
   */
  private View view7f090088;

  private View view7f0901d6;

  public SuccessPaymentFragment_ViewBinding(final SuccessPaymentFragment target, View source) {
    this.target = target;

    View view;
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout, "field 'relativeLayout'", RelativeLayout.class);
    target.ivAnimation = Utils.findRequiredViewAsType(source, R.id.ivAnimation, "field 'ivAnimation'", LottieAnimationView.class);
    // btnHome is both a field and a click target, so the view is found once, cast to MyButton for
    // the field, and then given the listener.
    view = Utils.findRequiredView(source, R.id.btnHome, "field 'btnHome' and method 'onClick'");
    target.btnHome = Utils.castView(view, R.id.btnHome, "field 'btnHome'", MyButton.class);
    view7f090088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvOperation = Utils.findRequiredViewAsType(source, R.id.tvOperation, "field 'tvOperation'", MyTextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tvMessage, "field 'tvMessage'", MyTextView.class);
    target.linearLayoutButtons = Utils.findRequiredViewAsType(source, R.id.linearLayoutButtons, "field 'linearLayoutButtons'", LinearLayout.class);
    target.linearShare = Utils.findRequiredViewAsType(source, R.id.linearShare, "field 'linearShare'", LinearLayout.class);
    // The same single lookup serves the linearPaymentInfo field and its click routing; a missing
    // id or wrong type fails binding at once.
    view = Utils.findRequiredView(source, R.id.linearPaymentInfo, "field 'linearPaymentInfo' and method 'onClick'");
    target.linearPaymentInfo = Utils.castView(view, R.id.linearPaymentInfo, "field 'linearPaymentInfo'", LinearLayout.class);
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuccessPaymentFragment target = this.target;
    // Nulling the target first turns any repeat call into an IllegalStateException instead of a
    // second round of clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.ivAnimation = null;
    target.btnHome = null;
    target.tvOperation = null;
    target.tvMessage = null;
    target.linearLayoutButtons = null;
    target.linearShare = null;
    target.linearPaymentInfo = null;

    // Clearing the listeners drops the views' references to the fragment, which is reached through
    // the captured target.
    view7f090088.setOnClickListener(null);
    view7f090088 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
  }
}
