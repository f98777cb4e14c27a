/*
 * Lists payment history entries under sticky date headers. Each row shows the merchant, a signed
 * and coloured amount and a clock time, and a tap passes the entry to the fragment through
 * OpenFragmentInterface. getHeaderId groups each row under the closest row at or above it whose
 * view type is 0, and onBindHeaderViewHolder shows the date of the row it is given.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.SvGateHistory;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.utils.DateConvert;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

public class UzsMonitoringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private ArrayList<SvGateHistory> list;
    private Fragment fragment;

    /**
     * Takes the list first and the fragment second; the list is kept as passed, not copied.
     */
    public UzsMonitoringAdapter(ArrayList<SvGateHistory> l,Fragment f) {
        this.list = l;
        this.fragment = f;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_monitoring, viewGroup, false);
        return new UzsMonitoringAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        UzsMonitoringAdapter.ViewHolder v = (UzsMonitoringAdapter.ViewHolder) holder;

        String amount = "";
        // Only the exact string "true" marks a credit, shown in the main colour with "+ "; any
        // other value is a debit, shown in red with "- ".
        if (list.get(position).getCredit().equals("true")) {
            v.tvAmount.setTextColor(fragment.getResources().getColor(R.color.mainColor));
            amount = "+ ";
        } else {
            v.tvAmount.setTextColor(fragment.getResources().getColor(R.color.colorRed));
            amount = "- ";
        }

        String name = list.get(position).getMerchantName();
        v.tvName.setText(name);

        try {
            // Amount comes in hundredths of the currency unit
            long d = Double.valueOf(list.get(position).getReqamt()).longValue() / 100;
            amount += DecimalFormatString.getDecimalFormattedString(String.valueOf(d));
            v.tvAmount.setText(amount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Time is HHMMSS (or HMMSS); show hours and minutes only
            String time = list.get(position).getUtime();

            // For example "93015" becomes "9" + ":" + "30" = "9:30" and "143015" becomes "14:30";
            // the last two digits are always dropped.
            if (time.length() == 5) {
                time = time.substring(0, 1) + ":" + time.substring(1, time.length() - 2);
            } else {
                time = time.substring(0, 2) + ":" + time.substring(2, time.length() - 2);
            }
            v.tvDateInMinutes.setText(time);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OpenFragmentInterface) fragment).openFragment(list.get(position));
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        Integer viewType = list.get(position).getViewType();
        // A null view type falls back to RecyclerView's default of 0. getHeaderId still does not
        // treat such a row as a header start, because it checks getViewType directly.
        return viewType != null ? viewType : super.getItemViewType(position);
    }

    @Override
    public long getHeaderId(int i) {
        // A row takes the id of the nearest type-0 row at or above it, so a day's rows share one
        // header. A negative id means no such row exists and the item has no header.
        for (int j = i; j >= 0; j--) {
            if (list.get(j).getViewType() != null && list.get(j).getViewType() == 0) {
                return j;
            }
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return new ViewHolderHeader(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_monitoring_header, viewGroup, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        UzsMonitoringAdapter.ViewHolderHeader v = (UzsMonitoringAdapter.ViewHolderHeader) viewHolder;
        // Shows the date of the item at position i, formatted by DateConvert.
        v.tvDate.setText(DateConvert.dateFormat(list.get(i).getUdate()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolderHeader extends RecyclerView.ViewHolder {
        private MyTextView tvDate;

        ViewHolderHeader(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);
            // Header holders are kept out of RecyclerView's recycled pool.
            setIsRecyclable(false);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private MyTextView tvAmount;
        private MyTextView tvName;
        private MyTextView tvCurrency;
        private MyTextView tvDateInMinutes;
        private MyTextView tvDate;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvName = itemView.findViewById(R.id.tvName);
            tvCurrency = itemView.findViewById(R.id.tvCurrency);
            tvDateInMinutes = itemView.findViewById(R.id.tvDateInMinutes);
            tvDate = itemView.findViewById(R.id.tvDate);
            // Row holders are likewise kept out of the recycled pool, so each bound row keeps its
            // own views and click listener.
            setIsRecyclable(false);
        }
    }
}
