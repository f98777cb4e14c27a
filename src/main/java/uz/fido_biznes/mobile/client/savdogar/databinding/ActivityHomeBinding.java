/*
 * Holds typed references to the views of the home screen layout, whose root is a DrawerLayout.
 * Either inflate overload builds the view tree and passes it to bind. bind looks up each required
 * child by ID and stops at the first one it cannot find, throwing with that ID's resource name.
 * Otherwise it builds the holder. Callers then read the public final fields and reach the root
 * through getRoot.
 */
package uz.fido_biznes.mobile.client.savdogar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.navigation.NavigationView;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public final class ActivityHomeBinding implements ViewBinding {
  /**
   * Same object as drawerLayout, because bind passes the root view for both, so getRoot and
   * drawerLayout return one instance.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout homeContainer;

  @NonNull
  public final ImageView imageLanguage;

  @NonNull
  public final ImageView imageQr;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivAdditional;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout linearLayoutLanguage;

  /**
   * Bound from the layout ID nav_view, the only field in this holder whose ID name differs from
   * the field name.
   */
  @NonNull
  public final NavigationView navView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout relativeLayoutMain;

  @NonNull
  public final MyTextView textViewLanguage;

  @NonNull
  public final Toolbar toolBAR;

  @NonNull
  public final Toolbar toolBAR2;

  @NonNull
  public final MyTextView tvMainTitle;

  @NonNull
  public final MyTextView tvTitle;

  /**
   * Private, so instances only come from bind, which has already checked every reference; the
   * constructor stores them as given with no checks of its own.
   */
  private ActivityHomeBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FrameLayout homeContainer, @NonNull ImageView imageLanguage,
      @NonNull ImageView imageQr, @NonNull ImageView imageView, @NonNull ImageView ivAdditional,
      @NonNull ImageView ivBack, @NonNull ImageView ivLogo,
      @NonNull LinearLayout linearLayoutLanguage, @NonNull NavigationView navView,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout relativeLayoutMain,
      @NonNull MyTextView textViewLanguage, @NonNull Toolbar toolBAR, @NonNull Toolbar toolBAR2,
      @NonNull MyTextView tvMainTitle, @NonNull MyTextView tvTitle) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.homeContainer = homeContainer;
    this.imageLanguage = imageLanguage;
    this.imageQr = imageQr;
    this.imageView = imageView;
    this.ivAdditional = ivAdditional;
    this.ivBack = ivBack;
    this.ivLogo = ivLogo;
    this.linearLayoutLanguage = linearLayoutLanguage;
    this.navView = navView;
    this.relativeLayout = relativeLayout;
    this.relativeLayoutMain = relativeLayoutMain;
    this.textViewLanguage = textViewLanguage;
    this.toolBAR = toolBAR;
    this.toolBAR2 = toolBAR2;
    this.tvMainTitle = tvMainTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere.
   */
  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself. A parent, when given, is
    // still used to build the root's LayoutParams, and attaching is done just below through
    // addView.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects rootView to be the DrawerLayout root of this layout; any other root type fails the
   * first cast with ClassCastException before any child is looked up.
   */
  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    DrawerLayout drawerLayout = (DrawerLayout) rootView;

    // id is set before each lookup so that, when a break leaves the block, it still holds the ID
    // that was not found.
    int id;
    // Lookups run in field order, and the first absent view ends the block, so later IDs are never
    // tried and only one missing ID is ever reported.
    missingId: {
      id = R.id.homeContainer;
      FrameLayout homeContainer = rootView.findViewById(id);
      if (homeContainer == null) {
        break missingId;
      }

      id = R.id.imageLanguage;
      ImageView imageLanguage = rootView.findViewById(id);
      if (imageLanguage == null) {
        break missingId;
      }

      id = R.id.imageQr;
      ImageView imageQr = rootView.findViewById(id);
      if (imageQr == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.ivAdditional;
      ImageView ivAdditional = rootView.findViewById(id);
      if (ivAdditional == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.linearLayoutLanguage;
      LinearLayout linearLayoutLanguage = rootView.findViewById(id);
      if (linearLayoutLanguage == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = rootView.findViewById(id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.relativeLayoutMain;
      RelativeLayout relativeLayoutMain = rootView.findViewById(id);
      if (relativeLayoutMain == null) {
        break missingId;
      }

      id = R.id.textViewLanguage;
      MyTextView textViewLanguage = rootView.findViewById(id);
      if (textViewLanguage == null) {
        break missingId;
      }

      id = R.id.toolBAR;
      Toolbar toolBAR = rootView.findViewById(id);
      if (toolBAR == null) {
        break missingId;
      }

      id = R.id.toolBAR2;
      Toolbar toolBAR2 = rootView.findViewById(id);
      if (toolBAR2 == null) {
        break missingId;
      }

      id = R.id.tvMainTitle;
      MyTextView tvMainTitle = rootView.findViewById(id);
      if (tvMainTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      MyTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups found a view; the root is cast again and
      // passed as both rootView and drawerLayout.
      return new ActivityHomeBinding((DrawerLayout) rootView, drawerLayout, homeContainer,
          imageLanguage, imageQr, imageView, ivAdditional, ivBack, ivLogo, linearLayoutLanguage,
          navView, relativeLayout, relativeLayoutMain, textViewLanguage, toolBAR, toolBAR2,
          tvMainTitle, tvTitle);
    }
    // getResourceName gives a package:id/entry string, so a missing imageQr yields a message
    // ending in id/imageQr.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
