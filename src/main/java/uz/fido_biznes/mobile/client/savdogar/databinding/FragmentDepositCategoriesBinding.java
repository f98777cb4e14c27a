/*
 * Binds the fragment_deposit_categories layout, a FrameLayout root with one RecyclerView. bind
 * finds the RecyclerView by id and builds the binding. If it is missing, bind throws a
 * NullPointerException carrying the id's resource name. Both inflate overloads inflate the layout
 * and pass its root to bind.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;

/** Auto-generated binding class. */
@Keep
@SuppressWarnings("all")
public final class FragmentDepositCategoriesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentDepositCategoriesBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDepositCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDepositCategoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_deposit_categories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDepositCategoriesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing RecyclerView is reported by name here rather than left null, since the field is
      // declared @NonNull.
      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after the child was found, so a wrong root type
      // surfaces as ClassCastException rather than as a missing-id message.
      return new FragmentDepositCategoriesBinding((FrameLayout) rootView, recyclerView);
    }
    // Only one id can fail in this method, so the message always names recyclerView's resource
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
