/*
 * Lists currencies as a single-choice RecyclerView inside a dialog. Each row shows a flag chosen
 * from the currency code, the currency's character code, and a check mark when its CurrencyData is
 * selected. A tap marks that item selected and all others unselected in the shared list, reports
 * the chosen item through the dialog cast to SelectedCurrencyRate, then redraws every row.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.CurrencyData;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.interfaces.SelectedCurrencyRate;

public class ChooseRateCurrenciesAdapter extends RecyclerView.Adapter<ChooseRateCurrenciesAdapter.ViewHolder> {

    private ArrayList<CurrencyData> list;
    /**
     * Must implement SelectedCurrencyRate; the cast happens only on click, so a dialog that does
     * not fails at the first tap.
     */
    private Dialog dialog;

    public ChooseRateCurrenciesAdapter(ArrayList<CurrencyData> list, Dialog dialog){
        this.list = list;
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_choose_rates,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Six codes map to flag drawables; any other code leaves imageView as the layout sets it.
        switch (list.get(position).getCurrency_code()){
            case "840":
                holder.imageView.setImageResource(R.drawable.ic_united_states);
                break;
            case "978":
                holder.imageView.setImageResource(R.drawable.ic_rate_european_union);
                break;
            case "643":
                holder.imageView.setImageResource(R.drawable.ic_rate_russia);
                break;
            case "392":
                holder.imageView.setImageResource(R.drawable.ic_rate_japan);
                break;
            case "756":
                holder.imageView.setImageResource(R.drawable.ic_rate_switzerland);
                break;
            case "826":
                holder.imageView.setImageResource(R.drawable.ic_rate_united_kingdom);
                break;
        }
        holder.tvCurrency.setText(list.get(position).getCurrency_char());
        // Only ever turns the check mark on; for an unselected row ivChecked keeps its layout
        // visibility.
        if(list.get(position).isSelected())
            holder.ivChecked.setVisibility(View.VISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Walks the whole list so exactly one item ends selected: with three items and a
                // tap on position 1, items 0 and 2 become unselected, item 1 becomes selected, and
                // the callback fires once with item 1.
                for(int i = 0 ; i < list.size() ; i++){
                    if(i == position) {
                        list.get(i).setSelected(true);
                        ((SelectedCurrencyRate)dialog).selectedCurrencyRate(list.get(i));
                    }
                    else
                        list.get(i).setSelected(false);
                }
                // A full refresh so every row's check mark reflects the new selection, not just
                // the tapped row.
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView imageView,ivChecked;
        private MyTextView tvCurrency;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            ivChecked =(ImageView) itemView.findViewById(R.id.ivChecked);
            tvCurrency=(MyTextView) itemView.findViewById(R.id.tvCurrency);
            // Recycling is off, so each holder stays with the position captured by its click
            // listener.
            setIsRecyclable(false);
        }
    }
}
