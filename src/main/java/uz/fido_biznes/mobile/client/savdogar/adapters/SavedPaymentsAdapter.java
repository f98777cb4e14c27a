/*
 * Shows saved payment templates as rows, each with a name and an icon looked up from the item's
 * icon file name. onBindViewHolder fills a row from the list entry at its position. A tap hands
 * that entry to the owning fragment, which must implement OpenFragmentInterface.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.TemplatePaymentList;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;

public class SavedPaymentsAdapter extends RecyclerView.Adapter<SavedPaymentsAdapter.ViewHolder> {
    private Fragment fragment;
    /**
     * Kept as passed, not copied; getItemCount and binding read it directly, so its size and order
     * decide what is shown.
     */
    private ArrayList<TemplatePaymentList> list;

    public SavedPaymentsAdapter(Fragment fragment, ArrayList<TemplatePaymentList> l) {
        this.fragment = fragment;
        this.list = l;
    }

    @NonNull
    @Override
    public SavedPaymentsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_saved_payment, viewGroup, false);
        return new SavedPaymentsAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final SavedPaymentsAdapter.ViewHolder viewHolder, final int position) {
        viewHolder.tvName.setText(list.get(position).getName());

        // Icon file name minus its extension names a drawable resource
        int x = 0;
        if (list.get(position).getIcon_name() != null && !list.get(position).getIcon_name().isEmpty()) {
            // Everything from the last dot on is dropped. For
            // example, "card.png" looks up the drawable "card".
            if (list.get(position).getIcon_name().contains(".")) {
                // lastIndexOf keeps any earlier dots, so "a.b.png" becomes "a.b", and surrounding
                // spaces are trimmed.
                String text = list.get(position).getIcon_name().substring(0, list.get(position).getIcon_name().lastIndexOf('.')).trim();
                // getIdentifier returns 0 when no drawable has that name, the same value x keeps
                // when the name is null, empty or has no dot.
                x = fragment.getResources().getIdentifier(text, "drawable", fragment.getContext().getApplicationContext().getPackageName());
            }
        }

        // The resolved resource id is loaded through Glide, with the decoded result cached on
        // disk.
        Glide.with(fragment.getContext())
                .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .load(x).into(viewHolder.imageView);

        // The tap reads the entry at the position captured when this row was bound. The cast
        // throws ClassCastException if the fragment does not implement OpenFragmentInterface.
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
        @BindView(R.id.imageView)
        ImageView imageView;
        @BindView(R.id.tvName)
        MyTextView tvName;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
