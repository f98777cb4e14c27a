/*
 * Wraps the fragment_settings layout in an object that holds typed references to its views.
 * Callers either call inflate, which builds the view tree and passes its root to bind, or hand an
 * already inflated root straight to bind. bind looks up nine child views by id in a fixed order.
 * It builds the instance only when all nine are found, and otherwise throws naming the first id it
 * could not find. Every reference is final, so an instance only reflects the view tree it was
 * bound to.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * Root of the layout. bind casts the given view to FrameLayout, so a root of any other class
   * ends in a ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivRight;

  @NonNull
  public final LinearLayout linearLayoutCallCenter;

  @NonNull
  public final LinearLayout linearLayoutChangePassword;

  @NonNull
  public final LinearLayout linearLayoutEmail;

  @NonNull
  public final LinearLayout linearLayoutExit;

  @NonNull
  public final LinearLayout linearLayoutInfoBank;

  @NonNull
  public final LinearLayout linearLayoutPinCode;

  @NonNull
  public final Switch switchButton;

  @NonNull
  public final MyTextView tvNumber;

  /**
   * Private, so instances come only from bind, and only after every reference has been checked as
   * non-null.
   */
  private FragmentSettingsBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivRight,
      @NonNull LinearLayout linearLayoutCallCenter, @NonNull LinearLayout linearLayoutChangePassword,
      @NonNull LinearLayout linearLayoutEmail, @NonNull LinearLayout linearLayoutExit,
      @NonNull LinearLayout linearLayoutInfoBank, @NonNull LinearLayout linearLayoutPinCode,
      @NonNull Switch switchButton, @NonNull MyTextView tvNumber) {
    this.rootView = rootView;
    this.ivRight = ivRight;
    this.linearLayoutCallCenter = linearLayoutCallCenter;
    this.linearLayoutChangePassword = linearLayoutChangePassword;
    this.linearLayoutEmail = linearLayoutEmail;
    this.linearLayoutExit = linearLayoutExit;
    this.linearLayoutInfoBank = linearLayoutInfoBank;
    this.linearLayoutPinCode = linearLayoutPinCode;
    this.switchButton = switchButton;
    this.tvNumber = tvNumber;
  }

  /**
   * Returns the very FrameLayout that bind received.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root is not attached anywhere and gets no layout params from
   * a container.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is then added to it
   * directly.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false here and done on the next lines. This lets parent supply layout
    // params while the returned view stays the layout root that bind expects, rather than the
    // parent.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out of this block before any later lookup runs, so only the first
    // missing view is reported.
    missingId: {
      // findViewById searches rootView and its descendants and returns the first match it reaches,
      // so a duplicated id binds to whichever of those views is found first.
      id = R.id.ivRight;
      ImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.linearLayoutCallCenter;
      LinearLayout linearLayoutCallCenter = rootView.findViewById(id);
      if (linearLayoutCallCenter == null) {
        break missingId;
      }

      id = R.id.linearLayoutChangePassword;
      LinearLayout linearLayoutChangePassword = rootView.findViewById(id);
      if (linearLayoutChangePassword == null) {
        break missingId;
      }

      id = R.id.linearLayoutEmail;
      LinearLayout linearLayoutEmail = rootView.findViewById(id);
      if (linearLayoutEmail == null) {
        break missingId;
      }

      id = R.id.linearLayoutExit;
      LinearLayout linearLayoutExit = rootView.findViewById(id);
      if (linearLayoutExit == null) {
        break missingId;
      }

      id = R.id.linearLayoutInfoBank;
      LinearLayout linearLayoutInfoBank = rootView.findViewById(id);
      if (linearLayoutInfoBank == null) {
        break missingId;
      }

      id = R.id.linearLayoutPinCode;
      LinearLayout linearLayoutPinCode = rootView.findViewById(id);
      if (linearLayoutPinCode == null) {
        break missingId;
      }

      id = R.id.switchButton;
      Switch switchButton = rootView.findViewById(id);
      if (switchButton == null) {
        break missingId;
      }

      id = R.id.tvNumber;
      MyTextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      // Reached only when all nine lookups have succeeded.
      return new FragmentSettingsBinding((FrameLayout) rootView, ivRight, linearLayoutCallCenter,
          linearLayoutChangePassword, linearLayoutEmail, linearLayoutExit, linearLayoutInfoBank,
          linearLayoutPinCode, switchButton, tvNumber);
    }
    // Example: if linearLayoutEmail is absent, the first three lookups pass and the break leaves
    // id at R.id.linearLayoutEmail. The message then names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
