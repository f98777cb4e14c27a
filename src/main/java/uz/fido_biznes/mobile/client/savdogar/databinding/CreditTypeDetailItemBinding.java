/*
 * Gives typed access to the card of the credit_type_detail_item layout: two Buttons and six
 * TextViews. inflate builds the tree without the inflater attaching it, optionally adds it to a
 * parent, and then delegates to bind. bind resolves all eight children by id before calling the
 * private constructor. A binding is produced only once every child has been found, so none of its
 * public fields is null.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

@SuppressWarnings("unused")
public final class CreditTypeDetailItemBinding implements ViewBinding {
  /**
   * Returned by getRoot; this is the same object that was passed to bind, cast to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final Button calculateButton;

  @NonNull
  public final Button createButton;

  @NonNull
  public final TextView formCredit;

  @NonNull
  public final TextView maxAmount;

  @NonNull
  public final TextView period;

  @NonNull
  public final TextView productName;

  @NonNull
  public final TextView purpose;

  @NonNull
  public final TextView yearPercent;

  private CreditTypeDetailItemBinding(@NonNull CardView rootView, @NonNull Button calculateButton,
      @NonNull Button createButton, @NonNull TextView formCredit, @NonNull TextView maxAmount,
      @NonNull TextView period, @NonNull TextView productName, @NonNull TextView purpose,
      @NonNull TextView yearPercent) {
    this.rootView = rootView;
    this.calculateButton = calculateButton;
    this.createButton = createButton;
    this.formCredit = formCredit;
    this.maxAmount = maxAmount;
    this.period = period;
    this.productName = productName;
    this.purpose = purpose;
    this.yearPercent = yearPercent;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditTypeDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no container; the caller has to add the result to a view
    // hierarchy for it to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditTypeDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value equal to the inflated root; with true the inflater
    // would return parent. The parent still supplies layout params when given.
    View root = inflater.inflate(R.layout.credit_type_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditTypeDetailItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The labeled block turns each failed lookup into a jump to the throw below. For example, a
    // missing period view breaks out with id equal to R.id.period, and the three views checked
    // after it are never looked up.
    missingId: {
      id = R.id.calculate_button;
      Button calculateButton = rootView.findViewById(id);
      if (calculateButton == null) {
        break missingId;
      }

      id = R.id.create_button;
      Button createButton = rootView.findViewById(id);
      if (createButton == null) {
        break missingId;
      }

      id = R.id.form_credit;
      TextView formCredit = rootView.findViewById(id);
      if (formCredit == null) {
        break missingId;
      }

      id = R.id.max_amount;
      TextView maxAmount = rootView.findViewById(id);
      if (maxAmount == null) {
        break missingId;
      }

      id = R.id.period;
      TextView period = rootView.findViewById(id);
      if (period == null) {
        break missingId;
      }

      id = R.id.product_name;
      TextView productName = rootView.findViewById(id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.purpose;
      TextView purpose = rootView.findViewById(id);
      if (purpose == null) {
        break missingId;
      }

      id = R.id.year_percent;
      TextView yearPercent = rootView.findViewById(id);
      if (yearPercent == null) {
        break missingId;
      }

      return new CreditTypeDetailItemBinding((CardView) rootView, calculateButton, createButton,
          formCredit, maxAmount, period, productName, purpose, yearPercent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
