/*
 * Shows P2PHistory entries as rows with a formatted card number and a name, and reports taps to a
 * P2PHistoryInterface. The adapter keeps the caller's list object, so entries the caller adds
 * appear after a notifyDataSetChanged call.
 */
package uz.fido_biznes.mobile.client.savdogar.ui.fragments.p2p;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.base.Format;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class P2PReceiversAdapter extends RecyclerView.Adapter<P2PReceiversAdapter.ViewHolder> {

    private ArrayList<P2PHistory> list;
    private P2PHistoryInterface p2PHistoryInterface;

    public P2PReceiversAdapter(ArrayList<P2PHistory> list, P2PHistoryInterface p2PHistoryInterface) {
        this.list = list;
        this.p2PHistoryInterface = p2PHistoryInterface;
    }

    @NonNull
    @Override
    public P2PReceiversAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_p2p_history, parent, false);
        return new P2PReceiversAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull P2PReceiversAdapter.ViewHolder holder, int position) {
        holder.textCard.setText(Format.Companion.formatCardNumber(list.get(position).getCard_number()));
        holder.textName.setText(list.get(position).getFio());

        // The tap passes the row position as an Integer, not the entry, so the receiver must index
        // the same list.
        holder.itemView.setOnClickListener(v -> p2PHistoryInterface.cardSelected(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.textName)
        MyTextView textName;
        @BindView(R.id.textCard)
        MyTextView textCard;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Holders are never recycled, so each row keeps the click listener set for its own
            // position.
            setIsRecyclable(false);
        }
    }
}
