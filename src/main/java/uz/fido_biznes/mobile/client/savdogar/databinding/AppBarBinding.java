/*
 * Binds a reusable app bar layout whose root is an AppBarLayout holding a toolbar, a title and
 * three image views. inflate creates the tree and passes it to bind. bind looks up the five
 * children in order and throws on the first missing one, or else returns the holder whose fields
 * callers use directly.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class AppBarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final ImageView ivAdditional;

  @NonNull
  public final ImageView ivAdditional2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final Toolbar toolBAR2;

  @NonNull
  public final MyTextView tvTitle;

  /**
   * Private; bind is the only caller and has already confirmed each view is present.
   */
  private AppBarBinding(@NonNull AppBarLayout rootView, @NonNull ImageView ivAdditional,
      @NonNull ImageView ivAdditional2, @NonNull ImageView ivBack, @NonNull Toolbar toolBAR2,
      @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.ivAdditional = ivAdditional;
    this.ivAdditional2 = ivAdditional2;
    this.ivBack = ivBack;
    this.toolBAR2 = toolBAR2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the bar is not attached and gets no container LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false keeps the inflater from attaching; when a parent is given it is used for LayoutParams
    // only.
    View root = inflater.inflate(R.layout.app_bar, parent, false);
    // A true flag needs a non-null parent, since addView runs on it unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a break leaves the block it names the view that could
    // not be found.
    int id;
    // Lookup order is ivAdditional, ivAdditional2, ivBack, toolBAR2, tvTitle; only the first
    // absent one is reported.
    missingId: {
      id = R.id.ivAdditional;
      ImageView ivAdditional = rootView.findViewById(id);
      if (ivAdditional == null) {
        break missingId;
      }

      id = R.id.ivAdditional2;
      ImageView ivAdditional2 = rootView.findViewById(id);
      if (ivAdditional2 == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.toolBAR2;
      Toolbar toolBAR2 = rootView.findViewById(id);
      if (toolBAR2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to AppBarLayout only here, after every child was found.
      return new AppBarBinding((AppBarLayout) rootView, ivAdditional, ivAdditional2, ivBack,
          toolBAR2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
