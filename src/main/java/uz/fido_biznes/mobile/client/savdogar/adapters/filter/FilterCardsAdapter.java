package uz.fido_biznes.mobile.client.savdogar.adapters.filter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.CardAccount;
import uz.fido_biznes.mobile.client.savdogar.databinding.RecyclerFilterDatesBinding;
import uz.fido_biznes.mobile.client.savdogar.dialogs.FilterDialog;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

/**
 * The client's cards in the monitoring filter, as chips with the card name and masked number.
 * Picking one makes it the only selected card and writes its full number into the activity's
 * selectedCardNumberFilter, where FilterDialog and the monitoring screens read it. The activity
 * must be a HomeActivity.
 */
public class FilterCardsAdapter extends RecyclerView.Adapter<FilterCardsAdapter.ViewHolder> {
    private Activity activity;
    private ArrayList<CardAccount> list;

    /**
     * The dialog is not kept: a card choice only changes the activity's filter field.
     */
    public FilterCardsAdapter(Activity activity, FilterDialog filterDialog, ArrayList<CardAccount> list) {
        this.activity = activity;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RecyclerFilterDatesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        CardAccount card = list.get(position);
        String number = card.getCardNumber();
        // Numbers shorter than 12 characters cannot be masked and are shown as they are.
        String shownNumber = number != null && number.length() >= 12 ? DecimalFormatString.format(number) : number;
        holder.binding.tvName.setText(card.getCardName() + "\n" + shownNumber);

        if (card.isSelected()) {
            holder.binding.getRoot().setCardBackgroundColor(ContextCompat.getColor(activity, R.color.mainColor));
            holder.binding.tvName.setTextColor(ContextCompat.getColor(activity, android.R.color.white));
        } else {
            holder.binding.getRoot().setCardBackgroundColor(ContextCompat.getColor(activity, android.R.color.white));
            holder.binding.tvName.setTextColor(ContextCompat.getColor(activity, R.color.textColor));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < list.size(); i++)
                    list.get(i).setSelected(i == position);
                ((HomeActivity) activity).selectedCardNumberFilter = list.get(position).getCardNumber();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerFilterDatesBinding binding;

        ViewHolder(@NonNull RecyclerFilterDatesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
