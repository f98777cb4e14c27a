package uz.fido_biznes.mobile.client.savdogar.adapters.filter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.FilterDate;
import uz.fido_biznes.mobile.client.savdogar.databinding.RecyclerFilterDatesBinding;
import uz.fido_biznes.mobile.client.savdogar.dialogs.FilterDialog;
import uz.fido_biznes.mobile.client.savdogar.ui.activity.HomeActivity;

/**
 * Preset date ranges (today, yesterday, this month, last month) of the monitoring filter. Picking
 * one makes it the only selected preset and writes its id and its yyyyMMdd range into the
 * activity's filter fields, where FilterDialog and the monitoring screens read them. The activity
 * must be a HomeActivity.
 */
public class FilterDateAdapter extends RecyclerView.Adapter<FilterDateAdapter.ViewHolder> {
    private Activity activity;
    private FilterDialog filterDialog;
    private ArrayList<FilterDate> list;

    public FilterDateAdapter(Activity activity, FilterDialog filterDialog, ArrayList<FilterDate> list) {
        this.activity = activity;
        this.filterDialog = filterDialog;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RecyclerFilterDatesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        FilterDate date = list.get(position);
        holder.binding.tvName.setText(date.getName());
        // The selected preset is filled with the main colour and white text.
        if (date.isSelected()) {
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

                FilterDate chosen = list.get(position);
                HomeActivity homeActivity = (HomeActivity) activity;
                homeActivity.selectedDateIdFilter = chosen.getId();
                homeActivity.monitoringBeginDate = chosen.getBeginDate();
                homeActivity.monitoringEndDate = chosen.getEndDate();

                // A preset replaces a custom range, so the dialog's start and end fields are
                // cleared; otherwise a half-filled custom range would block the apply button.
                clearField(R.id.etDateStart);
                clearField(R.id.etDateEnd);

                notifyDataSetChanged();
            }
        });
    }

    private void clearField(int id) {
        TextView field = filterDialog.findViewById(id);
        if (field != null)
            field.setText("");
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
