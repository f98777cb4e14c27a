/*
 * Views are looked up once, when the binding is built, and written straight into the dialog's
 * fields. unbind() is the only step that clears them. The one-argument constructor searches the
 * dialog window's decor view, so the dialog's content view must already be set or the lookups
 * throw.
 */
package uz.fido_biznes.mobile.client.savdogar.dialogs;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;

/**
 * Binds ChangeLanguageDialog's radio group and its four language buttons, and routes taps on
 * btn_choose to onClick().
 */
public class ChangeLanguageDialog_ViewBinding implements Unbinder {
  private ChangeLanguageDialog target;

  private View btnChooseView;

  public ChangeLanguageDialog_ViewBinding(ChangeLanguageDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLanguageDialog_ViewBinding(final ChangeLanguageDialog target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws as soon as the id is absent from the layout or its view is not
    // of the given class.
    target.radio_lang = Utils.findRequiredViewAsType(source, R.id.radio_lang, "field 'radio_lang'", RadioGroup.class);
    target.rad_uzb = Utils.findRequiredViewAsType(source, R.id.rad_uzb, "field 'rad_uzb'", RadioButton.class);
    target.rad_rus = Utils.findRequiredViewAsType(source, R.id.rad_rus, "field 'rad_rus'", RadioButton.class);
    target.rad_uzbek = Utils.findRequiredViewAsType(source, R.id.rad_uzbek, "field 'rad_uzbek'", RadioButton.class);
    target.rad_english = Utils.findRequiredViewAsType(source, R.id.rad_english, "field 'rad_english'", RadioButton.class);
    // btn_choose gets only a click handler, with no field.
    view = Utils.findRequiredView(source, R.id.btn_choose, "method 'onClick'");
    // Kept so that unbind() can reach this view again and remove its listener.
    btnChooseView = view;
    // The debouncing listener ignores repeated taps that come in quick succession, so onClick runs
    // once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeLanguageDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views, so a second unbind() call throws instead of running again.
    this.target = null;

    target.radio_lang = null;
    target.rad_uzb = null;
    target.rad_rus = null;
    target.rad_uzbek = null;
    target.rad_english = null;

    // Removing the listener drops its reference to the dialog.
    btnChooseView.setOnClickListener(null);
    btnChooseView = null;
  }
}
