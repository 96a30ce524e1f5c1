/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: written from this app's callers. */
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
