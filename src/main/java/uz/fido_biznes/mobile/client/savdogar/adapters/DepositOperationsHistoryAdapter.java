/*
 * Shows the operation history of one deposit in a RecyclerView. Each row shows the operation name,
 * a signed amount, the date, and the resulting amount. The currency name given to the constructor
 * is shared by every row. The adapter only displays data and sets no click handling.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.DepOperHis;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;

public class DepositOperationsHistoryAdapter extends RecyclerView.Adapter<DepositOperationsHistoryAdapter.ViewHolder> {
    private ArrayList<DepOperHis> list;
    /**
     * Appended after each balance and also shown in its own view on every row.
     */
    private String currency_name = "";

    public DepositOperationsHistoryAdapter(ArrayList<DepOperHis> list, String currency_name) {
        this.list = list;
        this.currency_name = currency_name;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_deposit_ope_his, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.depsit_oper_name.setText(list.get(position).getOper_name());
        String oper_sum = list.get(position).getOper_sum();
        String _oper_sum;
        // Signs the amount for display: "-1500" becomes "- 1500", "1500" becomes "+ 1500", and an
        // empty string stays empty with no sign.
        if (!oper_sum.isEmpty()) {
            if (oper_sum.startsWith("-"))
                _oper_sum = "- " + oper_sum.replaceAll("-", "");
            else
                _oper_sum = "+ " + oper_sum;
        } else
            _oper_sum = oper_sum;
        holder.deposit_oper_amount.setText(_oper_sum);
        holder.deposit_oper_date.setText(list.get(position).getDate());
        // Balance text is the amount, a space, then the currency name; e.g. amount "2000" shows as
        // "2000 " followed by that name.
        holder.deposit_oper_balance.setText(list.get(position).getAmount() + " " + currency_name);
        holder.deposit_currency.setText(currency_name);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.deposit_currency)
        MyTextView deposit_currency;
        @BindView(R.id.deposit_oper_balance)
        MyTextView deposit_oper_balance;
        @BindView(R.id.deposit_oper_date)
        MyTextView deposit_oper_date;
        @BindView(R.id.deposit_oper_amount)
        MyTextView deposit_oper_amount;
        @BindView(R.id.depsit_oper_name)
        MyTextView depsit_oper_name;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
