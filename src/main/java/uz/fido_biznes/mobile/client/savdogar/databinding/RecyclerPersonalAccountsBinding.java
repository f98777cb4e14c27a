/*
 * Inflates the recycler_personal_accounts layout, whose root is a SwipeLayout, and keeps
 * references to its ImageView children ivLogo, ivMore and trash and to its MyTextView children
 * tvName and tvPersonalAccount. Both inflate overloads end in bind, which looks up each child by
 * ID and builds the instance through the private constructor. The swipe field is not a separate
 * child: it is the same object as the root that getRoot returns.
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

public final class RecyclerPersonalAccountsBinding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final SwipeLayout swipe;

  @NonNull
  public final ImageView trash;

  @NonNull
  public final MyTextView tvName;

  @NonNull
  public final MyTextView tvPersonalAccount;

  private RecyclerPersonalAccountsBinding(@NonNull SwipeLayout rootView, @NonNull ImageView ivLogo,
      @NonNull ImageView ivMore, @NonNull SwipeLayout swipe, @NonNull ImageView trash,
      @NonNull MyTextView tvName, @NonNull MyTextView tvPersonalAccount) {
    this.rootView = rootView;
    this.ivLogo = ivLogo;
    this.ivMore = ivMore;
    this.swipe = swipe;
    this.trash = trash;
    this.tvName = tvName;
    this.tvPersonalAccount = tvPersonalAccount;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerPersonalAccountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerPersonalAccountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so bind gets the SwipeLayout root and not parent. A true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.recycler_personal_accounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerPersonalAccountsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if ivLogo and ivMore are found but trash is not, the break leaves id at
    // R.id.trash, and tvName and tvPersonalAccount are never searched.
    missingId: {
      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // swipe is the root view itself, so it needs no lookup and no null check. The cast throws
      // ClassCastException when the root is not a SwipeLayout, before trash is looked up.
      SwipeLayout swipe = (SwipeLayout) rootView;

      id = R.id.trash;
      ImageView trash = rootView.findViewById(id);
      if (trash == null) {
        break missingId;
      }

      id = R.id.tvName;
      MyTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPersonalAccount;
      MyTextView tvPersonalAccount = rootView.findViewById(id);
      if (tvPersonalAccount == null) {
        break missingId;
      }

      // Both the root and swipe arguments are the same object, so getRoot() and swipe always refer
      // to one view.
      return new RecyclerPersonalAccountsBinding((SwipeLayout) rootView, ivLogo, ivMore, swipe,
          trash, tvName, tvPersonalAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
