/*
 * Connects HomeActivity's view fields and click handling to its layout. The constructor looks up
 * each required view by ID and assigns it to the activity field. It wires five clickable views to
 * HomeActivity.onClick through debouncing listeners and keeps them here, so unbind can later
 * detach their listeners and clear every field it set. The constructor needs the activity's layout
 * to be in place already, and unbind may run only once per binding.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class HomeActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private HomeActivity target;

  /**
   * Held only so unbind can remove the click listener; the same holds for the next four fields.
   */
  private View imageViewView;

  private View ivAdditionalView;

  private View imageQrView;

  private View linearLayoutLanguageView;

  /**
   * Holds the nav_view_menu view, which is bound for clicks only and has no matching field on
   * HomeActivity.
   */
  private View view2;

  @UiThread
  public HomeActivity_ViewBinding(HomeActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeActivity_ViewBinding(final HomeActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error carrying the quoted description if the ID is
    // missing from source or the view has a different type. A layout change that drops or retypes
    // one of these IDs therefore breaks the activity as soon as it binds.
    target.nav_view = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'nav_view'", NavigationView.class);
    target.drawer_layout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer_layout'", DrawerLayout.class);
    // A view that has both a field and a click handler is found once, cast for the field, and then
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.imageView, "field 'imageView' and method 'onClick'");
    target.imageView = Utils.castView(view, R.id.imageView, "field 'imageView'", ImageView.class);
    imageViewView = view;
    // Every clickable view forwards to the same target.onClick. Telling the views apart is left to
    // that method, using the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.toolBAR = Utils.findRequiredViewAsType(source, R.id.toolBAR, "field 'toolBAR'", Toolbar.class);
    target.toolBAR2 = Utils.findRequiredViewAsType(source, R.id.toolBAR2, "field 'toolBAR2'", Toolbar.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
    view = Utils.findRequiredView(source, R.id.ivAdditional, "field 'ivAdditional' and method 'onClick'");
    target.ivAdditional = Utils.castView(view, R.id.ivAdditional, "field 'ivAdditional'", ImageView.class);
    ivAdditionalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.ivLogo, "field 'ivLogo'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.imageQr, "field 'imageQr' and method 'onClick'");
    target.imageQr = Utils.castView(view, R.id.imageQr, "field 'imageQr'", ImageView.class);
    imageQrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTitle, "field 'tvMainTitle'", MyTextView.class);
    target.relativeLayoutMain = Utils.findRequiredViewAsType(source, R.id.relativeLayoutMain, "field 'relativeLayoutMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.linearLayoutLanguage, "field 'linearLayoutLanguage' and method 'onClick'");
    target.linearLayoutLanguage = Utils.castView(view, R.id.linearLayoutLanguage, "field 'linearLayoutLanguage'", LinearLayout.class);
    linearLayoutLanguageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.textViewLanguage = Utils.findRequiredViewAsType(source, R.id.textViewLanguage, "field 'textViewLanguage'", MyTextView.class);
    target.imageLanguage = Utils.findRequiredViewAsType(source, R.id.imageLanguage, "field 'imageLanguage'", ImageView.class);
    // Looked up only for its click handler; this view is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.nav_view_menu, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeActivity target = this.target;
    // A second call finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields means the activity no longer references any views after unbind.
    target.nav_view = null;
    target.drawer_layout = null;
    target.imageView = null;
    target.toolBAR = null;
    target.toolBAR2 = null;
    target.tvTitle = null;
    target.ivAdditional = null;
    target.ivLogo = null;
    target.imageQr = null;
    target.tvMainTitle = null;
    target.relativeLayoutMain = null;
    target.linearLayoutLanguage = null;
    target.textViewLanguage = null;
    target.imageLanguage = null;

    // The listeners are removed because each anonymous listener still holds the activity through
    // target.
    imageViewView.setOnClickListener(null);
    imageViewView = null;
    ivAdditionalView.setOnClickListener(null);
    ivAdditionalView = null;
    imageQrView.setOnClickListener(null);
    imageQrView = null;
    linearLayoutLanguageView.setOnClickListener(null);
    linearLayoutLanguageView = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
