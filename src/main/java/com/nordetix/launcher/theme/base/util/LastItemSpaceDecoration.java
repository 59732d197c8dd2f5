/*
 * Gives only the last adapter position a bottom offset of the given space, and every other offset
 * zero.
 */
package com.nordetix.launcher.theme.base.util;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;

/**
 * Leaves the given space below the last item of a list.
 */
public class LastItemSpaceDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public LastItemSpaceDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
        // With five items only position 4 matches, so its rect becomes (0, 0, 0, mSpace) and
        // positions 0 to 3 get all zeros.
        boolean last = itemPosition == parent.getAdapter().getItemCount() - 1;
        outRect.set(0, 0, 0, last ? mSpace : 0);
    }
}
