/*
 * Assigns the dialog's radioGroup field from the view with that id and throws if it is missing or
 * not a RadioGroup. unbind clears the field and throws if called a second time.
 */
package uz.fido_biznes.mobile.client.savdogar.dialogs;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import uz.fido_biznes.mobile.client.savdogar.R;

public class OperationsDialog_ViewBinding implements Unbinder {
  private OperationsDialog target;

  public OperationsDialog_ViewBinding(OperationsDialog target) {
    // Searches the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OperationsDialog_ViewBinding(OperationsDialog target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    OperationsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;
  }
}
