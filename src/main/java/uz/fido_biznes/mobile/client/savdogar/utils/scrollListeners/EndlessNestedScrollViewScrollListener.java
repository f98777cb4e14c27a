package uz.fido_biznes.mobile.client.savdogar.utils.scrollListeners;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The same paging as EndlessRecyclerViewScrollListener, for a list inside a NestedScrollView:
 * the next page is asked for when the scroll view reaches the bottom of its content, once the
 * list has grown since the last request.
 */
public abstract class EndlessNestedScrollViewScrollListener implements NestedScrollView.OnScrollChangeListener {

    private final LinearLayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    public EndlessNestedScrollViewScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        int totalItemCount = layoutManager.getItemCount();
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            if (totalItemCount == 0) loading = true;
        }
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
        }
        View content = v.getChildAt(v.getChildCount() - 1);
        if (content == null) return;
        boolean atBottom = scrollY >= content.getMeasuredHeight() - v.getMeasuredHeight();
        if (!loading && atBottom && scrollY > oldScrollY) {
            currentPage++;
            onLoadMore(currentPage, totalItemCount);
            loading = true;
        }
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
