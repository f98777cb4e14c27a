/*
 * Lists deposits with name, end date, current amount and percent amount, and passes the tapped
 * MyDeposit to the owning fragment through OpenFragmentInterface. The list is the caller's object
 * held by reference, so the caller notifies the adapter after changing it.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.MyDeposit;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;

public class MyDepositAdapter extends RecyclerView.Adapter<MyDepositAdapter.ViewHolder> {
    private ArrayList<MyDeposit> list;
    private Fragment fragment;

    public MyDepositAdapter(Fragment fragment, ArrayList<MyDeposit> list) {
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_my_deposits, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        viewHolder.tvDepositName.setText(list.get(position).getName());
        // The end date is shown as the bean supplies it, with no formatting.
        viewHolder.end_date.setText(list.get(position).getEnd_date());
        // Amount and currency name are joined by one space with plain string concatenation, so the
        // amount appears exactly as its getter's value turns into text.
        viewHolder.tvOstatok.setText(list.get(position).getCurrent_amount() +" "+list.get(position).getCurrency_name());
        viewHolder.tvPercAmount.setText(list.get(position).getPercent_amount() +" "+list.get(position).getCurrency_name());

        // The fragment must implement OpenFragmentInterface or the cast throws on tap; position is
        // fixed when the row is bound.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OpenFragmentInterface) fragment).openFragment(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.end_date)
        MyTextView end_date;
        @BindView(R.id.tvOstatok)
        MyTextView tvOstatok;
        @BindView(R.id.tvPercAmount)
        MyTextView tvPercAmount;
        @BindView(R.id.tvDepositName)
        MyTextView tvDepositName;


        public ViewHolder(View view) {
            super(view);
            // Fills the four annotated fields through MyDepositAdapter$ViewHolder_ViewBinding,
            // which is why they are package-private.
            ButterKnife.bind(this, view);
        }
    }
}
