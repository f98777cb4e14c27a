/*
 * Pages a ViewPager through card background images, one page per drawable name in cardsBack.
 * instantiateItem inflates the page, binds its single image view into the adapter's shared
 * cardBack field, and has Glide load the drawable found under that name. The page is then added to
 * the container, which must be a ViewPager. isViewFromObject and destroyItem cast each page to
 * CardView, so the layout root has to be one.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.AppSettings;
import uz.fido_biznes.mobile.client.savdogar.R;

public class CardsBackgroundAdapter extends PagerAdapter {
    private Fragment fragment;
    private ArrayList<String> cardsBack;
    @BindView(R.id.cardBack)
    ImageView cardBack;

    public CardsBackgroundAdapter(Fragment fragment, ArrayList<String> cardsBack) {
        this.fragment = fragment;
        this.cardsBack = cardsBack;
    }

    @Override
    public int getCount() {
        return cardsBack.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        LayoutInflater inflator = (LayoutInflater) fragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflator.inflate(R.layout.pager_cards, container,false);
        // Each call rebinds cardBack, so the field holds the image view of the last page built.
        ButterKnife.bind(this, view);

            // A name without a matching drawable resolves to 0 from getIdentifier.
            int resID = fragment.getContext().getResources().getIdentifier(cardsBack.get(position), "drawable", fragment.getContext().getPackageName());
            Glide.with(AppSettings.getContext())
                    .applyDefaultRequestOptions(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .load(resID)
                    .into(cardBack);

        ((ViewPager) container).addView(view);

        return view;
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
