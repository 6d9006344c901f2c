/*
 * A LinearLayoutManager with one helper that animates a list back to its first item.
 */
package com.zenlelor.library.view.recycler;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/** A LinearLayoutManager that can scroll its list back to the start. */
public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /** Back to the first item, after the item count changed. */
    public void resetPosition(RecyclerView recyclerView) {
        // Scrolls with animation rather than jumping.
        recyclerView.smoothScrollToPosition(0);
    }
}
