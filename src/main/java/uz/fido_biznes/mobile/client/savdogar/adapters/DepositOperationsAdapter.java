package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.beans.DepositOper;
import uz.fido_biznes.mobile.client.savdogar.databinding.RecyclerAllServicesBinding;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ServicesInterface;

/**
 * The operations a deposit allows, listed in the side drawer of the deposit operations form. Only
 * operations whose is_allowed flag is "Y" are listed. A tap hands the DepositOper and the tag
 * given at construction back through setToEditText.
 */
public class DepositOperationsAdapter extends RecyclerView.Adapter<DepositOperationsAdapter.ViewHolder> {
    private ServicesInterface servicesInterface;
    private ArrayList<DepositOper> list = new ArrayList<>();
    private String tag;

    /**
     * The passed list is not changed; the allowed operations are copied out of it. A null list
     * gives an empty drawer.
     */
    public DepositOperationsAdapter(ServicesInterface servicesInterface, ArrayList<DepositOper> operations, String tag) {
        this.servicesInterface = servicesInterface;
        this.tag = tag;
        if (operations != null) {
            for (DepositOper operation : operations) {
                if ("Y".equals(operation.getIs_allowed()))
                    list.add(operation);
            }
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RecyclerAllServicesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        holder.binding.textView.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                servicesInterface.setToEditText(list.get(position), tag);
            }
        });
    }

    @Override
    public int getItemCount() {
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
