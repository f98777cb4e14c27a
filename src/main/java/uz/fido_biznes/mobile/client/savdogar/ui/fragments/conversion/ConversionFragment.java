/*
 * Lets the user convert money between two of their cards at a UZS-per-USD rate. onViewCreated
 * disables the inputs and asks HomeActivity for conversion rates. The reply reaches response,
 * which stores and shows the rate and only then attaches the amount and switch listeners in init.
 * Tapping a card field opens ChooseCardFragment, and the chosen card comes back through
 * chosenCard, with the tag field recording which field to fill. Each amount edit recomputes the
 * total and checks it against the first card's balance; the convert button sends the request, and
 * its reply opens SuccessPaymentFragment with a three-row summary.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.conversion;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.base.BaseFragment;
import uz.fido_biznes.mobile.client.savdogar.beans.CurrencyConver;
import uz.fido_biznes.mobile.client.savdogar.beans.PaymentDetails;
import uz.fido_biznes.mobile.client.savdogar.controls.MyButton;
import uz.fido_biznes.mobile.client.savdogar.controls.MyEditText;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ChooseCardInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.ChooseCardFragment;
import uz.fido_biznes.mobile.client.savdogar.ui.fragments.SuccessPaymentFragment;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

public class ConversionFragment extends BaseFragment implements ResponseMessage, ChooseCardInterface {

    /**
     * Cached in onCreateView and cast to HomeActivity for every navigation and network request.
     */
    private Activity activity;
    @BindView(R.id.etAmount)
    MyEditText etAmount;
    @BindView(R.id.tvTotalAmount)
    MyTextView tvTotalAmount;
    @BindView(R.id.tvConversionCurrency)
    MyTextView tvConversionCurrency;
    @BindView(R.id.switchButton)
    Switch switchButton;
    @BindView(R.id.btnConvert)
    MyButton btnConvert;
    @BindView(R.id.tvRate)
    MyTextView tvRate;
    @BindView(R.id.text_input_amount)
    TextInputLayout text_input_amount;
    @BindView(R.id.et_card1)
    MyEditText et_card1;
    @BindView(R.id.text_input_card1)
    TextInputLayout text_input_card1;
    @BindView(R.id.et_card2)
    MyEditText et_card2;
    @BindView(R.id.text_input_card2)
    TextInputLayout text_input_card2;

    /**
     * Rate entries from the last GET_CONVERSION_RATES reply.
     */
    private ArrayList<CurrencyConver> currencyConverList;
    /**
     * Passed to ChooseCardFragment.newInstance when the first card field is tapped; toCurrency is
     * passed for the second field.
     */
    private String fromCurrency = "UZS";
    private String toCurrency = "USD";
    /**
     * Currency the typed amount is in. "UZS" makes the total amount / rate, and "USD" makes it
     * amount * rate. The switch flips it.
     */
    private String conversionCurrency = "USD";
    /**
     * Both card fields, used by the enable checks; filled in onViewCreated before any check can
     * run.
     */
    private ArrayList<MyEditText> myEditTextArrayList = new ArrayList<>();
    /**
     * Root view kept so chosenCard can look up a card field by its tag.
     */
    private View view;
    /**
     * UZS amount sent by the last convert tap, reused in the success summary.
     */
    private String amount = "";
    /**
     * Balances arrive as strings from the chooser; firstBalance is parsed as a double for the
     * funds check.
     */
    private String firstBalance = "";
    private String secondBalance = "";
    /**
     * Set to "card1" or "card2" on a card-field tap and read in chosenCard to know which card was
     * picked.
     */
    private String tag;
    private String firstCardNumber = "";
    private String secondCardNumber = "";
    /**
     * UZS per 1 USD, replaced when the rates reply contains an entry whose from currency is "000".
     */
    private double rateOfExchange = 8340;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_conversion, container, false);
        ButterKnife.bind(this, view);
        // getActivity returns null while the fragment is detached, so the field is only set when
        // it is attached.
        if (getActivity() != null) activity = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        myEditTextArrayList.add(et_card1);
        myEditTextArrayList.add(et_card2);
        // The switch, button and amount field stay disabled until chosenCard finds both card
        // fields filled.
        switchButton.setEnabled(false);
        btnConvert.setEnabled(false);
        // These tags match the values written to the tag field, so findViewWithTag in chosenCard
        // can find the right field.
        et_card1.setTag("card1");
        et_card2.setTag("card2");
        etAmount.setEnabled(false);
        tvConversionCurrency.setText(conversionCurrency);
        ((HomeActivity) activity).setTitle(getString(R.string.conversion), 0);
        ((HomeActivity) activity).sendRequest("", DB_TYPES.GET_CONVERSION_RATES, true);

    }

    /**
     * Runs only after rates arrive, so no total is computed with a rate that has not been
     * received.
     */
    private void init() {


        etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable string) {
                // An empty field resets the total to 0.00 and disables the button.
                if (!string.toString().isEmpty()) {
                    // Keeps the cursor at the end after text is set in code, for example by the
                    // switch listener.
                    etAmount.setSelection(etAmount.length());
                    Double amount;
                    try {
                        // Input such as "." fails to parse and only disables the button.
                        amount = Double.parseDouble(etAmount.getText().toString());
                    } catch (NumberFormatException e) {
                        btnConvert.setEnabled(false);
                        return;
                    }

                    // Enabled optimistically; setConversionAmount disables it again when funds are
                    // short.
                    btnConvert.setEnabled(true);
                    if (fromCurrency.equals("UZS")) {
                        setConversionAmount(amount);
                    }
                } else {
                    tvTotalAmount.setText("0.00");
                    btnConvert.setEnabled(false);
                }

            }
        });
        switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    conversionCurrency = "USD";
                } else {
                    conversionCurrency = "UZS";
                }
                // Moves the total into the amount field with its spaces removed so it parses. The
                // change fires afterTextChanged, which recomputes in the new direction: 50000 UZS
                // at 10000 gives 5.00, and after switching, 5.00 USD gives 50000.00.
                etAmount.setText(tvTotalAmount.getText().toString().replaceAll(" ", ""));
                tvConversionCurrency.setText(conversionCurrency);
            }
        });

    }

    /**
     * Computes the total in the other currency and compares the UZS side with the first card's
     * balance. The total is shown even when funds are short; only the button state and the error
     * differ.
     */
    private void setConversionAmount(Double doubleOfAmount) {

        if (conversionCurrency.equals("UZS")) {

            // The check is strict, so a balance exactly equal to the amount is rejected.
            if (Double.parseDouble(firstBalance) > doubleOfAmount) {

                btnConvert.setEnabled(true);
                text_input_amount.setError(null);
                tvTotalAmount.setText(DecimalFormatString.getDecimalFormattedString(twoDigitsFormat(doubleOfAmount / rateOfExchange)));
            } else {
                btnConvert.setEnabled(false);
                text_input_amount.setError(getString(R.string.validation_funds));
                tvTotalAmount.setText(DecimalFormatString.getDecimalFormattedString(twoDigitsFormat(doubleOfAmount / rateOfExchange)));
            }

        } else {
            // Here the typed amount is in USD. It is rounded the same way as the displayed total
            // and compared in UZS: 3.5 at 10000 gives 35000.00.
            Double dollarToSum = Double.parseDouble(noSpaceNoComma(twoDigitsFormat(doubleOfAmount * rateOfExchange)));
            if (Double.parseDouble(firstBalance) > dollarToSum) {
                btnConvert.setEnabled(true);
                text_input_amount.setError(null);
                tvTotalAmount.setText(DecimalFormatString.getDecimalFormattedString(twoDigitsFormat(doubleOfAmount * rateOfExchange)));
            } else {
                btnConvert.setEnabled(false);
                tvTotalAmount.setText(DecimalFormatString.getDecimalFormattedString(twoDigitsFormat(doubleOfAmount * rateOfExchange)));
                text_input_amount.setError(getString(R.string.validation_funds));
            }

        }


    }

    /**
     * String.format uses the default locale, which may write "1,50"; the comma is turned into a
     * dot so Double.parseDouble accepts it.
     */
    private String twoDigitsFormat(double number) {
        String str = String.format("%.2f", number);
        if (str.contains(",")) {
            return str.replace(",", ".");
        } else {
            return str;
        }

    }

    private String putMoneySpace(String value) {
        StringBuilder str = new StringBuilder();
        int j = -4;
        for (int i = (value.length() - 1); i >= 0 ; i--) {
            if (j == 3) {
                str.insert(0, value.charAt(i) + " ");
                j = 0;
            } else {
                str.insert(0, value.charAt(i));
                j++;
            }
        }
        return str.toString();

    }

    /**
     * Undoes display formatting, spaces and comma decimals, so the text can be parsed or sent as a
     * plain number.
     */
    private String noSpaceNoComma(String str) {

        if (str.contains(" ")) {
            str = str.replace(" ", "");

        }
        if (str.contains(",")) {
            str = str.replace(",", ".");

        }

        return str;

    }

    /**
     * The button needs both cards and a non-empty amount.
     */
    private boolean checkForButton() {

        for (MyEditText editText : myEditTextArrayList) {
            if (editText.getText().toString().isEmpty()) {
                return false;
            }
        }
        if (etAmount.getText().toString().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Only the two card fields are checked, because the amount field and the switch just need both
     * cards chosen.
     */
    private boolean checkForEditText() {
        for (MyEditText editText : myEditTextArrayList) {
            if (editText.getText().toString().isEmpty()) {
                return false;
            }
        }
        return true;
    }

    @OnClick({R.id.et_card1, R.id.et_card2, R.id.btnConvert})
    void onClick(View view) {
        switch (view.getId()) {

            case R.id.et_card1:
                // The tag must be set before navigating, because chosenCard reads it when the
                // chooser returns.
                tag = "card1";
                ((HomeActivity) activity).switchFragmentAddToBackStack(ChooseCardFragment.newInstance(fromCurrency), "conversion_fragment");

                break;
            case R.id.et_card2:
                tag = "card2";
                ((HomeActivity) activity).switchFragmentAddToBackStack(ChooseCardFragment.newInstance(toCurrency), "conversion_fragment");

                break;
            case R.id.btnConvert:
                HashMap<String, String> map = new HashMap<>();
                map.put("from_card", firstCardNumber);
                map.put("to_card", secondCardNumber);
                amount = "";
                String currencyCode;

                // The amount sent is always in UZS. In UZS mode it is the typed amount; in USD
                // mode it is the computed total.
                if (fromCurrency.equals("UZS")) {
                    currencyCode = "000";
                    if (conversionCurrency.equals("UZS")) {
                        amount = noSpaceNoComma(etAmount.getText().toString());
                    } else {
                        amount = noSpaceNoComma(tvTotalAmount.getText().toString());
                    }
                } else {
                    // For any other source currency, code 840 is sent and amount stays empty.
                    currencyCode = "840";
                }
                map.put("currency_code", currencyCode);
                map.put("amount", amount);
                ((HomeActivity) activity).sendRequest(map, DB_TYPES.EXECUTE_CONVERSION, true);
                break;
        }
    }

    @Override
    public void response(PipeLineResponse response) {
        if (response.dbTypes == DB_TYPES.GET_CONVERSION_RATES) {
            // Unchecked cast; the reply for this type is expected to carry a list of
            // CurrencyConver.
            currencyConverList = (ArrayList<CurrencyConver>) response.result;

            for (CurrencyConver currencyConver : currencyConverList) {

                // If several entries match, the last one wins; if none match, the initial rate
                // stays.
                if (currencyConver.getFrom_currency().equals("000")) {
                    rateOfExchange = Double.valueOf(currencyConver.getRate());
                }

            }

            // Double concatenation prints the rate with a decimal, for example "1 USD - 10000.0
            // UZS".
            tvRate.setText("1 USD - " + rateOfExchange + " UZS");
            init();
        } else {
            // Any reply other than rates is treated as the conversion result.
            ArrayList<PaymentDetails> paymentDetailsList = new ArrayList<>();
            PaymentDetails paymentDetails = new PaymentDetails();
            paymentDetails.name = "Карта перечисления";
            paymentDetails.value = DecimalFormatString.format(firstCardNumber);
            paymentDetailsList.add(paymentDetails);
            paymentDetails = new PaymentDetails();
            paymentDetails.name = "Карта начисления";
            paymentDetails.value = DecimalFormatString.format(secondCardNumber);
            paymentDetailsList.add(paymentDetails);

            paymentDetails = new PaymentDetails();
            paymentDetails.name = "Сумма";
            // Uses the UZS amount stored by the convert tap.
            paymentDetails.value = amount + " UZS";
            paymentDetailsList.add(paymentDetails);
            // The result is replaced by the summary rows before the response is handed to the
            // success screen.
            response.result=paymentDetailsList;
            ((HomeActivity) activity).switchFragmentAddToBackStack(SuccessPaymentFragment.newInstance(response, "conversion"), "conversion_fragment");

        }

    }

    @Override
    public void chosenCard(String number, String balance) {

        // The tag lookup relies on the setTag calls in onViewCreated.
        MyEditText editText = (MyEditText) view.findViewWithTag(tag);
        if (tag.equals("card1")) {
            firstBalance = balance;
            firstCardNumber = number;
        } else {
            secondBalance = balance;
            secondCardNumber = number;
        }
        editText.setText(DecimalFormatString.format(number));
        // Enable states are recomputed after each pick, so choosing the second card can unlock the
        // amount field.
        btnConvert.setEnabled(checkForButton());
        etAmount.setEnabled(checkForEditText());
        switchButton.setEnabled(checkForEditText());
        // Rechecks funds with the new balance when an amount is already typed.
        if (!etAmount.getText().toString().isEmpty()) {
            setConversionAmount(Double.parseDouble(etAmount.getText().toString()));
        }
    }
}
