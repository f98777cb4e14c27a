/*
 * Shows deposit groups in a RecyclerView and opens a group when it is tapped. Each row shows the
 * group name, the minimum sum of its first deposit type with the currency name, and every type's
 * percent in list order. Taps hand the DepositGroupType to the hosting fragment through
 * OpenFragmentInterface.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.DepositGroupType;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

public class DepositCategoriesAdapter extends RecyclerView.Adapter<DepositCategoriesAdapter.ViewHolder> {

    private ArrayList<DepositGroupType> list;
    /**
     * Must implement OpenFragmentInterface, because each click casts it to that type.
     */
    private Fragment fragment;

    public DepositCategoriesAdapter(Fragment fragment, ArrayList<DepositGroupType> list){
        this.fragment = fragment;
        this.list = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_deposits,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        holder.tvName.setText(list.get(position).getName());
        // Uses only the first deposit type's min sum, so each group needs at least one deposit
        // type or get(0) throws IndexOutOfBoundsException.
        holder.tvMinAmount.setText(DecimalFormatString.getDecimalFormattedString(list.get(position).getDeposit_types().get(0).getMin_sum()) +
                " " + list.get(position).getCurrency_name());
        StringBuilder stringBuilder = new StringBuilder();
        // Each percent gets a leading space, e.g. percents 12 and 14 give " 12% 14%", including
        // the space at the start.
        for (int i = 0;i < list.get(position).getDeposit_types().size();i++){
            stringBuilder.append(" " + list.get(position).getDeposit_types().get(i).getPercent() + "%");
        }
        holder.tvPercentage.setText(stringBuilder.toString());
        // The listener captures the bind-time position, so a click reports the group that was at
        // that index when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((OpenFragmentInterface)fragment).openFragment(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.tvMinAmount)
        MyTextView tvMinAmount;
        @BindView(R.id.tvPercentage)
        MyTextView tvPercentage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
