/*
 * Lists the cards attached to a main card, showing each card's number passed through
 * DecimalFormatString.format and its embos_name. The tapped CardsByMain object goes to the owning
 * fragment through OpenFragmentInterface. The list is the caller's object held by reference, so
 * changes to it need a notify call before rows reflect them.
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
import uz.fido_biznes.mobile.client.savdogar.beans.CardsByMain;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

public class MainCardChildrenAdapter extends RecyclerView.Adapter<MainCardChildrenAdapter.ViewHolder> {
    private Fragment fragment;
    private ArrayList<CardsByMain> list;

    public MainCardChildrenAdapter(Fragment fragment, ArrayList<CardsByMain> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_card_by_maincard, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.tvCardNumber.setText(DecimalFormatString.format(list.get(position).getCard_number()));
        viewHolder.tvName.setText(list.get(position).getEmbos_name());
        // The fragment must implement OpenFragmentInterface, or the cast throws a
        // ClassCastException on tap; position is fixed at bind time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OpenFragmentInterface)fragment).openFragment(list.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvCardNumber)
        MyTextView tvCardNumber;
        @BindView(R.id.tvName)
        MyTextView tvName;
        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields from view via
            // MainCardChildrenAdapter$ViewHolder_ViewBinding, and the fields stay package-private
            // so that class can assign them.
            ButterKnife.bind(this, view);
        }
    }
}
