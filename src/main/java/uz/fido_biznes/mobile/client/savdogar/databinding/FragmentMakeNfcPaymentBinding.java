/*
 * Binds the fragment_make_nfc_payment layout, which has a ConstraintLayout root holding an app bar
 * and a Lottie animation. The app bar is exposed as its own AppBarBinding instead of a raw view.
 * inflate creates the tree and calls bind. bind finds the app_bar view, wraps it through
 * AppBarBinding.bind, then finds the animation. It throws naming the first id it cannot find.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import uz.fido_biznes.mobile.client.savdogar.R;

public final class FragmentMakeNfcPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding built from the view with id app_bar; its own views are reached through its
   * fields.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LottieAnimationView lottieAnimation;

  /**
   * Private; bind supplies a finished nested binding and a non-null animation view.
   */
  private FragmentMakeNfcPaymentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarBinding appBar, @NonNull LottieAnimationView lottieAnimation) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.lottieAnimation = lottieAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMakeNfcPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMakeNfcPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the return value is the layout's own root for bind.
    View root = inflater.inflate(R.layout.fragment_make_nfc_payment, parent, false);
    // parent must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMakeNfcPaymentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.app_bar;
      // Looked up as a plain View because AppBarBinding.bind receives it and exposes the typed
      // views inside.
      View appBar = rootView.findViewById(R.id.app_bar);
      if (appBar == null) {
        break missingId;
      }
      // Runs only after app_bar is confirmed non-null, and before the next lookup changes id.
      AppBarBinding binding_appBar = AppBarBinding.bind(appBar);

      id = R.id.lottie_animation;
      LottieAnimationView lottieAnimation = rootView.findViewById(R.id.lottie_animation);
      if (lottieAnimation == null) {
        break missingId;
      }

      return new FragmentMakeNfcPaymentBinding((ConstraintLayout) rootView, binding_appBar,
          lottieAnimation);
    }
    // Names the missing id, either app_bar or lottie_animation, in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
