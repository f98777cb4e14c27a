/*
 * Shows a list of transactions in a RecyclerView whose rows are grouped under sticky headers
 * through the StickyRecyclerHeadersAdapter interface. The header library asks getHeaderId for each
 * position, creates a header holder with onCreateHeaderViewHolder and binds it with
 * onBindHeaderViewHolder. Rows go through the usual onCreateViewHolder and onBindViewHolder pair.
 * Both paths read the same list, which is the caller's own list object held by reference, so the
 * caller must notify the adapter after changing it.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.HumoTransaction;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

public class HumoMonitoringAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements StickyRecyclerHeadersAdapter<RecyclerView.ViewHolder> {
    private ArrayList<HumoTransaction> list;

    public HumoMonitoringAdapter(ArrayList<HumoTransaction> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_monitoring, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ViewHolder viewHolder = (ViewHolder) holder;
        String text;
        // credit selects both sign and color: true gives mainColor with a leading plus, false
        // gives colorRed with a leading minus.
        if (list.get(i).credit) {
            viewHolder.tvAmount.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.mainColor));
            text = "+ ";
        } else  {
            viewHolder.tvAmount.setTextColor(holder.itemView.getContext().getResources().getColor(R.color.colorRed));
            text = "- ";
        }
        // The amount is read as a double, truncated toward zero to a long, then divided by 100
        // with integer division, so the last two digits are dropped without rounding: 12345 shows
        // as 123 and 199 as 1.
        viewHolder.tvAmount.setText(text + DecimalFormatString.getDecimalFormattedString(String.valueOf(Double.valueOf(list.get(i).getAMOUNT_NET()).longValue() / 100)));
        viewHolder.tvCurrency.setText(list.get(i).getTRAN_CCY());
        viewHolder.tvName.setText(list.get(i).getABVR_NAME());
        viewHolder.tvDateInMinutes.setText(DecimalFormatString.getFormatedDate(list.get(i).getTRAN_DATE_TIME()));
        // The row's own date field is always emptied, so the day appears only in the sticky
        // header.
        viewHolder.tvDate.setText("");
    }

    @Override
    public int getItemViewType(int position) {
        Integer viewType = list.get(position).getViewType();
        // A missing view type is reported as 0.
        return viewType != null ? viewType : 0;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Example: view types 0, 1, 1, 0, 1 give header ids 0, 0, 0, 3, 3, so rows share a header
     * exactly while their ids match. Types 1, 0, 1 give -1, 1, 1.
     */
    @Override
    public long getHeaderId(int i) {
        // getViewType is a boxed Integer, so null is checked before comparing it to 0 to avoid an
        // unboxing exception. A row takes the id of the nearest type-0 row at or above it; a header
        // id of -1 means no such row exists and the row gets no header.
        for (int j = i; j >= 0; j--) {
            Integer viewType = list.get(j).getViewType();
            if (viewType != null && viewType == 0) return j;
        }
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup viewGroup) {
        return new ViewHolderHeader(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_monitoring_header, viewGroup, false));
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderHeader viewHolderHeader = (ViewHolderHeader) holder;
        // The header takes its date from the row at the header's position, which is the type-0 row
        // that opened it: the date part of its ISO TRAN_DATE_TIME.
        viewHolderHeader.tvDate.setText(DecimalFormatString.formatDatesForTask(list.get(position).getTRAN_DATE_TIME(), "yyyy-MM-dd", "dd.MM.yyyy"));
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private MyTextView tvCurrency, tvName, tvDate, tvAmount, tvDateInMinutes;
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvName = itemView.findViewById(R.id.tvName);
            tvCurrency = itemView.findViewById(R.id.tvCurrency);
            tvDateInMinutes = itemView.findViewById(R.id.tvDateInMinutes);
            tvDate = itemView.findViewById(R.id.tvDate);

            // Not recyclable, so RecyclerView does not reuse this holder for another position and
            // inflates new rows instead.
            setIsRecyclable(false);
        }
    }

    class ViewHolderHeader extends RecyclerView.ViewHolder {
        private MyTextView tvDate;

        ViewHolderHeader(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tvDate);

            setIsRecyclable(false);
        }
    }
}
