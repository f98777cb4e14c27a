/*
 * Wraps the inflated dialog_monitoring_info layout: a RelativeLayout root with five LinearLayout
 * views and ten MyTextView views, all found by id. A sixteenth field, relativeLayout, is the root
 * itself. The inflate overloads produce the view and pass it to bind, which checks the children in
 * field order before building the object. The first missing child ends bind with an exception
 * naming its id, so a returned binding has no null fields.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class DialogMonitoringInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linCancel;

  @NonNull
  public final LinearLayout linSave;

  /**
   * linear and linearLayout come from the separate ids linear and linearLayout; the two names
   * point to two different views.
   */
  @NonNull
  public final LinearLayout linear;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Here mainLayout is a child looked up by id, not the root; the root is held by relativeLayout
   * and rootView.
   */
  @NonNull
  public final LinearLayout mainLayout;

  /**
   * relativeLayout holds the same object as rootView, so getRoot() and this field return the same
   * view.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MyTextView tvAmount;

  @NonNull
  public final MyTextView tvAmountChange;

  @NonNull
  public final MyTextView tvAmountText;

  @NonNull
  public final MyTextView tvCard;

  @NonNull
  public final MyTextView tvMerchant;

  @NonNull
  public final MyTextView tvMerchantName;

  @NonNull
  public final MyTextView tvTerminal;

  @NonNull
  public final MyTextView tvTime;

  @NonNull
  public final MyTextView tvTimePay;

  @NonNull
  public final MyTextView tvTransact;

  /**
   * The constructor takes seventeen parameters in field order, and the call in bind must follow it
   * exactly. Ten of them are MyTextView and five are LinearLayout, so swapping two of the same
   * type compiles and binds a field to the wrong view.
   */
  private DialogMonitoringInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linCancel, @NonNull LinearLayout linSave, @NonNull LinearLayout linear,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout mainLayout,
      @NonNull RelativeLayout relativeLayout, @NonNull MyTextView tvAmount,
      @NonNull MyTextView tvAmountChange, @NonNull MyTextView tvAmountText,
      @NonNull MyTextView tvCard, @NonNull MyTextView tvMerchant,
      @NonNull MyTextView tvMerchantName, @NonNull MyTextView tvTerminal,
      @NonNull MyTextView tvTime, @NonNull MyTextView tvTimePay, @NonNull MyTextView tvTransact) {
    this.rootView = rootView;
    this.linCancel = linCancel;
    this.linSave = linSave;
    this.linear = linear;
    this.linearLayout = linearLayout;
    this.mainLayout = mainLayout;
    this.relativeLayout = relativeLayout;
    this.tvAmount = tvAmount;
    this.tvAmountChange = tvAmountChange;
    this.tvAmountText = tvAmountText;
    this.tvCard = tvCard;
    this.tvMerchant = tvMerchant;
    this.tvMerchantName = tvMerchantName;
    this.tvTerminal = tvTerminal;
    this.tvTime = tvTime;
    this.tvTimePay = tvTimePay;
    this.tvTransact = tvTransact;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMonitoringInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMonitoringInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. With attachToParent true the view is added below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_monitoring_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMonitoringInfoBinding bind(@NonNull View rootView) {
    // id keeps the view that was not found when the block is left early.
    int id;
    missingId: {
      // lin_cancel and lin_save use underscores, while the rest of the ids here use camel case, so
      // each id must be copied exactly from the layout.
      id = R.id.lin_cancel;
      LinearLayout linCancel = rootView.findViewById(id);
      if (linCancel == null) {
        break missingId;
      }

      id = R.id.lin_save;
      LinearLayout linSave = rootView.findViewById(id);
      if (linSave == null) {
        break missingId;
      }

      id = R.id.linear;
      LinearLayout linear = rootView.findViewById(id);
      if (linear == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      // Finding mainLayout by id means a child view must have the id mainLayout; the root's own id
      // plays no part in filling this field.
      id = R.id.mainLayout;
      LinearLayout mainLayout = rootView.findViewById(id);
      if (mainLayout == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. If the root is not a RelativeLayout, a
      // ClassCastException is thrown here even when a later view such as tvAmount is also missing.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.tvAmount;
      // Lookups go on in field order from here; when several views are absent, only the first is
      // reported. For example, a layout missing both tvCard and tvTime names tvCard.
      MyTextView tvAmount = rootView.findViewById(id);
      if (tvAmount == null) {
        break missingId;
      }

      id = R.id.tvAmountChange;
      MyTextView tvAmountChange = rootView.findViewById(id);
      if (tvAmountChange == null) {
        break missingId;
      }

      id = R.id.tvAmountText;
      MyTextView tvAmountText = rootView.findViewById(id);
      if (tvAmountText == null) {
        break missingId;
      }

      id = R.id.tvCard;
      MyTextView tvCard = rootView.findViewById(id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tvMerchant;
      MyTextView tvMerchant = rootView.findViewById(id);
      if (tvMerchant == null) {
        break missingId;
      }

      id = R.id.tvMerchantName;
      MyTextView tvMerchantName = rootView.findViewById(id);
      if (tvMerchantName == null) {
        break missingId;
      }

      id = R.id.tvTerminal;
      MyTextView tvTerminal = rootView.findViewById(id);
      if (tvTerminal == null) {
        break missingId;
      }

      id = R.id.tvTime;
      MyTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTimePay;
      MyTextView tvTimePay = rootView.findViewById(id);
      if (tvTimePay == null) {
        break missingId;
      }

      id = R.id.tvTransact;
      // tvTransact is the last check, so if any earlier view is missing, its id is reported and
      // tvTransact is never looked up.
      MyTextView tvTransact = rootView.findViewById(id);
      if (tvTransact == null) {
        break missingId;
      }

      // The root is cast twice, here and above into relativeLayout. Both casts give the same
      // object, which fills both rootView and relativeLayout.
      return new DialogMonitoringInfoBinding((RelativeLayout) rootView, linCancel, linSave, linear,
          linearLayout, mainLayout, relativeLayout, tvAmount, tvAmountChange, tvAmountText, tvCard,
          tvMerchant, tvMerchantName, tvTerminal, tvTime, tvTimePay, tvTransact);
    }
    // The message uses the resource name of the one id that failed, not a list of every missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
