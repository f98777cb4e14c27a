/*
 * Shows a list of Account cards in a RecyclerView and reports the card the user taps.
 * onBindViewHolder fills each row from the Account at that position: brand icon, default-card
 * label, name, formatted balance and number, a background image picked by name, and a block
 * overlay for some states. Taps go either to the fragment, cast to ChooseCardInterface, or to a
 * ChooseCardInterface passed in directly, depending on which constructor was used. Holders are
 * marked non-recyclable, so each row keeps its own views and click listener.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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

public class ChooseCardsAdapter extends RecyclerView.Adapter<ChooseCardsAdapter.ViewHolder> {

    /**
     * Read by position on every bind and every click, so a click uses whatever Account sits at
     * that index when it happens.
     */
    private ArrayList<Account> list;
    private Fragment fragment;
    private ChooseCardInterface baseInterface;

    /**
     * With this constructor baseInterface stays null, so clicks go to the fragment, which must
     * implement ChooseCardInterface or the cast fails on click.
     */
    public ChooseCardsAdapter(ArrayList<Account> list, Fragment fragment, String tag) {
        this.list = list;
        this.fragment = fragment;
    }
    /**
     * With this constructor fragment stays null, so clicks pass the whole Account to
     * baseInterface.
     */
    public ChooseCardsAdapter(ArrayList<Account> list, ChooseCardInterface baseInterface) {
        this.list = list;
        this.baseInterface = baseInterface;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.pager_main_cards,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        // Icon checks run in order: card type "SV" wins first, then number prefix "9860" or
        // "9000", and anything else gets the Visa icon; e.g. a non-"SV" card numbered "9860..."
        // gets the humo drawable.
        if(list.get(position).getCard_type().equals("SV")){
            holder.ivIcon.setBackgroundResource(R.drawable.ic_uzcard);
        }else if(list.get(position).getCard_number().startsWith("9860") || list.get(position).getCard_number().startsWith("9000")){
            holder.ivIcon.setBackgroundResource(R.drawable.humo);
        }
        else{
            holder.ivIcon.setBackgroundResource(R.drawable.ic_visa);
        }
        // Only "Y" sets the label text; for other values tvDefault keeps the text the layout gives
        // it.
        if(list.get(position).getDefault_is().equals("Y")){
            holder.tvDefault.setText(holder.itemView.getContext().getString(R.string.main_card));
        }
        holder.tvCardName.setText(list.get(position).getAccount_name());
        // Balance text is the formatted saldo, a space, then the currency char code.
        holder.tvBalance.setText(DecimalFormatString.getDecimalFormattedString(list.get(position).getSaldo()) + " " +
                list.get(position).getCurrency_char_code());
        holder.tvCardNumber.setText(DecimalFormatString.format(list.get(position).getCard_number()));

        /*Drawable name comes from the account's background. Based on it image is loading from drawable pack*/
        int imageId;
        if(holder.itemView.getContext() != null) {
            // The account's background string is used as a drawable resource name; getIdentifier
            // returns 0 when no drawable has that name.
            imageId = holder.itemView.getContext().getResources().getIdentifier(list.get(position).getBackground(),
                    "drawable", holder.itemView.getContext().getPackageName());
        } else{
            imageId = holder.itemView.getContext().getResources().getIdentifier("card1",
                    "drawable", holder.itemView.getContext().getPackageName());
        }
        // Loads through the application context from AppSettings rather than the row's context,
        // with the RESOURCE disk cache strategy set as default request options.
        Glide.with(AppSettings.getContext()).applyDefaultRequestOptions(new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)).load(imageId).into(holder.cardBack);

        // States "017" and "009" show the block overlay and get no click listener, so those rows
        // cannot be chosen.
        if(list.get(position).getSv_state().equals("017") ||
                list.get(position).getSv_state().equals("009")) {
            holder.linearBlock.setVisibility(View.VISIBLE);
        } else{
            holder.linearBlock.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!list.get(position).getSv_state().equals("009")){
                        // The fragment route sends only the card number and saldo; the interface
                        // route sends the whole Account.
                        if(fragment != null)
                            ((ChooseCardInterface)fragment).chosenCard(list.get(position).getCard_number(),
                                    list.get(position).getSaldo());
                        else
                            baseInterface.chosenCard(list.get(position));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder{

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

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            // With recycling off, a holder is never rebound to another position, so the position
            // its click listener captured stays correct.
            setIsRecyclable(false);
        }
    }
}
