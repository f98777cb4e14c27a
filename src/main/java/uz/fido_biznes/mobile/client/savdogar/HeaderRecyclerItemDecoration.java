package uz.fido_biznes.mobile.client.savdogar;

import android.graphics.Canvas;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the header of the section at the top of a vertical list over the list, so the current
 * section's header stays visible while its items scroll. When the next section's header reaches
 * it, the sticky header is pushed up and out.
 */
public class HeaderRecyclerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Implemented by the adapter. Positions are adapter positions.
     */
    public interface StickyHeaderInterface {
        /** Position of the header of the section holding itemPosition. */
        int getHeaderPositionForItem(int itemPosition);

        /** Layout resource the header at headerPosition is inflated from. */
        int getHeaderLayout(int headerPosition);

        /** Fills the inflated header view for headerPosition. */
        void bindHeaderData(View header, int headerPosition);

        boolean isHeader(int itemPosition);
    }

    private final StickyHeaderInterface listener;
    private View header;
    private int headerLayout;

    public HeaderRecyclerItemDecoration(StickyHeaderInterface listener) {
        this.listener = listener;
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        View topChild = parent.getChildAt(0);
        if (topChild == null) return;
        int topPosition = parent.getChildAdapterPosition(topChild);
        if (topPosition == RecyclerView.NO_POSITION) return;

        int headerPosition = listener.getHeaderPositionForItem(topPosition);
        View currentHeader = getHeader(parent, headerPosition);

        // The row under the sticky header's bottom edge: if it is the next header, the sticky one
        // moves up with it.
        View childInContact = getChildInContact(parent, currentHeader.getBottom());
        int offset = 0;
        if (childInContact != null) {
            int contactPosition = parent.getChildAdapterPosition(childInContact);
            if (contactPosition != RecyclerView.NO_POSITION && contactPosition != headerPosition
                    && listener.isHeader(contactPosition)) {
                offset = childInContact.getTop() - currentHeader.getHeight();
            }
        }
        c.save();
        c.translate(0, offset);
        currentHeader.draw(c);
        c.restore();
    }

    /**
     * The header view is inflated once per layout and bound again for each draw.
     */
    private View getHeader(RecyclerView parent, int headerPosition) {
        int layout = listener.getHeaderLayout(headerPosition);
        if (header == null || layout != headerLayout) {
            header = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            headerLayout = layout;
        }
        listener.bindHeaderData(header, headerPosition);
        measure(parent, header);
        return header;
    }

    private View getChildInContact(RecyclerView parent, int contactPoint) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child.getBottom() > contactPoint && child.getTop() <= contactPoint) {
                return child;
            }
        }
        return null;
    }

    /**
     * Lays the header out at the list's width, with its own height.
     */
    private void measure(ViewGroup parent, View view) {
        int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                parent.getPaddingLeft() + parent.getPaddingRight(), params.width);
        int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                parent.getPaddingTop() + parent.getPaddingBottom(), params.height);
        view.measure(childWidth, childHeight);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }
}
