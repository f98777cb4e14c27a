/*
 * Shows main operations as rows, each a colored panel with a title, a description and an icon
 * loaded with Glide. A tap sends only the operation's id to the fragment through
 * OpenFragmentInterface, so the fragment decides what to open from that id.
 */
package uz.fido_biznes.mobile.client.savdogar.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.MainOperations;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;

public class MainOperationsAdapter extends RecyclerView.Adapter<MainOperationsAdapter.ViewHolder> {
    private ArrayList<MainOperations> list;
    private Fragment fragment;

    public MainOperationsAdapter(Fragment fragment, ArrayList<MainOperations> list) {
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_main_operations, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        // getColors is passed to setBackgroundColor, so it must hold a color value itself, not a
        // color resource id.
        viewHolder.relativeLayout.setBackgroundColor(list.get(position).getColors());
        viewHolder.tvName.setText(list.get(position).getOperations());
        viewHolder.tvDescription.setText(list.get(position).getDescription());
        // Integer.valueOf makes Glide treat the image as a drawable resource id. The default
        // options set on the request manager keep the decoded result in the disk cache under the
        // RESOURCE strategy.
        Glide.with(fragment.getContext())
                .applyDefaultRequestOptions(new RequestOptions()
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .load(Integer.valueOf(list.get(position).getImage()))
                .into(viewHolder.imageView);

        // The fragment must implement OpenFragmentInterface, otherwise the cast throws on tap.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OpenFragmentInterface) fragment).openFragment(list.get(position).getId());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private RelativeLayout relativeLayout;
        private ImageView imageView;
        private MyTextView tvName, tvDescription;
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            relativeLayout = itemView.findViewById(R.id.relativeLayout);
            imageView = itemView.findViewById(R.id.imageView);
            tvName = itemView.findViewById(R.id.tvName);
            tvDescription = itemView.findViewById(R.id.tvDescription);

            // Marked non-recyclable, so RecyclerView does not reuse it and inflates new rows
            // instead of rebinding old ones.
            setIsRecyclable(false);
        }
    }
}
