/*
 * Binds the recycler_limits layout, whose root is a SwipeLayout from the daimajia swipe library
 * holding edit, trash and ivMore images and a name label. inflate builds the tree and bind
 * resolves the four children by id. The swipe field is the root itself rather than a looked-up
 * child. The result exposes both the root and the labelled children as final fields.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daimajia.swipe.SwipeLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class RecyclerLimitsBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView edit;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final ImageView trash;

  @NonNull
  public final MyTextView tvName;

  private RecyclerLimitsBinding(@NonNull SwipeLayout rootView, @NonNull ImageView edit,
      @NonNull ImageView ivMore, @NonNull SwipeLayout swipe, @NonNull ImageView trash,
      @NonNull MyTextView tvName) {
    this.rootView = rootView;
    this.edit = edit;
    this.ivMore = ivMore;
    this.swipe = swipe;
    this.trash = trash;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the SwipeLayout root itself rather than parent. A true attachToParent
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.recycler_limits, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerLimitsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit;
      ImageView edit = (ImageView) rootView.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // No lookup or null check is needed because swipe is the root. The swipe field and getRoot
      // therefore return the same object, and this cast fails only if the root is not a
      // SwipeLayout.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.trash;
      ImageView trash = (ImageView) rootView.findViewById(id);
      if (trash == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = (MyTextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new RecyclerLimitsBinding((SwipeLayout) rootView, edit, ivMore, swipe, trash, tvName);
    }
    // id still holds the last failed lookup; the swipe step never changes it, so a missing trash
    // view is reported as trash, not as the root.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
