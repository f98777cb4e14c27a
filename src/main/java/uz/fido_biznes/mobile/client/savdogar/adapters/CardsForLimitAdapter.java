/*
 * Lists the given accounts as card rows in a RecyclerView and reports a tapped card to the owning
 * fragment. onBindViewHolder fills each row from the Account at its position: icon, main-card
 * label, block panel, name, balance, number and a background drawable loaded by Glide. A tap on a
 * row whose state is not 009 calls chosenCard on the fragment with the card number and balance, so
 * the fragment must implement ChooseCardInterface. Holders are marked non-recyclable, so each bind
 * works on a fresh row.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.AppSettings;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.Account;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.interfaces.ChooseCardInterface;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

public class CardsForLimitAdapter extends RecyclerView.Adapter<CardsForLimitAdapter.ViewHolder>{
    private ArrayList<Account> list;
    private Fragment fragment;
    /**
     * One currency code serves the whole list; it picks the icon for every row, not each card's
     * own currency.
     */
    private String currency;

    public CardsForLimitAdapter(ArrayList<Account> list, Fragment fragment, String currency) {
        this.list = list;
        this.fragment = fragment;
        this.currency = currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pager_main_cards_limit, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if(currency.equals("UZS"))
            holder.ivIcon.setBackgroundResource(R.drawable.ic_uzcard);
        else
            holder.ivIcon.setBackgroundResource(R.drawable.ic_visa);

        if (list.get(position).getDefault_is().equals("Y"))
            holder.tvDefault.setText(fragment.getString(R.string.main_card));

        // The block panel is made visible here but never hidden. This works because holders are
        // not reused, so a row never keeps a panel from another card.
        if(list.get(position).getSv_state().equals("009"))
            holder.linearBlock.setVisibility(View.VISIBLE);


        holder.tvCardName.setText(list.get(position).getAccount_name());
        holder.tvBalance.setText(DecimalFormatString.getDecimalFormattedString(list.get(position).getSaldo())+ " "+list.get(position).getCurrency_char_code());
        holder.tvCardNumber.setText(DecimalFormatString.format(list.get(position).getCard_number()));

        int resID;
        // While the fragment is detached its getContext is null, so the app-wide context loads the
        // drawable named card1 instead of the card's own background.
        if (fragment.getContext() != null)
            resID = fragment.getContext().getResources().getIdentifier(list.get(position).getBackground(), "drawable", fragment.getContext().getPackageName());
        else
            resID = AppSettings.getContext().getResources().getIdentifier("card1", "drawable", AppSettings.getContext().getPackageName());

        Glide.with(AppSettings.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .load(resID)
                .into(holder.cardBack);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured at bind time; taps on rows in state 009 are ignored.
                if (!list.get(position).getSv_state().equals("009"))
                    ((ChooseCardInterface) fragment).chosenCard(list.get(position).getCard_number(), list.get(position).getSaldo());
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvBalance)
        MyTextView tvBalance;
        @BindView(R.id.tvDefault)
        MyTextView tvDefault;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.tvCardNumber)
        MyTextView tvCardNumber;
        @BindView(R.id.tvCardName)
        MyTextView tvCardName;
        @BindView(R.id.cardBack)
        ImageView cardBack;
        @BindView(R.id.linearBlock)
        LinearLayout linearBlock;
        @BindView(R.id.tvAllLimits)
        MyTextView tvAllLimits;
        @BindView(R.id.tvMakeMain)
        MyTextView tvMakeMain;
        @BindView(R.id.linearOperations)
        LinearLayout linearOperations;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Without this, a reused holder could show a main-card label or block panel left over
            // from another account, because both are set in only one branch.
            setIsRecyclable(false);
        }
    }

}
