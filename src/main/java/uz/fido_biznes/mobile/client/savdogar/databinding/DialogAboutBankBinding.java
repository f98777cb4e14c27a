/*
 * Gives typed access to the dialog_about_bank layout, whose LinearLayout root contains two
 * ImageViews, a Toolbar and a MyTextView title. Both inflate overloads end in bind, which checks
 * the four children by id in a fixed order and builds the binding only when all of them exist.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

@SuppressWarnings("unused")
public final class DialogAboutBankBinding implements ViewBinding {
  /**
   * Held as LinearLayout because bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final Toolbar toolBAR2;

  @NonNull
  public final MyTextView tvTitle;

  private DialogAboutBankBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivShare, @NonNull Toolbar toolBAR2, @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivShare = ivShare;
    this.toolBAR2 = toolBAR2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAboutBankBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root is detached and receives no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAboutBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind requires; with
    // true it would return parent. addView then attaches it, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_about_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAboutBankBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivShare;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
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

      return new DialogAboutBankBinding((LinearLayout) rootView, ivBack, ivShare, toolBAR2,
          tvTitle);
    }
    // Example: if ivShare is absent, the block is left with id equal to R.id.ivShare. toolBAR2 and
    // tvTitle are never searched, and the message names ivShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
