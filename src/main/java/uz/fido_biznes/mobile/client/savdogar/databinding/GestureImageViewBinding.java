/*
 * Binds the gesture_image_view layout, whose whole content is a single ImageView. That view acts
 * as both the root and the exposed imageGesture. inflate loads it and passes the root to bind,
 * which needs no id lookups.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class GestureImageViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView imageGesture;

  private GestureImageViewBinding(@NonNull ImageView rootView, @NonNull ImageView imageGesture) {
    this.rootView = rootView;
    this.imageGesture = imageGesture;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static GestureImageViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it directly.
   */
  @NonNull
  public static GestureImageViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.gesture_image_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GestureImageViewBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path, so a null root is rejected here explicitly
    // instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is the image itself, so imageGesture and getRoot return the same object. A root of
    // any other class throws a ClassCastException.
    ImageView imageGesture = (ImageView) rootView;

    return new GestureImageViewBinding((ImageView) rootView, imageGesture);
  }
}
