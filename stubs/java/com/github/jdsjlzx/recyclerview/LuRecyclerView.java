/*
 * Stand-in for LRecyclerView's LuRecyclerView (com.github.jdsjlzx), which no registry serves:
 * written from this app's callers. A RecyclerView that asks its OnLoadMoreListener for the next
 * page when the user scrolls down to the last row; it draws no footer.
 */
package com.github.jdsjlzx.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;

public class LuRecyclerView extends RecyclerView {
    private OnLoadMoreListener loadMoreListener;
    private boolean loadMoreEnabled = true;
    private boolean loading;
    private boolean noMore;

    public LuRecyclerView(Context context) {
        super(context);
    }

    public LuRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public void setLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    /**
     * A refresh starts the paging again, so more pages may follow.
     */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            noMore = false;
        }
    }

    /**
     * Ends the page load in progress; a page with no rows means there is nothing more to load.
     */
    public void refreshComplete(int pageSize) {
        loading = false;
        noMore = pageSize == 0;
    }

    public void setLoadingMoreProgressStyle(int style) {
    }

    public void setFooterViewColor(int indicatorColor, int hintColor, int backgroundColor) {
    }

    public void setFooterViewHint(String loading, String noMore, String noNetwork) {
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (dy <= 0 || loadMoreListener == null || !loadMoreEnabled || loading || noMore
                || !(getLayoutManager() instanceof LinearLayoutManager) || getAdapter() == null) {
            return;
        }
        int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
        if (last >= getAdapter().getItemCount() - 1) {
            loading = true;
            loadMoreListener.onLoadMore();
        }
    }
}
