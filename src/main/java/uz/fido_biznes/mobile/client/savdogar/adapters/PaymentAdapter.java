package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.beans.PaymentService;
import uz.fido_biznes.mobile.client.savdogar.databinding.RecyclerPaymentBinding;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;

/**
 * The services of one payment group as icon tiles. A tap passes the PaymentService itself to the
 * host, which opens the payment form for it (or the P2P screen for contract id -1).
 */
public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.ViewHolder> {
    private ArrayList<PaymentService> list;
    private OpenFragmentInterface openFragmentInterface;

    /**
     * The icons must already be resolved into each service's image (PaymentCategoryFragment does
     * this in setImages); image 0 means the service has no drawable.
     */
    public PaymentAdapter(OpenFragmentInterface openFragmentInterface, ArrayList<PaymentService> list) {
        this.openFragmentInterface = openFragmentInterface;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(RecyclerPaymentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PaymentService paymentService = list.get(position);
        holder.binding.tvName.setText(paymentService.getNameIndex());
        // A service without a drawable keeps the image view empty.
        if (paymentService.getImage() != 0)
            holder.binding.imageView.setImageResource(paymentService.getImage());
        else
            holder.binding.imageView.setImageDrawable(null);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openFragmentInterface.openFragment(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerPaymentBinding binding;

        ViewHolder(@NonNull RecyclerPaymentBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
