/*
 * Holds typed references to the views of the fragment_success_payment layout, which is rooted at a
 * RelativeLayout. inflate loads the layout and routes its root through bind. bind looks up seven
 * child views by id and throws naming the first one it cannot find. One field, relativeLayout,
 * takes no lookup: bind fills it with the root itself, so it and getRoot refer to the same object.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class FragmentSuccessPaymentBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout twice: once for relativeLayout and once for this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MyButton btnHome;

  @NonNull
  public final LottieAnimationView ivAnimation;

  @NonNull
  public final LinearLayout linearLayoutButtons;

  @NonNull
  public final LinearLayout linearPaymentInfo;

  @NonNull
  public final LinearLayout linearShare;

  /**
   * Same object as rootView, so changes made through either reference affect a single view.
   */
  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final MyTextView tvMessage;

  @NonNull
  public final MyTextView tvOperation;

  private FragmentSuccessPaymentBinding(@NonNull RelativeLayout rootView,
      @NonNull MyButton btnHome, @NonNull LottieAnimationView ivAnimation,
      @NonNull LinearLayout linearLayoutButtons, @NonNull LinearLayout linearPaymentInfo,
      @NonNull LinearLayout linearShare, @NonNull RelativeLayout relativeLayout,
      @NonNull MyTextView tvMessage, @NonNull MyTextView tvOperation) {
    this.rootView = rootView;
    this.btnHome = btnHome;
    this.ivAnimation = ivAnimation;
    this.linearLayoutButtons = linearLayoutButtons;
    this.linearPaymentInfo = linearPaymentInfo;
    this.linearShare = linearShare;
    this.relativeLayout = relativeLayout;
    this.tvMessage = tvMessage;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, since the root is added to it directly.
   */
  @NonNull
  public static FragmentSuccessPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the returned view as the layout root for bind. Adding it to parent is
    // done separately below.
    View root = inflater.inflate(R.layout.fragment_success_payment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessPaymentBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the exception.
    int id;
    // Each failed check breaks out before later lookups run, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.btnHome;
      MyButton btnHome = rootView.findViewById(id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.ivAnimation;
      LottieAnimationView ivAnimation = rootView.findViewById(id);
      if (ivAnimation == null) {
        break missingId;
      }

      id = R.id.linearLayoutButtons;
      LinearLayout linearLayoutButtons = rootView.findViewById(id);
      if (linearLayoutButtons == null) {
        break missingId;
      }

      id = R.id.linearPaymentInfo;
      LinearLayout linearPaymentInfo = rootView.findViewById(id);
      if (linearPaymentInfo == null) {
        break missingId;
      }

      id = R.id.linearShare;
      LinearLayout linearShare = rootView.findViewById(id);
      if (linearShare == null) {
        break missingId;
      }

      // This field needs no findViewById because the root is reused. As a result id is not
      // updated, and a missing view is never reported under relativeLayout. A root of another
      // class throws a ClassCastException here, before tvMessage is checked.
      RelativeLayout relativeLayout = (RelativeLayout) rootView;

      id = R.id.tvMessage;
      MyTextView tvMessage = rootView.findViewById(id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      MyTextView tvOperation = rootView.findViewById(id);
      if (tvOperation == null) {
        break missingId;
      }

      // The root is passed twice: as rootView and, through relativeLayout, as a view field.
      return new FragmentSuccessPaymentBinding((RelativeLayout) rootView, btnHome, ivAnimation,
          linearLayoutButtons, linearPaymentInfo, linearShare, relativeLayout, tvMessage,
          tvOperation);
    }
    // Example: with linearShare absent, btnHome through linearPaymentInfo pass, the break leaves
    // id at R.id.linearShare, and the message names linearShare.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
