/*
 * Lists limits as swipeable rows using the swipe library's RecyclerSwipeAdapter, where each row's
 * SwipeLayout reveals edit and delete buttons from the right edge. Taps are forwarded to the
 * owning fragment, which must implement both OpenFragmentInterface and DeleteItemInterface, or the
 * cast fails with a ClassCastException on the first tap. Tapping the row opens the item, the trash
 * icon deletes it, the edit icon changes it, and the more icon toggles the swipe.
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

import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;

import uz.fido_biznes.mobile.client.savdogar.R;
import uz.fido_biznes.mobile.client.savdogar.beans.Limits;
import uz.fido_biznes.mobile.client.savdogar.controls.MyTextView;
import uz.fido_biznes.mobile.client.savdogar.interfaces.DeleteItemInterface;
import uz.fido_biznes.mobile.client.savdogar.interfaces.OpenFragmentInterface;

public class LimitsAdapter extends RecyclerSwipeAdapter<LimitsAdapter.ViewHolder> {
    private ArrayList<Limits> list;
    private Fragment fragment;

    public LimitsAdapter(Fragment fragment, ArrayList<Limits> list) {
        this.fragment = fragment;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.recycler_limits, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        viewHolder.swipeLayout.setShowMode(SwipeLayout.ShowMode.LayDown);
        // The reveal view is found by its tag Bottom2 inside the row, so the layout must tag it
        // that way.
        viewHolder.swipeLayout.addDrag(SwipeLayout.DragEdge.Right, viewHolder.swipeLayout.findViewWithTag("Bottom2"));
        viewHolder.tvName.setText(list.get(position).getLmt_name());
        // Lets the library's item manager track which row is open, keyed by position, so a reused
        // row shows its own open or closed state.
        mItemManger.bindView(viewHolder.itemView, position);
        // The handlers capture position when bound, so after the list changes the adapter must be
        // notified for taps to reach the right item.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((OpenFragmentInterface) fragment).openFragment(list.get(position));
            }
        });
        viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DeleteItemInterface)fragment).deleteItem(list.get(position));
            }
        });
        viewHolder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((DeleteItemInterface)fragment).changeItem(list.get(position));
            }
        });
        viewHolder.ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Acts as a toggle: an open row closes with animation, and any other status opens
                // it toward the right edge.
                if (viewHolder.swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                    viewHolder.swipeLayout.close(true);
                } else {
                    viewHolder.swipeLayout.open(true, SwipeLayout.DragEdge.Right);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getSwipeLayoutResourceId(int i) {
        // The item manager uses this id to find the SwipeLayout in every row.
        return R.id.swipe;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvName)
        MyTextView tvName;
        @BindView(R.id.edit)
        ImageView ivEdit;

        @BindView(R.id.trash)
        ImageView ivDelete;
        @BindView(R.id.swipe)
        SwipeLayout swipeLayout;

        @BindView(R.id.ivMore)
        ImageView ivMore;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
