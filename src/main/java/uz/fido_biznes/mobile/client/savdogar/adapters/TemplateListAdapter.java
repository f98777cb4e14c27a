/*
 * Shows saved payment templates as swipeable rows with a name and an icon. Binding a row resolves
 * the icon the same way as the saved-payments list, sets the swipe layout to reveal the view
 * tagged Bottom2 from the right edge, and registers the row with the inherited item manager. The
 * more button toggles the row open or closed. Edit and a tap on the row send the entry to the
 * fragment through OpenFragmentInterface, and delete sends it through DeleteTemplateInterface, so
 * the fragment must implement both.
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
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.TemplatePaymentList;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.interfaces.DeleteTemplateInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;

public class TemplateListAdapter extends RecyclerSwipeAdapter<TemplateListAdapter.ViewHolder> {
    private ArrayList<TemplatePaymentList> list;
    private Fragment fragment;

    /**
     * The inherited item manager uses this id to find the SwipeLayout inside each row it tracks.
     */
    @Override
    public int getSwipeLayoutResourceId(int i) {
        return R.id.swipe;
    }

    public TemplateListAdapter(Fragment fragment, ArrayList<TemplatePaymentList> l) {
        this.fragment = fragment;
        this.list = l;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_template_list, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.tvName.setText(list.get(position).getName());

        // Icon file name minus its extension names a drawable resource
        int x = 0;
        if (list.get(position).getIcon_name() != null && !list.get(position).getIcon_name().isEmpty()) {
            if (list.get(position).getIcon_name().contains(".")) {
                // Everything from the last dot on is dropped and the rest trimmed; no matching
                // drawable, or no usable name, leaves x at 0.
                String text = list.get(position).getIcon_name().substring(0, list.get(position).getIcon_name().lastIndexOf('.')).trim();
                x = fragment.getResources().getIdentifier(text, "drawable", fragment.getContext().getApplicationContext().getPackageName());
            }
        }

        Glide.with(fragment.getContext())
                .applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE))
                .load(x).into(viewHolder.ivLogo);

        // LayDown keeps the hidden buttons in place under the row while the top layer slides away.
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // The drawer opened from the right edge is the child tagged "Bottom2", so the row layout
        // must carry that tag.
        viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.swipeLayout.findViewWithTag("Bottom2"));
        // Lets the item manager track this position's open or closed state across binds.
        mItemManger.bindView(viewHolder.itemView, position);

        viewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping more on an open row closes it; otherwise it opens toward the right edge,
                // animated both ways.
                if (viewHolder.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                    viewHolder.swipeLayout.close(true);
                } else {
                    viewHolder.swipeLayout.open(true, SwipeLayout.DragEdge.Right);
                }
            }
        });

        viewHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OpenFragmentInterface) fragment).openFragment(list.get(position));
            }
        });

       viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DeleteTemplateInterface) fragment).deleteTemplate(list.get(position));
            }
        });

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
        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.ivLogo)
        ImageView ivLogo;
        @BindView(R.id.edit)
        ImageView ivEdit;
        @BindView(R.id.trash)
        ImageView ivDelete;
        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;
        @BindView(R.id.ivMore)
        ImageView ivMore;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // RecyclerView keeps this holder out of its recycled pool, so a holder with swipe
            // state and listeners is not handed to another position.
            setIsRecyclable(false);
        }
    }
}
