/*
 * Wraps the inflated dialog_exit layout: a LinearLayout root with two MyButton views and two
 * MyTextView views. The inflate overloads produce the view and pass it to bind, which finds the
 * four children in a fixed order before building the object. A missing child stops bind with an
 * exception naming that id, so each field of a returned binding is set.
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
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MyButton btn1;

  @NonNull
  public final MyButton btn2;

  @NonNull
  public final MyTextView tvDescription;

  @NonNull
  public final MyTextView tvTitle;

  private DialogExitBinding(@NonNull LinearLayout rootView, @NonNull MyButton btn1,
      @NonNull MyButton btn2, @NonNull MyTextView tvDescription, @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no container layout params until the caller adds
    // it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. When attachToParent is true the view is added here by hand, so
    // that case needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    // id keeps the view that was not found when the block is left early.
    int id;
    missingId: {
      // The lookups run in field order, and only the first absent view is reported. For example, a
      // layout that lacks both btn2 and tvTitle names btn2.
      id = R.id.btn1;
      MyButton btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      MyButton btn2 = rootView.findViewById(id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      // findViewById returns the type of the variable it is assigned to. If the view with this id
      // is not a MyTextView, the assignment throws a ClassCastException rather than returning
      // null.
      MyTextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // btn1 and btn2 share a type, as do tvDescription and tvTitle, so swapped arguments would
      // compile and wire the wrong view to a field.
      return new DialogExitBinding((LinearLayout) rootView, btn1, btn2, tvDescription, tvTitle);
    }
    // Reached only through a break. The message carries the full resource name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
