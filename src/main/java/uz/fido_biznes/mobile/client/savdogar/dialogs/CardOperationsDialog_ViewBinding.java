/*
 * Binds a CardOperationsDialog to its layout. Seven views are looked up in the source view and
 * stored in the dialog's fields, and both buttons forward debounced clicks to the dialog's
 * onClick. unbind reverses this once, clearing the fields and the button listeners.
 */
package uz.fido_biznes.mobile.client.savdogar.dialogs;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class CardOperationsDialog_ViewBinding implements Unbinder {
  private CardOperationsDialog target;

  private View btn1View;
  private View btn2View;

  public CardOperationsDialog_ViewBinding(CardOperationsDialog target) {
    // Searches the window's decor view. The dialog's constructor instead binds its inflated layout
    // through the two-argument constructor.
    this(target, target.getWindow().getDecorView());
  }

  public CardOperationsDialog_ViewBinding(final CardOperationsDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", MyTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", MyTextView.class);
    // Each button is first found untyped because the same view is both cast into a field and given
    // a click listener; castView throws if the view is not a MyButton.
    view = Utils.findRequiredView(source, R.id.btn1, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.btn1, "field 'btn1'", MyButton.class);
    btn1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn2, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.btn2, "field 'btn2'", MyButton.class);
    btn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // onCreate may hide these three views, but they must still exist in the layout, or binding
    // throws.
    target.etText = Utils.findRequiredViewAsType(source, R.id.etText, "field 'etText'", MyEditText.class);
    target.text_input = Utils.findRequiredViewAsType(source, R.id.text_input, "field 'text_input'", TextInputLayout.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    CardOperationsDialog target = this.target;
    // unbind works only once; a second call throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.btn1 = null;
    target.btn2 = null;
    target.etText = null;
    target.text_input = null;
    target.radioGroup = null;

    btn1View.setOnClickListener(null);
    btn1View = null;
    btn2View.setOnClickListener(null);
    btn2View = null;
  }
}
