/*
 * Wraps the inflated dialog_choose_rate layout in one object whose fields give typed access to its
 * views: a LinearLayout root, two MyButton views and a RecyclerView. Both inflate overloads end in
 * bind, and a caller that already has the inflated view can call bind directly. bind finds every
 * child by id before the constructor runs, so a finished binding never has a null field. If a view
 * is missing, bind throws an exception that names its id.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public final class DialogChooseRateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btnCancel;

  @NonNull
  public final MyButton btnChoose;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private DialogChooseRateBinding(@NonNull LinearLayout rootView, @NonNull MyButton btnCancel,
      @NonNull MyButton btnChoose, @NonNull LinearLayout mainLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnChoose = btnChoose;
    this.mainLayout = mainLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseRateBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root gets no layout params from a container and
    // the caller must add it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand below instead. A
    // true attachToParent therefore needs a non-null parent, and a null parent is only usable with
    // false.
    View root = inflater.inflate(R.layout.dialog_choose_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseRateBinding bind(@NonNull View rootView) {
    // id keeps the view that was not found when the block is left early.
    int id;
    missingId: {
      id = R.id.btnCancel;
      MyButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnChoose;
      MyButton btnChoose = rootView.findViewById(id);
      if (btnChoose == null) {
        break missingId;
      }

      // mainLayout is not looked up by id. It is the root view cast to LinearLayout, so mainLayout
      // and getRoot() return the same object. This cast runs before the recyclerView lookup, so a
      // root of another type fails here first.
      LinearLayout mainLayout = (LinearLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The constructor's argument order must match its parameters. btnCancel and btnChoose share
      // a type, so swapping them would still compile.
      return new DialogChooseRateBinding((LinearLayout) rootView, btnCancel, btnChoose, mainLayout,
          recyclerView);
    }
    // Runs only after a break. getResourceName turns the failed id into its full resource name for
    // the message, so a missing recyclerView is reported by its package-qualified name rather than
    // a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
