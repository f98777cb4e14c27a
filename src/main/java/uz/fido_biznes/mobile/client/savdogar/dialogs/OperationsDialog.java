/*
 * Lets the user pick one option from a radio group and reports the choice. onCreate runs before
 * the dialog is first shown and installs a listener on the group. That listener builds a map with
 * the checked button's child index under "position" and its label under "msg", passes it to the
 * registered OnDismissDialogListener, and closes the dialog. The listener must be set through
 * onDismissDialogOperation before a choice is made.
 */
package uz.fido_biznes.mobile.client.savdogar.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OnDismissDialogListener;

public class OperationsDialog extends Dialog {

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    private OnDismissDialogListener dismissDialogListener;



    public OperationsDialog(Context context) {
        super(context, R.style.Theme_Dialog);
        View view = View.inflate(context, R.layout.dialog_operations, null);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        if (getWindow() != null)
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        setCancelable(true);
        setCanceledOnTouchOutside(true);

    }
    public void onDismissDialogOperation(OnDismissDialogListener dismissDialogListener) {
        this.dismissDialogListener=dismissDialogListener;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                RadioButton checkedRadioButton = findViewById(checkedId);
                String msg = checkedRadioButton.getText().toString();
                // The index counts every child of the group, not only radio buttons; the third
                // child gives "2".
                int position = group.indexOfChild(checkedRadioButton);

                HashMap<String, String> itemList = new HashMap<>();
                itemList.put("position", String.valueOf(position));
                itemList.put("msg", msg);

                // Called before dismiss, so the caller receives the choice while the dialog is
                // still open.
                dismissDialogListener.onDismissListener(itemList);

                dismiss();
            }

        });
    }

}
