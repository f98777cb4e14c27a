/*
 * Stand-in for RecyclerSwipeAdapter of the AndroidSwipeLayout library (com.daimajia.swipe), which
 * no registry serves. It is not the library's code: it has only the members the app calls
 * (getSwipeLayoutResourceId, which the app's adapters implement, and mItemManger.bindView).
 */
package com.daimajia.swipe.adapters;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * A RecyclerView adapter whose rows hold a SwipeLayout. It finds each shown row's SwipeLayout by
 * the id {@link #getSwipeLayoutResourceId(int)} returns and keeps at most one row open: when a
 * row opens, the other shown rows close.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Set<SwipeLayout> shownLayouts = new LinkedHashSet<>();

    private final SwipeLayout.SwipeListener singleOpen = new SwipeLayout.SwipeListener() {
        @Override
        public void onOpen(SwipeLayout layout) {
            for (SwipeLayout other : new ArrayList<>(shownLayouts)) {
                if (other != layout && other.getOpenStatus() != SwipeLayout.Status.Close) {
                    other.close(true);
                }
            }
        }

        @Override
        public void onClose(SwipeLayout layout) {
            // Nothing to track: only an opening row closes the others.
        }
    };

    /** Called from onBindViewHolder, so that a recycled row never shows another item open. */
    protected final ItemManager mItemManger = new ItemManager();

    /** The id of the SwipeLayout inside the row at position. */
    public abstract int getSwipeLayoutResourceId(int position);

    @Override
    public void onViewAttachedToWindow(@NonNull VH holder) {
        super.onViewAttachedToWindow(holder);
        SwipeLayout layout = findSwipeLayout(holder);
        if (layout != null) {
            layout.addSwipeListener(singleOpen);
            shownLayouts.add(layout);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VH holder) {
        super.onViewDetachedFromWindow(holder);
        SwipeLayout layout = findSwipeLayout(holder);
        if (layout != null) {
            layout.removeSwipeListener(singleOpen);
            shownLayouts.remove(layout);
        }
    }

    private SwipeLayout findSwipeLayout(VH holder) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION) {
            position = holder.getLayoutPosition();
        }
        int id = getSwipeLayoutResourceId(position);
        View view = holder.itemView.findViewById(id);
        return view instanceof SwipeLayout ? (SwipeLayout) view : null;
    }

    /** Remembers which position each row's SwipeLayout was last bound to. */
    public class ItemManager {
        private final Map<SwipeLayout, Integer> boundPositions = new WeakHashMap<>();

        /** A row bound to another position than before is closed at once. */
        public void bindView(View target, int position) {
            View view = target.findViewById(getSwipeLayoutResourceId(position));
            if (view instanceof SwipeLayout) {
                Integer before = boundPositions.put((SwipeLayout) view, position);
                if (before != null && before != position) {
                    ((SwipeLayout) view).close(false);
                }
            }
        }
    }
}
