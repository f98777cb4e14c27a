/*
 * Inflates the recycler_my_deposits layout and keeps references to its LinearLayout root and four
 * MyTextView children: endDate, tvDepositName, tvOstatok and tvPercAmount. Both inflate overloads
 * finish in bind, which looks up each child by ID in that order and builds the instance through
 * the private constructor. A missing child ends binding with a NullPointerException that names the
 * ID.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class RecyclerMyDepositsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyTextView endDate;

  @NonNull
  public final MyTextView tvDepositName;

  @NonNull
  public final MyTextView tvOstatok;

  @NonNull
  public final MyTextView tvPercAmount;

  private RecyclerMyDepositsBinding(@NonNull LinearLayout rootView, @NonNull MyTextView endDate,
      @NonNull MyTextView tvDepositName, @NonNull MyTextView tvOstatok,
      @NonNull MyTextView tvPercAmount) {
    this.rootView = rootView;
    this.endDate = endDate;
    this.tvDepositName = tvDepositName;
    this.tvOstatok = tvOstatok;
    this.tvPercAmount = tvPercAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerMyDepositsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from the XML during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMyDepositsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done without attaching, and the optional attach follows by hand. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.recycler_my_deposits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMyDepositsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if end_date and tvDepositName are found but tvOstatok is not, the break leaves
    // id at R.id.tvOstatok, and tvPercAmount is never looked up.
    missingId: {
      // The field is named endDate but the lookup uses the XML ID end_date; renaming the ID in the
      // layout changes both.
      id = R.id.end_date;
      MyTextView endDate = rootView.findViewById(id);
      if (endDate == null) {
        break missingId;
      }

      id = R.id.tvDepositName;
      MyTextView tvDepositName = rootView.findViewById(id);
      if (tvDepositName == null) {
        break missingId;
      }

      id = R.id.tvOstatok;
      MyTextView tvOstatok = rootView.findViewById(id);
      if (tvOstatok == null) {
        break missingId;
      }

      id = R.id.tvPercAmount;
      MyTextView tvPercAmount = rootView.findViewById(id);
      if (tvPercAmount == null) {
        break missingId;
      }

      // Casting needs a LinearLayout root; any other root type throws ClassCastException rather
      // than the NullPointerException below.
      return new RecyclerMyDepositsBinding((LinearLayout) rootView, endDate, tvDepositName,
          tvOstatok, tvPercAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
