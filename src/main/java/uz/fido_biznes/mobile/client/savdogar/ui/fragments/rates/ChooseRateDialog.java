package uz.fido_biznes.mobile.client.savdogar.ui.fragments.rates;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.adapters.ChooseRateCurrenciesAdapter;
import uz.fido_biznes.mobile.client.savdogar.beans.CurrencyData;
import uz.fido_biznes.mobile.client.savdogar.databinding.DialogChooseRateBinding;
import uz.fido_biznes.mobile.client.savdogar.interfaces.SelectedCurrencyRate;

/**
 * Currency picker of the calculator. The adapter reports each tapped row to this dialog (it casts
 * the dialog to SelectedCurrencyRate); btnChoose hands the last tapped currency on to the listener,
 * btnCancel closes without a choice. The row marked selected when it opens is the current one.
 */
public class ChooseRateDialog extends Dialog implements SelectedCurrencyRate {

    private final SelectedCurrencyRate listener;
    private CurrencyData chosen;

    public ChooseRateDialog(Context context, ArrayList<CurrencyData> list, SelectedCurrencyRate listener) {
        super(context);
        this.listener = listener;
        DialogChooseRateBinding binding = DialogChooseRateBinding.inflate(LayoutInflater.from(context));
        setContentView(binding.getRoot());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(new ChooseRateCurrenciesAdapter(list, this));

        binding.btnCancel.setText(android.R.string.cancel);
        binding.btnChoose.setText(android.R.string.ok);
        binding.btnCancel.setOnClickListener(v -> dismiss());
        // Without a tap the current currency stays, so nothing is reported.
        binding.btnChoose.setOnClickListener(v -> {
            if (chosen != null) listener.selectedCurrencyRate(chosen);
            dismiss();
        });
    }

    @Override
    public void selectedCurrencyRate(CurrencyData currencyData) {
        chosen = currencyData;
    }
}
