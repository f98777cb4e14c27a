/*
 * Binds the recycler_main_operations layout: a RelativeLayout root with two ImageViews and two
 * MyTextView labels. Each inflate overload creates the tree and hands it to bind. bind resolves
 * the four children by id and creates an instance with final fields only if all are present. The
 * relativeLayout field is the root itself, so it is never looked up and can never be reported
 * missing.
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

public final class RecyclerMainOperationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivNext;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MyTextView tvDescription;

  @NonNull
  public final MyTextView tvName;

  private RecyclerMainOperationsBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView ivNext,
      @NonNull RelativeLayout relativeLayout, @NonNull MyTextView tvDescription,
      @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivNext = ivNext;
    this.relativeLayout = relativeLayout;
    this.tvDescription = tvDescription;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerMainOperationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerMainOperationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params. The returned view is the root, which
    // is added to parent by hand when attachToParent is true, and that case needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.recycler_main_operations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerMainOperationsBinding bind(@NonNull View rootView) {
    int id;
    // All four id lookups share one failure exit. After a break, id names the child that was not
    // found, and the code after the block reports it.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivNext;
      ImageView ivNext = (ImageView) rootView.findViewById(id);
      if (ivNext == null) {
        break missingId;
      }

      // relativeLayout and getRoot refer to the same object; the cast fails with
      // ClassCastException if the top element is not a RelativeLayout.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.tvDescription;
      MyTextView tvDescription = (MyTextView) rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = (MyTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new RecyclerMainOperationsBinding((RelativeLayout) rootView, imageView, ivNext,
          relativeLayout, tvDescription, tvName);
    }
    // For example, if tvDescription is missing, imageView and ivNext are found first. The root
    // cast is not a lookup and leaves id unchanged, so the message names tvDescription.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
