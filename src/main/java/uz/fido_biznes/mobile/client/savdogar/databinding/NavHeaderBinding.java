/*
 * Binds the nav_header layout, a FrameLayout root holding one ImageView. Inflating via either
 * overload, or binding an existing root, ends in bind, which finds the image by id or throws
 * naming album_art.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView albumArt;

  private NavHeaderBinding(@NonNull FrameLayout rootView, @NonNull ImageView albumArt) {
    this.rootView = rootView;
    this.albumArt = albumArt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params here. Attaching happens below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Only one lookup, so a break always means R.id.album_art was not found under the root.
    missingId: {
      id = R.id.album_art;
      ImageView albumArt = rootView.findViewById(id);
      if (albumArt == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root. A root of another type fails with ClassCastException
      // even though the image was found.
      return new NavHeaderBinding((FrameLayout) rootView, albumArt);
    }
    // Resolves the id to its package:type/entry name to put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
