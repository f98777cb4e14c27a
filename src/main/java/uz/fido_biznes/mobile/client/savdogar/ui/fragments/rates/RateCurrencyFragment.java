package uz.fido_biznes.mobile.client.savdogar.ui.fragments.rates;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import uz.fido_biznes.mobile.client.savdogar.PipeLineResponse;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.CurrencyData;
import uz.fido_biznes.mobile.client.savdogar.databinding.FragmentRateCurrencyBinding;
import uz.fido_biznes.mobile.client.savdogar.databinding.RecyclerRateCurrenciesBinding;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ResponseMessage;
import uz.fido_biznes.mobile.client.savdogar.network.DB_TYPES;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

/**
 * Exchange rates of the drawer: one row per currency with the bank's buying and selling rate and
 * the central bank rate. The fab opens the currency calculator with the same rates.
 */
public class RateCurrencyFragment extends Fragment implements ResponseMessage {

    private FragmentRateCurrencyBinding binding;
    private ArrayList<CurrencyData> currencyList = new ArrayList<>();
    /** The day the rates took effect (date_begin of the reply). */
    private String ratesDate;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentRateCurrencyBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((HomeActivity) requireActivity()).setMainTitle(false, getString(R.string.menu_rates));

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(binding.recyclerView.getContext(),
                layoutManager.getOrientation()));

        // The calculator needs the rates, so the fab stays hidden until they have arrived.
        binding.fab.hide();
        binding.fab.setOnClickListener(v -> ((HomeActivity) requireActivity()).switchFragmentAddToBackStack(
                CurrenciesCalculatorFragment.newInstance(currencyList, ratesDate), "rate_currency_fragment"));

        ((HomeActivity) requireActivity()).sendRequest("", DB_TYPES.GET_COURSE_LIST, true);
    }

    @Override
    public void response(PipeLineResponse response) {
        if (response.dbTypes == DB_TYPES.GET_COURSE_LIST) {
            currencyList = new ArrayList<>((List<CurrencyData>) response.result);
            ratesDate = response.additionalData;
            // DbApi gives USD order 1, then EUR, RUB, GBP, CHF, JPY, and 7 to all others; the sort
            // is stable, so the others keep the server's order.
            Collections.sort(currencyList, Comparator.comparingInt(CurrencyData::getOrder));
            binding.recyclerView.setAdapter(new RatesAdapter(currencyList));
            binding.fab.show();
        }
    }

    /**
     * Flag images exist only for the six currencies with a fixed order; 0 for any other.
     */
    private static int flagOf(String currencyCode) {
        switch (currencyCode) {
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

    private static class RatesAdapter extends RecyclerView.Adapter<RatesAdapter.ViewHolder> {

        private final List<CurrencyData> list;

        RatesAdapter(List<CurrencyData> list) {
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(RecyclerRateCurrenciesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            CurrencyData currency = list.get(position);
            // Rows are recycled, so the image is always set; 0 clears it for currencies without a
            // flag.
            holder.binding.imageView.setImageResource(flagOf(currency.getCurrency_code()));
            holder.binding.tvCurrency.setText(currency.getCurrency_char());
            holder.binding.tvBuy.setText(currency.getBuying_rate());
            holder.binding.tvSell.setText(currency.getSelling_rate());
            holder.binding.tvCB.setText(currency.getSb_course());
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        static class ViewHolder extends RecyclerView.ViewHolder {
            final RecyclerRateCurrenciesBinding binding;

            ViewHolder(RecyclerRateCurrenciesBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
