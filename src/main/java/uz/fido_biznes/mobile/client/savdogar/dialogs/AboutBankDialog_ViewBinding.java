/*
 * Connects an AboutBankDialog to its views. It looks up the back and share icons in a source view
 * and stores the back icon in the dialog's ivBack field. Clicks on both icons go to the dialog's
 * single onClick, which tells them apart by id. unbind undoes all of this so the views stop
 * referring to the dialog.
 */
package uz.fido_biznes.mobile.client.savdogar.dialogs;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;

public class AboutBankDialog_ViewBinding implements Unbinder {
  private AboutBankDialog target;

  private View ivBackView;
  private View ivShareView;

  public AboutBankDialog_ViewBinding(AboutBankDialog target) {
    // Searches the whole window's decor view, so the dialog's content must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AboutBankDialog_ViewBinding(final AboutBankDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, so a layout without ivBack fails
    // at bind time rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Debouncing drops a repeat click that arrives before the main thread has finished with the
    // first one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "method 'onClick'");
    ivShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AboutBankDialog target = this.target;
    // unbind works only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivShareView.setOnClickListener(null);
    ivShareView = null;
  }
}
