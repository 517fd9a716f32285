/*
 * Watches a NestedScrollView's scroll position and calls onLoadMore with a rising page number. It
 * does so each time the bottom is reached and the list has grown since the last request.
 */
package melnovik.gertee.helper;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * Paging for a list laid out in full inside a NestedScrollView: when the scroll reaches the bottom
 * it asks for the next page once, and asks again only after the list has grown.
 */
public abstract class EndlessParentScrollListener implements NestedScrollView.OnScrollChangeListener {
    private final LinearLayoutManager layoutManager;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = false;

    public EndlessParentScrollListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        View content = v.getChildAt(v.getChildCount() - 1);
        // Bottom test: with content 2000 px tall in an 800 px viewport, scrollY must reach 1200. A
        // scroll view with no child does nothing.
        if (content == null || scrollY < content.getMeasuredHeight() - v.getMeasuredHeight())
            return;

        int totalItemsCount = layoutManager.getItemCount();
        // The page asked for has not arrived yet.
        if (loading && totalItemsCount <= previousTotalItemCount)
            return;

        // loading is only cleared by resetState, so after the first request the gate is growth in
        // item count. With 20 items recorded, another bottom at 20 is ignored, while one at 40
        // asks for page 2.
        loading = true;
        previousTotalItemCount = totalItemsCount;
        currentPage++;
        onLoadMore(currentPage, totalItemsCount);
    }

    /**
     * For a list that was replaced: the next bottom reached asks for a page again.
     */
    public void resetState() {
        currentPage = 0;
        previousTotalItemCount = 0;
        loading = false;
    }

    public abstract void onLoadMore(int page, int totalItemsCount);
}
