/*
 * Lists card management operations as rows of an icon and a name, and hands the tapped row's id to
 * the owning fragment through OpenFragmentInterface. Icons are loaded with Glide from resource
 * ids, and names come straight from ManageCards.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.ManageCards;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;

public class ManageCardsAdapter extends RecyclerView.Adapter<ManageCardsAdapter.ViewHolder> {
    private Fragment fragment;
    private ArrayList<ManageCards> list;
    public ManageCardsAdapter(Fragment fragment, ArrayList<ManageCards> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_cards_operations, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The icon is loaded only while the fragment has a context; without one no image is
        // loaded, but the row still gets its name and tap handler.
        if (fragment.getContext() != null) {
            // Integer.valueOf makes Glide load the icon as a drawable resource id, caching the
            // decoded result on disk.
            Glide.with(fragment.getContext())
                    .applyDefaultRequestOptions(new RequestOptions()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                    .load(Integer.valueOf(list.get(position).getIcon()))
                    .into(holder.imageView);
        }
        holder.textView.setText(list.get(position).getName());
        // The fragment must implement OpenFragmentInterface or the cast throws on tap; position is
        // captured at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OpenFragmentInterface)fragment).openFragment(list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.textView)
        MyTextView textView;
        public ViewHolder(View view) {
            super(view);
            // Fills imageView and textView through ManageCardsAdapter$ViewHolder_ViewBinding, and
            // the fields are package-private so that class can set them.
            ButterKnife.bind(this, view);
        }
    }
}
