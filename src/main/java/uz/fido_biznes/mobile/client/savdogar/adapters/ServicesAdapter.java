/*
 * Shows each AllServiceLists item's name as one text row and reports a tap to the
 * ServicesInterface host. The host builds the list, this adapter draws it, and setToEditText
 * returns the chosen item to the host. The list is kept by reference, so the host must notify the
 * adapter after changing it.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.beans.card_order.AllServiceLists;
import uz.fido_biznes.mobile.client.savdogar.databinding.RecyclerAllServicesBinding;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ServicesInterface;

/**
 * Picker list shown in a side drawer (payment reference values, limit types, cycle types). A tap
 * hands the chosen item and the tag given at construction back through setToEditText; the tag
 * tells the host which field the choice is for.
 */
public class ServicesAdapter extends RecyclerView.Adapter<ServicesAdapter.ViewHolder> {
    private ServicesInterface servicesInterface;
    private Activity activity;
    private ArrayList<AllServiceLists> list;
    /**
     * The same tag goes with every row, so one host callback can tell several pickers apart.
     */
    private String tag;

    public ServicesAdapter(ServicesInterface servicesInterface, Activity activity, ArrayList<AllServiceLists> list, String tag) {
        this.servicesInterface = servicesInterface;
        this.activity = activity;
        this.list = list;
        this.tag = tag;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        return new ViewHolder(RecyclerAllServicesBinding.inflate(LayoutInflater.from(activity), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.binding.textView.setText(list.get(position).getName());
        // The listener keeps the position it was bound at, so after a list change the rows must be
        // rebound before a tap reports the right item.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                servicesInterface.setToEditText(list.get(position), tag);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows. The list must not be null.
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerAllServicesBinding binding;

        ViewHolder(@NonNull RecyclerAllServicesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
