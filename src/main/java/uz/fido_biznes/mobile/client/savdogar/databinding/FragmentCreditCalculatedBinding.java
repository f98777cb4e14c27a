/*
 * Binds the fragment_credit_calculated layout, a LinearLayout root with an app bar, six text
 * views, a HorizontalScrollView and three TableLayouts. Either inflate overload delegates to bind,
 * which resolves each child by ID and wraps the app bar view in its own nested binding. It creates
 * the instance only when every lookup succeeds. Callers then reach the tables and text views
 * directly through public final fields, which this class never writes to after construction.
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

public final class FragmentCreditCalculatedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding returned by AppBarBinding.bind for the view found under R.id.appBar, not
   * that raw View.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final TextView companyTextView;

  /**
   * Fields named in camelCase map to snake-style IDs, e.g. departmentTextView to
   * R.id.department_textView. Renaming an ID in the layout requires changing the matching constant
   * in bind.
   */
  @NonNull
  public final TextView departmentTextView;

  @NonNull
  public final HorizontalScrollView horizontalView;

  @NonNull
  public final TextView priorityTextView;

  @NonNull
  public final TextView saldoTextView;

  @NonNull
  public final TextView statusTextView;

  @NonNull
  public final TableLayout tab2;

  @NonNull
  public final TableLayout tab3;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TableLayout tlGridTable;

  private FragmentCreditCalculatedBinding(@NonNull LinearLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull TextView companyTextView,
      @NonNull TextView departmentTextView, @NonNull HorizontalScrollView horizontalView,
      @NonNull TextView priorityTextView, @NonNull TextView saldoTextView,
      @NonNull TextView statusTextView, @NonNull TableLayout tab2, @NonNull TableLayout tab3,
      @NonNull TextView textView, @NonNull TableLayout tlGridTable) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.companyTextView = companyTextView;
    this.departmentTextView = departmentTextView;
    this.horizontalView = horizontalView;
    this.priorityTextView = priorityTextView;
    this.saldoTextView = saldoTextView;
    this.statusTextView = statusTextView;
    this.tab2 = tab2;
    this.tab3 = tab3;
    this.textView = textView;
    this.tlGridTable = tlGridTable;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreditCalculatedBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreditCalculatedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind always sees this layout's root. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_credit_calculated, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreditCalculatedBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.appBar;
      // Fetched as a plain View rather than cast, because it is handed on to AppBarBinding.bind. A
      // null result is still reported like any other missing view.
      View appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so anything AppBarBinding.bind throws leaves this
      // method first. It also pre-empts any missing-ID report for the views checked below.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.company_textView;
      TextView companyTextView = (TextView) rootView.findViewById(id);
      if (companyTextView == null) {
        break missingId;
      }

      id = R.id.department_textView;
      TextView departmentTextView = (TextView) rootView.findViewById(id);
      if (departmentTextView == null) {
        break missingId;
      }

      id = R.id.horizontalView;
      HorizontalScrollView horizontalView = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalView == null) {
        break missingId;
      }

      id = R.id.priority_textView;
      TextView priorityTextView = (TextView) rootView.findViewById(id);
      if (priorityTextView == null) {
        break missingId;
      }

      id = R.id.saldo_textView;
      TextView saldoTextView = (TextView) rootView.findViewById(id);
      if (saldoTextView == null) {
        break missingId;
      }

      id = R.id.status_textView;
      TextView statusTextView = (TextView) rootView.findViewById(id);
      if (statusTextView == null) {
        break missingId;
      }

      id = R.id.tab2;
      TableLayout tab2 = (TableLayout) rootView.findViewById(id);
      if (tab2 == null) {
        break missingId;
      }

      id = R.id.tab3;
      TableLayout tab3 = (TableLayout) rootView.findViewById(id);
      if (tab3 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tlGridTable;
      TableLayout tlGridTable = (TableLayout) rootView.findViewById(id);
      if (tlGridTable == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. The cast requires the layout root
      // to be a LinearLayout.
      return new FragmentCreditCalculatedBinding((LinearLayout) rootView, binding_appBar,
          companyTextView, departmentTextView, horizontalView, priorityTextView, saldoTextView,
          statusTextView, tab2, tab3, textView, tlGridTable);
    }
    // Converts the failing id into its resource name. For example, with tab2 present but tab3
    // absent, the message ends with the name for id/tab3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
