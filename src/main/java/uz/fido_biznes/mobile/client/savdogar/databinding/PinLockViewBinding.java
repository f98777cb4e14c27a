/*
 * Binds the pin_lock_view layout, a RelativeLayout root with two images and one MyTextView. bind
 * looks up the three children by id, and any missing one makes it throw with that id's name. The
 * relativeLayout field is the root itself rather than a separate child. Both inflate overloads end
 * in bind, so every holder goes through the same checks.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class PinLockViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  /**
   * Refers to the same object as rootView. bind assigns the root to it without a lookup, so it can
   * never be the missing view.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MyTextView textView;

  private PinLockViewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull ImageView imageView2, @NonNull RelativeLayout relativeLayout,
      @NonNull MyTextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.relativeLayout = relativeLayout;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PinLockViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PinLockViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root its layout params while it stays detached. A true attachToParent
    // then adds it, which requires a non-null parent.
    View root = inflater.inflate(R.layout.pin_lock_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PinLockViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before each lookup, so a break reports the first of imageView, imageView2 or
    // textView that is absent.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }

      // No id lookup here: the root is cast directly, so a root that is not a RelativeLayout
      // throws ClassCastException at this point, after both images were found.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.textView;
      MyTextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // rootView and relativeLayout are the same RelativeLayout, so both fields point to one view.
      return new PinLockViewBinding((RelativeLayout) rootView, imageView, imageView2,
          relativeLayout, textView);
    }
    // Only the three looked-up ids can reach this line, resolved to a resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
