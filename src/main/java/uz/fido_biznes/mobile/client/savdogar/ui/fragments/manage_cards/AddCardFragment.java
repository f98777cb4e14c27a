/*
 * Collects a card's name, number and expiry date, checks them as they are typed, and sends them as
 * a card-check request through the host HomeActivity. Three text watchers and a switch listener
 * share the bound views and the mainCard flag. The number and expiry watchers set error text on
 * their input layouts and enable or disable btnAddCard, while the name watcher enables it only
 * when both errors are clear. The click handler puts the unmasked texts into a parameter map, and
 * response() then opens the SMS confirmation screen. The host activity must be a HomeActivity,
 * since several calls cast to it.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.manage_cards;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.controls.MaskEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ConfirmSms;

public class AddCardFragment extends Fragment implements ResponseMessage, TextWatcher {

    @BindView(R.id.et_card_name)
    MaskEditText et_card_name;
    @BindView(R.id.et_card_number)
    MaskEditText et_card_number;
    @BindView(R.id.et_card_expire)
    MaskEditText et_card_expire;
    @BindView(R.id.text_input_date)
    TextInputLayout text_input_date;
    @BindView(R.id.text_input_card_number)
    TextInputLayout text_input_card_number;
    @BindView(R.id.switchButton)
    Switch switchButton;
    @BindView(R.id.btnAddCard)
    MyButton btnAddCard;

    /**
     * Holds the three fields that must all be non-empty before the add button may be enabled;
     * checkForButton walks this list.
     */
    private ArrayList<MaskEditText> maskEditTextArrayList;
    private Unbinder unbinder;
    /**
     * Sent as is_main and holds "Y" or "N"; it stays "N" unless the switch is turned on while the
     * raw number starts with 8600.
     */
    private String mainCard = "N";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_card, container, false);
        // The Unbinder is kept so onDestroyView can clear the bound view fields; those fields are
        // valid only between this call and that one.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Nulled after unbinding because calling unbind() a second time throws
            // IllegalStateException with "Bindings already cleared."
            unbinder = null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is built before any listener is attached, because each watcher ends up calling
        // checkForButton, which iterates over it.
        maskEditTextArrayList = new ArrayList<>();
        maskEditTextArrayList.add(et_card_name);
        maskEditTextArrayList.add(et_card_number);
        maskEditTextArrayList.add(et_card_expire);

        Calendar cal = Calendar.getInstance();
        // Keeps the last two digits of the current four-digit year so they can be compared with
        // the two-digit year typed in the field. yearBefore and yearLater bound a window of five
        // years on either side; a two-digit value of 30, for example, accepts 25 through 35.
        String yearString = new SimpleDateFormat("yyyy").format(cal.getTime()).substring(2);
        int yearLater = Integer.parseInt(yearString) + 5;
        int yearBefore = Integer.parseInt(yearString) - 5;

        et_card_name.addTextChangedListener(this);
        et_card_expire.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any non-empty edit first clears the previous error. The error is set again only
                // when the text is exactly two or five characters long and fails a check, so other
                // lengths leave the button as it was.
                if (!s.toString().isEmpty()) {
                    text_input_date.setError(null);
                    text_input_date.setErrorEnabled(false);
                    // At two characters only the month is known: 00 and anything above 12 are
                    // rejected. For example, 13 disables the button, while 07 leaves the decision
                    // to checkForButton.
                    if (s.toString().length() == 2) {
                        if (Integer.parseInt(s.toString()) > 12 || Integer.parseInt(s.toString()) == 0) {
                            btnAddCard.setEnabled(false);
                            text_input_date.setErrorEnabled(true);
                            text_input_date.setError(getString(R.string.validation_error_card_exp_date));
                        } else {
                            btnAddCard.setEnabled(checkForButton());
                            text_input_date.setError(null);
                            text_input_date.setErrorEnabled(false);
                        }
                    }
                    // At five characters the month is read from indices 0–1 and the year from
                    // index 3 onward, and the character at index 2 is skipped. The date is
                    // rejected if the year falls outside the window or the month is 00 or above
                    // 12.
                    if (s.toString().length() == 5) {
                        String year = s.toString().substring(3);
                        int month = Integer.parseInt(s.toString().substring(0, 2));
                        if (Integer.parseInt(year) > yearLater || Integer.parseInt(year) < yearBefore
                                || month > 12 || month == 0) {
                            btnAddCard.setEnabled(false);
                            text_input_date.setErrorEnabled(true);
                            text_input_date.setError(getString(R.string.validation_error_card_exp_date));
                        } else {
                            btnAddCard.setEnabled(checkForButton());
                            text_input_date.setError(null);
                            text_input_date.setErrorEnabled(false);
                        }
                    }
                }
            }
        });

        et_card_number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().isEmpty()) {
                    // The number is accepted only when the unmasked text has exactly 16 digits and
                    // the displayed text starts with one of four prefixes. A 15-digit entry, for
                    // example, shows the card-number error and disables the button.
                    if ((et_card_number.getRawText().length() == 16 && et_card_number.getText().toString().startsWith("8600")) ||
                            (et_card_number.getRawText().length() == 16 && et_card_number.getText().toString().startsWith("9860")) ||
                            (et_card_number.getRawText().length() == 16 && et_card_number.getText().toString().startsWith("9000")) ||
                            (et_card_number.getRawText().length() == 16 && et_card_number.getText().toString().startsWith("4469"))
                    )
                    {
                        text_input_card_number.setError(null);
                        text_input_card_number.setErrorEnabled(false);
                        btnAddCard.setEnabled(checkForButton());
                    } else {
                        text_input_card_number.setErrorEnabled(true);
                        text_input_card_number.setError(getString(R.string.validation_error_card_number));
                        btnAddCard.setEnabled(false);
                    }
                } else {
                    text_input_card_number.setErrorEnabled(true);
                    text_input_card_number.setError(getString(R.string.necc_fill));
                    btnAddCard.setEnabled(false);
                }
            }
        });


        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The flag is decided only when the switch changes. Later edits to the number do
                // not revisit it, and a number that does not qualify leaves it at N.
                if (isChecked) {
                    if (!et_card_number.getText().toString().isEmpty() && et_card_number.getRawText().startsWith("8600")){
                        mainCard = "Y";
                    } else {
                        mainCard = "N";
                        Toast.makeText(getContext(), "1", Toast.LENGTH_SHORT).show();
                    }
                }else {
                    mainCard = "N";
                }
            }
        });

        ((HomeActivity) getActivity()).setTitle(getString(R.string.add_card), 0);
    }

    /**
     * Checks only that each field in maskEditTextArrayList is non-empty and ignores the error
     * states; callers either clear those errors just before calling or test them alongside the
     * result.
     */
    private boolean checkForButton() {
        for (MaskEditText maskEditText : maskEditTextArrayList) {
            if (maskEditText.getText().toString().isEmpty()){
                return false;
            }
        }

        return true;
    }

    /**
     * Sends the unmasked expiry and number, the name as typed and the main-card flag with
     * DB_TYPES.CHECK_CARD. The button's enabled state is the only gate on this call.
     */
    @OnClick(R.id.btnAddCard)
    void onClick() {
        HashMap<String, String> params = new HashMap<>();
        params.put("exp_date", et_card_expire.getRawText());
        params.put("card_number", et_card_number.getRawText());
        params.put("card_name", et_card_name.getText().toString());
        params.put("is_main", mainCard);

        ((HomeActivity) getActivity()).sendRequest(params, DB_TYPES.CHECK_CARD, true);
    }

    /**
     * Does not read the response's content. It opens ConfirmSms with the argument add_card, adds
     * it to the back stack under sms_confirm, and hides both toolbars.
     */
    @Override
    public void response(PipeLineResponse pipeLineResponse) {
        ((HomeActivity) getActivity()).switchFragmentAddToBackStack(ConfirmSms.newInstance("add_card"), "sms_confirm");
        ((HomeActivity) getActivity()).bothToolbarVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * The name field has no format rule, so its edits re-check that every field is filled and that
     * the number and expiry fields show no error.
     */
    @Override
    public void afterTextChanged(Editable s) {
        btnAddCard.setEnabled(checkForButton()
                && text_input_card_number.getError() == null
                && text_input_date.getError() == null);

    }
}
