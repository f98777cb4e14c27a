/*
 * Builds the pages of a ViewPager that shows one card per Account in the list. instantiateItem
 * inflates the card layout, fills it from the Account at that position and adds it to the
 * container, which must be a ViewPager. ButterKnife binds the layout's views straight into this
 * adapter's fields, so those fields are shared and only point at the most recently built page.
 * destroyItem and isViewFromObject cast each page to CardView, so the layout's root has to be one.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.List;

import uz.fido_biznes.mobile.client.savdogar.AppSettings;
import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.Account;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.utils.DecimalFormatString;

public class CardsAdapter extends PagerAdapter {
    private Fragment fragment;
    private List<Account> list;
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
    @BindView(R.id.textViewBlockReason)
    MyTextView textViewBlockReason;

    public CardsAdapter(Fragment fragment, List<Account> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflator = (LayoutInflater) fragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflator.inflate(R.layout.pager_main_cards, container,false);
        // Rebinds the adapter's shared fields to the new view; every write below goes to this
        // page.
        ButterKnife.bind(this, view);

        if (list.get(position).getDefault_is().equals("Y"))
            tvDefault.setText(fragment.getString(R.string.main_card));

        // The icon is chosen in order: card type SV gets the uzcard drawable, otherwise a number
        // starting with 9860 or 9000 gets humo, and anything else gets the visa drawable.
        if (list.get(position).getCard_type().equals("SV")) {
            ivIcon.setBackgroundResource(R.drawable.ic_uzcard);
        } else if (list.get(position).getCard_number().startsWith("9860") ||
                list.get(position).getCard_number().startsWith("9000")) {

            ivIcon.setBackgroundResource(R.drawable.humo);
        } else {
            ivIcon.setBackgroundResource(R.drawable.ic_visa);
        }

        tvCardName.setText(list.get(position).getAccount_name());
        tvBalance.setText(DecimalFormatString.getDecimalFormattedString(list.get(position).getSaldo())+ " "+list.get(position).getCurrency_char_code());
        tvCardNumber.setText(format(list.get(position).getCard_number()));

        int resID = fragment.getContext().getResources().getIdentifier(list.get(position).getBackground(), "drawable", fragment.getContext().getPackageName());
        Glide.with(AppSettings.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .load(resID)
                .into(cardBack);

        // Any state other than 000 shows the block panel with whatever reason text the layout
        // already holds; only state 000 goes on to the PIN check.
        if (!list.get(position).getSv_state().equals("000")) {
            linearBlock.setVisibility(View.VISIBLE);
        } else {

            // A missing pin count is stored back into the Account as 0, so later binds see a
            // value; a non-numeric count makes parseInt throw.
            if(list.get(position).pincnt == null) list.get(position).pincnt= "0";
            // Three or more counted PIN entries show the block panel with a fixed message; fewer
            // hide it.
            if (Integer.parseInt(list.get(position).pincnt) >= 3) {
                linearBlock.setVisibility(View.VISIBLE);
                textViewBlockReason.setText("Превышен лимит ввода PIN");
            } else {
                linearBlock.setVisibility(View.GONE);
            }
        }
        ((ViewPager) container).addView(view);

        return view;
    }

    /**
     * Keeps the first six and the last characters and masks the rest: for 1234567890123456 this
     * gives 1234 56** **** 3456. A number shorter than 12 characters throws
     * StringIndexOutOfBoundsException.
     */
    private String format(String cardNumber) {
        return  cardNumber.substring(0,4) + " " + cardNumber.substring(4,6) + "** **** " + cardNumber.substring(12,cardNumber.length());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == ((CardView) object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((CardView) object);
    }
}
