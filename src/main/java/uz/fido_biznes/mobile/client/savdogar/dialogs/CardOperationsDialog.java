/*
 * Shows one confirm-or-cancel dialog for a card action chosen by an operation string, and reports
 * the user's answer through an OnDismissDialogListener. The constructor binds the views and makes
 * the dialog cancelable. onCreate, which runs on first show, sets the title and button text and
 * decides which of the description, name input and reason radio group stay visible. The confirm
 * button builds a result string, hands it to the listener and closes the dialog.
 */
package uz.fido_biznes.mobile.client.savdogar.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OnDismissDialogListener;

public class CardOperationsDialog extends Dialog {
    private Context context;
    private Fragment fragment;
    @BindView(R.id.tvTitle)
    MyTextView tvTitle;
    @BindView(R.id.tvDescription)
    MyTextView tvDescription;
    @BindView(R.id.btn1)
    MyButton btn1;
    @BindView(R.id.btn2)
    MyButton btn2;
    @BindView(R.id.etText)
    MyEditText etText;

    @BindView(R.id.text_input)
    TextInputLayout text_input;

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    /**
     * Expected values are make_default, rename_card, unblock_card, delete_card or block_card. Any
     * other non-null value leaves the layout's defaults untouched, and null makes the string
     * switch in onCreate throw NullPointerException.
     */
    private String operation;
    private OnDismissDialogListener dismissDialogListener;

    /**
     * The confirm path calls this listener without a null check, so it must be registered before
     * the user taps btn2.
     */
    public void onDismissDialogOperation(OnDismissDialogListener dismissDialogListener) {
        this.dismissDialogListener = dismissDialogListener;
    }

    public CardOperationsDialog(Fragment fragment, Context context, String operation) {
        super(context, R.style.Theme_Dialog);
        this.operation = operation;
        this.context = context;
        this.fragment = fragment;
        View view = View.inflate(context, R.layout.dialog_card_operations, null);
        ButterKnife.bind(this, view);
        setCanceledOnTouchOutside(true);
        setContentView(view);
        if (getWindow() != null) {
            // A transparent window background leaves only the inflated layout drawn, without the
            // theme's window background.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Each case hides what its action does not use. Rename keeps only the name input, block
        // keeps only the reason radio group, and the other three hide both. The btn2 colour is set
        // only for make_default, delete and block.
        switch (operation) {
            case "make_default":
                tvTitle.setText(context.getString(R.string.make_main_card));
                tvDescription.setText(R.string.ask_to_make_main_card);
                btn2.setTextColor(Color.GREEN);
                btn2.setText(context.getString(R.string.make_main_card));

                text_input.setVisibility(View.GONE);
                radioGroup.setVisibility(View.GONE);

                break;
            case "rename_card":

                tvTitle.setText(context.getString(R.string.rename));
                tvDescription.setVisibility(View.GONE);
                btn2.setText(context.getString(R.string.save));
                radioGroup.setVisibility(View.GONE);

                break;

            case "unblock_card":
                tvTitle.setText(context.getString(R.string.unblock_card));
                tvDescription.setVisibility(View.GONE);
                text_input.setVisibility(View.GONE);
                radioGroup.setVisibility(View.GONE);
                btn2.setText(context.getString(R.string.unblock));

                break;

            case "delete_card":
                tvTitle.setText(context.getString(R.string.delete_card));
                tvDescription.setText(R.string.ask_to_delete_card);
                btn2.setTextColor(Color.RED);
                btn2.setText(context.getString(R.string.delete));

                text_input.setVisibility(View.GONE);
                radioGroup.setVisibility(View.GONE);

                break;

            case "block_card":
                tvTitle.setText(context.getString(R.string.reason_for_block));
                tvDescription.setVisibility(View.GONE);
                text_input.setVisibility(View.GONE);

                btn2.setText(context.getString(R.string.block));
                btn2.setTextColor(Color.BLACK);

                break;
        }
    }


    @OnClick({R.id.btn1, R.id.btn2})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn1:
                dismiss();
                break;
            case R.id.btn2:
                // Actions without input (make_default, unblock_card, delete_card and any unknown
                // one) report the fixed string ok.
                String reason = "ok";
                switch (operation) {
                    case "block_card":
                        int selectedId = radioGroup.getCheckedRadioButtonId();

                        // When no reason is checked, getCheckedRadioButtonId returns -1 and the
                        // tap is ignored, leaving the dialog open with no message.
                        if (selectedId == -1) return;
                        RadioButton button = findViewById(selectedId);
                        // The reason passed on is the checked button's displayed label text, not
                        // its id.
                        reason = button.getText().toString();
                        break;
                    case "rename_card":
                        // Only an empty name is rejected; a name made only of spaces passes
                        // unchanged. The error stays on the field until a non-empty name is
                        // confirmed.
                        if (etText.getText().toString().isEmpty()) {
                            text_input.setError(context.getString(R.string.necc_fill));
                            return;
                        }
                        text_input.setError(null);
                        reason = etText.getText().toString();
                }
                // The listener gets the result before the dialog closes. Cancelling through btn1,
                // back or an outside tap never calls the listener.
                dismissDialogListener.onDismissListener(reason);
                dismiss();
                break;
        }
    }
}
