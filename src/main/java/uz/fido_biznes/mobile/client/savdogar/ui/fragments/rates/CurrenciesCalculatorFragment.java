package uz.fido_biznes.mobile.client.savdogar.ui.fragments.rates;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.CurrencyData;
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentCurrenciesCalculatorBinding;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

/**
 * Currency calculator of the rates screen. The keypad types an amount in the first currency; the
 * second shows it converted with the rate of the selected tab: the bank's buying rate, its
 * selling rate or the central bank rate. Rates are UZS per unit, so any pair goes through UZS:
 * amount * rate(from) / rate(to), with UZS itself at rate 1. Tapping a currency opens
 * ChooseRateDialog, btnChange swaps the two.
 */
public class CurrenciesCalculatorFragment extends Fragment {

    private static final String UZS_CODE = "000";
    /** Tab order matches the columns of the rates list: buy, sell, central bank. */
    private static final int[] TAB_TITLES = {R.string.transfers_rate_buy, R.string.transfers_rate_sell, R.string.transfers_rate_cb};
    private static final int MAX_INTEGER_DIGITS = 12;

    private FragmentCurrenciesCalculatorBinding binding;
    private ArrayList<CurrencyData> currencyList;
    private CurrencyData currency1, currency2;

    /**
     * list is the rates reply of RateCurrencyFragment, already in display order; date is the day
     * the rates took effect (the reply's date_begin).
     */
    public static CurrenciesCalculatorFragment newInstance(ArrayList<CurrencyData> list, String date) {
        Bundle args = new Bundle();
        args.putParcelableArrayList("currencies", list);
        args.putString("date", date);
        CurrenciesCalculatorFragment fragment = new CurrenciesCalculatorFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentCurrenciesCalculatorBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HomeActivity) requireActivity()).setTitle(getString(R.string.menu_rates), 0);

        // UZS is not in the rates reply; it leads the list so that it can be picked on either side.
        CurrencyData uzs = new CurrencyData();
        uzs.setCurrency_code(UZS_CODE);
        uzs.setCurrency_char("UZS");
        uzs.setBuying_rate("1");
        uzs.setSelling_rate("1");
        uzs.setSb_course("1");
        currencyList = new ArrayList<>();
        currencyList.add(uzs);
        ArrayList<CurrencyData> rates = requireArguments().getParcelableArrayList("currencies");
        if (rates != null) currencyList.addAll(rates);
        currency1 = currencyList.size() > 1 ? currencyList.get(1) : uzs;
        currency2 = uzs;

        for (int title : TAB_TITLES)
            binding.tabLayout.addTab(binding.tabLayout.newTab().setText(title));
        binding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                calculate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        Button[] digits = {binding.btnZero, binding.btnOne, binding.btnTwo, binding.btnThree, binding.btnFour,
                binding.btnFive, binding.btnSix, binding.btnSeven, binding.btnEight, binding.btnNine};
        for (int i = 0; i < digits.length; i++) {
            char digit = (char) ('0' + i);
            digits[i].setText(String.valueOf(digit));
            digits[i].setOnClickListener(v -> press(digit));
        }
        binding.btnDot.setText(".");
        binding.btnDot.setOnClickListener(v -> press('.'));
        binding.btnClear.setText("C");
        binding.btnClear.setOnClickListener(v -> binding.etAmount.setText(""));

        // The keypad replaces the soft keyboard; the watcher also covers text set from elsewhere.
        binding.etAmount.setShowSoftInputOnFocus(false);
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                calculate();
            }
        });

        binding.linearCurrency1.setOnClickListener(v -> chooseCurrency(true));
        binding.linearCurrency2.setOnClickListener(v -> chooseCurrency(false));
        binding.btnChange.setOnClickListener(v -> {
            CurrencyData first = currency1;
            currency1 = currency2;
            currency2 = first;
            showCurrencies();
        });

        binding.tvDate.setText(requireArguments().getString("date"));
        showCurrencies();
    }

    /**
     * Appends a keypad key: at most one dot, two decimals and MAX_INTEGER_DIGITS before the dot;
     * a leading zero is replaced by the next digit.
     */
    private void press(char key) {
        String text = binding.etAmount.getRawText();
        int dot = text.indexOf('.');
        if (key == '.') {
            if (dot >= 0) return;
            text = text.isEmpty() ? "0." : text + ".";
        } else if (dot >= 0) {
            if (text.length() - dot > 2) return;
            text += key;
        } else {
            if (text.length() >= MAX_INTEGER_DIGITS) return;
            text = text.equals("0") ? String.valueOf(key) : text + key;
        }
        binding.etAmount.setText(text);
        binding.etAmount.setSelection(text.length());
    }

    /**
     * Marks the side's current currency so the adapter shows its check, then opens the picker.
     */
    private void chooseCurrency(boolean first) {
        CurrencyData current = first ? currency1 : currency2;
        for (CurrencyData currency : currencyList)
            currency.setSelected(currency == current);
        new ChooseRateDialog(requireContext(), currencyList, currencyData -> {
            if (first) currency1 = currencyData;
            else currency2 = currencyData;
            showCurrencies();
        }).show();
    }

    private void showCurrencies() {
        binding.tvCurrency1.setText(currency1.getCurrency_char());
        binding.tvCurrency2.setText(currency2.getCurrency_char());
        binding.ivFlag1.setImageResource(flagOf(currency1.getCurrency_code()));
        binding.ivFlag2.setImageResource(flagOf(currency2.getCurrency_code()));
        calculate();
    }

    /**
     * Shows the converted amount and the rate of one unit of the first currency. A missing or zero
     * rate (a currency the bank does not buy or sell) leaves both empty.
     */
    private void calculate() {
        double rate1 = rateOf(currency1), rate2 = rateOf(currency2);
        if (rate1 <= 0 || rate2 <= 0) {
            binding.tvTotalPrice.setText("");
            binding.tvRate.setText("");
            return;
        }
        double amount;
        try {
            amount = Double.parseDouble(binding.etAmount.getRawText());
        } catch (NumberFormatException e) {
            amount = 0;
        }
        binding.tvTotalPrice.setText(format(amount * rate1 / rate2, 2) + " " + currency2.getCurrency_char());
        double rate = rate1 / rate2;
        // Cross rates below 1 (RUB to USD) need more digits to say anything.
        binding.tvRate.setText(getString(R.string.rate) + " 1 " + currency1.getCurrency_char() + " = "
                + format(rate, rate < 1 ? 4 : 2) + " " + currency2.getCurrency_char());
    }

    /**
     * UZS per one unit, from the column of the selected tab; UZS is always 1, an unreadable rate 0.
     */
    private double rateOf(CurrencyData currency) {
        if (UZS_CODE.equals(currency.getCurrency_code())) return 1;
        String rate;
        switch (binding.tabLayout.getSelectedTabPosition()) {
            case 0:
                rate = currency.getBuying_rate();
                break;
            case 1:
                rate = currency.getSelling_rate();
                break;
            default:
                rate = currency.getSb_course();
        }
        try {
            return Double.parseDouble(rate.replace(" ", "").replace(",", "."));
        } catch (NullPointerException | NumberFormatException e) {
            return 0;
        }
    }

    private static String format(double value, int digits) {
        return DecimalFormatString.getDecimalFormattedString(
                BigDecimal.valueOf(value).setScale(digits, RoundingMode.HALF_UP).toPlainString());
    }

    /**
     * The flags of the rates list, plus Uzbekistan for UZS; 0 clears the image for other codes.
     */
    private static int flagOf(String currencyCode) {
        switch (currencyCode) {
            case UZS_CODE:
                return R.drawable.ic_uzbekistan;
            case "840":
                return R.drawable.ic_united_states;
            case "978":
                return R.drawable.ic_rate_european_union;
            case "643":
                return R.drawable.ic_rate_russia;
            case "826":
                return R.drawable.ic_rate_united_kingdom;
            case "756":
                return R.drawable.ic_rate_switzerland;
            case "392":
                return R.drawable.ic_rate_japan;
            default:
                return 0;
        }
    }
}
