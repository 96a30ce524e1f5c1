/* Stand-in for LRecyclerView (com.github.jdsjlzx), which no registry serves: written from this app's callers. */
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemLongClickListener {
    void onItemLongClick(View view, int position);
}
