/*
 * Stand-in for the support library's GridLayoutManager (recyclerview-v7), which no registry
 * reachable here serves: it gives the stand-in RecyclerView its span count and span sizes.
 */
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager {

    final int mSpanCount;
    private SpanSizeLookup mSpanSizeLookup;

    public GridLayoutManager(Context context, int spanCount) {
        mSpanCount = spanCount;
    }

    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {
        mSpanSizeLookup = spanSizeLookup;
    }

    /**
     * Throws without a lookup; the library defaults to one span.
     */
    int getSpanSize(int position) {
        return mSpanSizeLookup.getSpanSize(position);
    }

    public static abstract class SpanSizeLookup {

        public abstract int getSpanSize(int position);

        /**
         * The stand-in lays every row out at once from the span sizes, so it keeps no span indexes
         * to cache.
         */
        public void setSpanIndexCacheEnabled(boolean cacheSpanIndices) {
        }
    }
}
