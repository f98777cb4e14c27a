/*
 * Binds the layout_linear_check layout, a LinearLayout root with a name text and a value text. The
 * inflate overloads and bind share one path. bind finds both text views by id and returns a holder
 * only when both exist, otherwise it throws with the name of the first missing id.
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

public final class LayoutLinearCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textValue;

  private LayoutLinearCheckBinding(@NonNull LinearLayout rootView, @NonNull TextView textName,
      @NonNull TextView textValue) {
    this.rootView = rootView;
    this.textName = textName;
    this.textValue = textValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinearCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinearCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while the root stays detached. Only a true attachToParent
    // adds it, and that requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_linear_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinearCheckBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is updated before each search, so a break carries out the id of whichever lookup failed.
    // If textName exists but textValue does not, the message names textValue.
    missingId: {
      id = R.id.textName;
      TextView textName = rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textValue;
      TextView textValue = rootView.findViewById(id);
      if (textValue == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. A root of another type fails with
      // ClassCastException after both lookups succeed.
      return new LayoutLinearCheckBinding((LinearLayout) rootView, textName, textValue);
    }
    // Turns the failed id into its package:type/entry name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
