/*
 * Inflates the recycler_money_transfer_list layout and holds direct references to its root
 * LinearLayout and ten child views, so callers read endDate, textAmount and the rest without their
 * own lookups. Both inflate overloads end in bind, which finds every child by ID and passes them
 * to the private constructor. bind can also be called on its own with a view inflated elsewhere,
 * as long as that view has the same IDs. Each reference is fixed once built, so one instance
 * belongs to one inflated view tree.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class RecyclerMoneyTransferListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView endDate;

  @NonNull
  public final LinearLayout linearAmount;

  @NonNull
  public final LinearLayout linearReason;

  @NonNull
  public final TextView textAmount;

  @NonNull
  public final TextView textCardNumber;

  @NonNull
  public final TextView textCountry;

  @NonNull
  public final TextView textFio;

  @NonNull
  public final TextView textReason;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textType;

  private RecyclerMoneyTransferListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView endDate, @NonNull LinearLayout linearAmount,
      @NonNull LinearLayout linearReason, @NonNull TextView textAmount,
      @NonNull TextView textCardNumber, @NonNull TextView textCountry, @NonNull TextView textFio,
      @NonNull TextView textReason, @NonNull TextView textStatus, @NonNull TextView textType) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.linearAmount = linearAmount;
    this.linearReason = linearReason;
    this.textAmount = textAmount;
    this.textCardNumber = textCardNumber;
    this.textCountry = textCountry;
    this.textFio = textFio;
    this.textReason = textReason;
    this.textStatus = textStatus;
    this.textType = textType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerMoneyTransferListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes from the XML are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMoneyTransferListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, and parent is passed only so the root gets layout
    // params suited to it. Attaching is done by hand below, so bind always receives the inflated
    // root and not the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.recycler_money_transfer_list, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMoneyTransferListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first null breaks out of the block with id still holding
    // that lookup's ID, so the message names the first missing view. For example, if end_date,
    // linearAmount and linearReason are found but textAmount is not, id is R.id.textAmount at the
    // throw and the last five lookups never run.
    missingId: {
      id = R.id.end_date;
      TextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.linearAmount;
      LinearLayout linearAmount = rootView.findViewById(id);
      if (linearAmount == null) {
        break missingId;
      }

      id = R.id.linearReason;
      LinearLayout linearReason = rootView.findViewById(id);
      if (linearReason == null) {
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

      id = R.id.textCountry;
      TextView textCountry = rootView.findViewById(id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.textFio;
      TextView textFio = rootView.findViewById(id);
      if (textFio == null) {
        break missingId;
      }

      id = R.id.textReason;
      TextView textReason = rootView.findViewById(id);
      if (textReason == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = rootView.findViewById(id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textType;
      TextView textType = rootView.findViewById(id);
      if (textType == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the NullPointerException below.
      return new RecyclerMoneyTransferListBinding((LinearLayout) rootView, endDate, linearAmount,
          linearReason, textAmount, textCardNumber, textCountry, textFio, textReason, textStatus,
          textType);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, which is then
    // appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
