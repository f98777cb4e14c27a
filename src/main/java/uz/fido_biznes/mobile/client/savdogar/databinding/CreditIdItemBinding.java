/*
 * Gives typed access to the five MyTextView children of the credit_id_item card layout. Both
 * inflate overloads build the tree and pass it to bind. bind finds each child by id and is the
 * only caller of the private constructor, so every instance holds views from one tree.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

@SuppressWarnings("unused")
public final class CreditIdItemBinding implements ViewBinding {
  /**
   * Typed as CardView because bind casts the given root to it; a layout whose root is another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MyTextView clientName;

  @NonNull
  public final MyTextView creditId;

  @NonNull
  public final MyTextView creditSum;

  @NonNull
  public final MyTextView filialCode;

  @NonNull
  public final MyTextView som;

  private CreditIdItemBinding(@NonNull CardView rootView, @NonNull MyTextView clientName,
      @NonNull MyTextView creditId, @NonNull MyTextView creditSum,
      @NonNull MyTextView filialCode, @NonNull MyTextView som) {
    this.rootView = rootView;
    this.clientName = clientName;
    this.creditId = creditId;
    this.creditSum = creditSum;
    this.filialCode = filialCode;
    this.som = som;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CreditIdItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreditIdItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching, because with true LayoutInflater returns the
    // parent rather than the inflated root, and bind would be handed the wrong view. The manual
    // addView below therefore needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.credit_id_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreditIdItemBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.client_name;
      MyTextView clientName = rootView.findViewById(id);
      if (clientName == null) {
        break missingId;
      }

      id = R.id.credit_id;
      MyTextView creditId = rootView.findViewById(id);
      if (creditId == null) {
        break missingId;
      }

      id = R.id.credit_sum;
      MyTextView creditSum = rootView.findViewById(id);
      if (creditSum == null) {
        break missingId;
      }

      id = R.id.filial_code;
      MyTextView filialCode = rootView.findViewById(id);
      if (filialCode == null) {
        break missingId;
      }

      id = R.id.som;
      MyTextView som = rootView.findViewById(id);
      if (som == null) {
        break missingId;
      }

      return new CreditIdItemBinding((CardView) rootView, clientName, creditId, creditSum,
          filialCode, som);
    }
    // id still holds the value tried last, so it names the view that was not found;
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
