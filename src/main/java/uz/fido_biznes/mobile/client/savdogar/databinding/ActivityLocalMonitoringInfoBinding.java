/*
 * Holds typed references to the views of a transaction detail screen whose root is a
 * ConstraintLayout. The inflate overloads create the view tree and pass it to bind. bind resolves
 * every required child by ID, throwing with the first missing ID's name, and otherwise builds the
 * holder. Callers read the public final fields and get the root through getRoot.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class ActivityLocalMonitoringInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat appBar;

  @NonNull
  public final ImageView imageBack;

  @NonNull
  public final ImageView imageSave;

  @NonNull
  public final ImageView imageShare;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final LinearLayout layoutView;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textCardNumber;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textPaymentName;

  @NonNull
  public final TextView textServiceType;

  @NonNull
  public final TextView textTransactionNumber;

  /**
   * Private, so the only way to get an instance is through bind, which has already resolved every
   * reference.
   */
  private ActivityLocalMonitoringInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat appBar, @NonNull ImageView imageBack, @NonNull ImageView imageSave,
      @NonNull ImageView imageShare, @NonNull LinearLayout layoutTop,
      @NonNull LinearLayout layoutView, @NonNull TextView textAmount,
      @NonNull TextView textCardNumber, @NonNull TextView textDate,
      @NonNull TextView textPaymentName, @NonNull TextView textServiceType,
      @NonNull TextView textTransactionNumber) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.imageBack = imageBack;
    this.imageSave = imageSave;
    this.imageShare = imageShare;
    this.layoutTop = layoutTop;
    this.layoutView = layoutView;
    this.textAmount = textAmount;
    this.textCardNumber = textCardNumber;
    this.textDate = textDate;
    this.textPaymentName = textPaymentName;
    this.textServiceType = textServiceType;
    this.textTransactionNumber = textTransactionNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container LayoutParams and stays detached.
   */
  @NonNull
  public static ActivityLocalMonitoringInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLocalMonitoringInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching the view; the parent only supplies LayoutParams
    // here, and attaching happens below.
    View root = inflater.inflate(R.layout.activity_local_monitoring_info, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it with no
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike a holder whose root is cast first, this one casts rootView to ConstraintLayout only
   * after all lookups succeed, so a missing child is reported before a wrong root type would fail
   * the cast.
   */
  @NonNull
  public static ActivityLocalMonitoringInfoBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up, so after a break it names the view that was absent.
    int id;
    // Checks the twelve children in a fixed order and leaves at the first null, so any later
    // absent views go unreported.
    missingId: {
      id = R.id.appBar;
      LinearLayoutCompat appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.imageBack;
      ImageView imageBack = rootView.findViewById(id);
      if (imageBack == null) {
        break missingId;
      }

      id = R.id.imageSave;
      ImageView imageSave = rootView.findViewById(id);
      if (imageSave == null) {
        break missingId;
      }

      id = R.id.imageShare;
      ImageView imageShare = rootView.findViewById(id);
      if (imageShare == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.layoutView;
      LinearLayout layoutView = rootView.findViewById(id);
      if (layoutView == null) {
        break missingId;
      }

      id = R.id.textAmount;
      TextView textAmount = rootView.findViewById(id);
      if (textAmount == null) {
        break missingId;
      }

      id = R.id.textCardNumber;
      TextView textCardNumber = rootView.findViewById(id);
      if (textCardNumber == null) {
        break missingId;
      }

      id = R.id.textDate;
      TextView textDate = rootView.findViewById(id);
      if (textDate == null) {
        break missingId;
      }

      id = R.id.textPaymentName;
      TextView textPaymentName = rootView.findViewById(id);
      if (textPaymentName == null) {
        break missingId;
      }

      id = R.id.textServiceType;
      TextView textServiceType = rootView.findViewById(id);
      if (textServiceType == null) {
        break missingId;
      }

      id = R.id.textTransactionNumber;
      TextView textTransactionNumber = rootView.findViewById(id);
      if (textTransactionNumber == null) {
        break missingId;
      }

      // Reached only when every lookup found a view.
      return new ActivityLocalMonitoringInfoBinding((ConstraintLayout) rootView, appBar, imageBack,
          imageSave, imageShare, layoutTop, layoutView, textAmount, textCardNumber, textDate,
          textPaymentName, textServiceType, textTransactionNumber);
    }
    // Builds the error text from the resource name, for example a missing textDate gives a message
    // ending in id/textDate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
