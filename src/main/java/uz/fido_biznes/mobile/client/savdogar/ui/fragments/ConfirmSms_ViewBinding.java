/*
 * Wires ConfirmSms to its layout. The constructor looks up the confirm button, the keypad
 * RecyclerView and the five code boxes by id, stores them in the fragment, and routes confirm
 * clicks to onClick. unbind() releases them all. The confirm view is looked up once, serves both
 * the btnConfirm field and the listener, and is kept in btnConfirmView so unbind can remove that
 * listener.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;

public class ConfirmSms_ViewBinding implements Unbinder {
  private ConfirmSms target;

  private View btnConfirmView;

  public ConfirmSms_ViewBinding(final ConfirmSms target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onClick'");
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", MyButton.class);
    btnConfirmView = view;
    // Repeat clicks are ignored until the current one has been handled, so a double tap does not
    // submit the code twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.et_1 = Utils.findRequiredViewAsType(source, R.id.et_1, "field 'et_1'", EditText.class);
    target.et_2 = Utils.findRequiredViewAsType(source, R.id.et_2, "field 'et_2'", EditText.class);
    target.et_3 = Utils.findRequiredViewAsType(source, R.id.et_3, "field 'et_3'", EditText.class);
    target.et_4 = Utils.findRequiredViewAsType(source, R.id.et_4, "field 'et_4'", EditText.class);
    target.et_5 = Utils.findRequiredViewAsType(source, R.id.et_5, "field 'et_5'", EditText.class);
  }

  @Override
  public void unbind() {
    ConfirmSms target = this.target;
    // Unbinding twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.recyclerView = null;
    target.et_1 = null;
    target.et_2 = null;
    target.et_3 = null;
    target.et_4 = null;
    target.et_5 = null;

    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
