/*
 * Sets the same inset on all four sides of every item. Two neighbours therefore sit a full spacePx
 * apart, while the grid's outer edge gets only half of it.
 */
package recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The same gap around every item of a grid: half of spacePx on each side of each item. */
public class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int spacePx;

    public SpacingItemDecoration(int spacePx) {
        this.spacePx = spacePx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Integer division drops the remainder: spacePx 9 gives 4 on each side, so neighbours end
        // up 8 apart.
        int half = spacePx / 2;
        outRect.set(half, half, half, half);
    }
}
