/*
 * Wraps fragment_credit_operation_history, a screen with a LinearLayout root holding an app bar, a
 * HorizontalScrollView, three TextViews and a TableLayout. Both inflate overloads end in bind,
 * which resolves the six required ids one after another and creates the holder only when all
 * exist. Otherwise bind throws a NullPointerException naming the first id not found. No rows are
 * added to tlGridTable here; callers work with it through the field.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class FragmentCreditOperationHistoryBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final TextView priorityTextView;

  @NonNull
  public final TextView saldoTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TableLayout tlGridTable;

  /**
   * Each parameter arrives already null-checked by bind, which is the only caller.
   */
  private FragmentCreditOperationHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull HorizontalScrollView horizontalView,
      @NonNull TextView priorityTextView, @NonNull TextView saldoTextView,
      @NonNull TextView statusTextView, @NonNull TableLayout tlGridTable) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.horizontalView = horizontalView;
    this.priorityTextView = priorityTextView;
    this.saldoTextView = saldoTextView;
    this.statusTextView = statusTextView;
    this.tlGridTable = tlGridTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditOperationHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditOperationHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is always this layout's root, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.fragment_credit_operation_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditOperationHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.appBar;
      // findViewById searches the whole subtree under rootView, so a view counts as present even
      // when it is nested inside other containers.
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.horizontalView;
      HorizontalScrollView horizontalView = rootView.findViewById(id);
      if (horizontalView == null) {
        break missingId;
      }

      // These XML ids use underscores, as in priority_textView, while the fields drop them. Keep
      // both sides in step when editing either one.
      id = R.id.priority_textView;
      TextView priorityTextView = rootView.findViewById(id);
      if (priorityTextView == null) {
        break missingId;
      }

      id = R.id.saldo_textView;
      TextView saldoTextView = rootView.findViewById(id);
      if (saldoTextView == null) {
        break missingId;
      }

      id = R.id.status_textView;
      TextView statusTextView = rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tlGridTable;
      TableLayout tlGridTable = rootView.findViewById(id);
      if (tlGridTable == null) {
        break missingId;
      }

      return new FragmentCreditOperationHistoryBinding((LinearLayout) rootView, binding_appBar,
          horizontalView, priorityTextView, saldoTextView, statusTextView, tlGridTable);
    }
    // If only statusTextView is absent, the lookups before it succeed, id is R.id.status_textView,
    // and tlGridTable is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
