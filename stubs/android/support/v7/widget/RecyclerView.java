/*
 * Stand-in for the support library's RecyclerView (recyclerview-v7), which no registry reachable
 * here serves. It holds only what this project calls: a vertically scrolling list of rows, each
 * row filled by the items' span sizes out of the GridLayoutManager's span count.
 */
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the library's RecyclerView, a ViewGroup that creates views only for visible positions,
 * this stub is a ScrollView that creates and binds every position at once.
 */
public class RecyclerView extends ScrollView {

    private final LinearLayout mRows;
    private final List<ItemDecoration> mItemDecorations = new ArrayList<ItemDecoration>();
    /** The bound holders, indexed by adapter position. */
    private final List<ViewHolder> mHolders = new ArrayList<ViewHolder>();
    private GridLayoutManager mLayout;
    private Adapter mAdapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRows = new LinearLayout(context);
        mRows.setOrientation(LinearLayout.VERTICAL);
        addView(mRows, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(GridLayoutManager layout) {
        mLayout = layout;
    }

    public void addItemDecoration(ItemDecoration decor) {
        mItemDecorations.add(decor);
    }

    public void setAdapter(Adapter adapter) {
        mAdapter = adapter;
        adapter.mRecyclerView = this;
        // This stub lays out at once inside setAdapter and needs the layout manager set first; the
        // library only requests a layout, accepts a null adapter and skips layout with no layout
        // manager, where this stub throws.
        fill();
    }

    public Adapter getAdapter() {
        return mAdapter;
    }

    /**
     * Binds every position again, reusing the holders of the same view type, and lays the rows out
     * anew.
     */
    @SuppressWarnings("unchecked")
    private void fill() {
        List<ViewHolder> scrap = new ArrayList<ViewHolder>(mHolders);
        mHolders.clear();
        for (ViewHolder holder : scrap) {
            ((ViewGroup) holder.itemView.getParent()).removeView(holder.itemView);
        }
        mRows.removeAllViews();
        LinearLayout row = null;
        int usedSpans = 0;
        for (int position = 0; position < mAdapter.getItemCount(); position++) {
            int viewType = mAdapter.getItemViewType(position);
            ViewHolder holder = null;
            for (ViewHolder old : scrap) {
                if (old.mItemViewType == viewType) {
                    holder = old;
                    break;
                }
            }
            if (holder != null) {
                scrap.remove(holder);
            } else {
                holder = mAdapter.onCreateViewHolder(this, viewType);
                holder.mItemViewType = viewType;
            }
            mAdapter.onBindViewHolder(holder, position);
            mHolders.add(holder);

            int spanSize = mLayout.getSpanSize(position);
            if (row == null || usedSpans + spanSize > mLayout.mSpanCount) {
                row = new LinearLayout(getContext());
                row.setWeightSum(mLayout.mSpanCount);
                mRows.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
                usedSpans = 0;
            }
            usedSpans += spanSize;
            row.addView(holder.itemView, cellParams(holder.itemView, position, spanSize));
        }
    }

    /** The item is as wide as its spans and as high as its own layout params, with the decorations' offsets around it. */
    private LinearLayout.LayoutParams cellParams(View item, int position, int spanSize) {
        ViewGroup.LayoutParams lp = item.getLayoutParams();
        int height = lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height;
        LinearLayout.LayoutParams cell = new LinearLayout.LayoutParams(0, height, spanSize);
        Rect offsets = new Rect();
        for (ItemDecoration decor : mItemDecorations) {
            decor.getItemOffsets(offsets, position, this);
            cell.leftMargin += offsets.left;
            cell.topMargin += offsets.top;
            cell.rightMargin += offsets.right;
            cell.bottomMargin += offsets.bottom;
        }
        return cell;
    }

    @SuppressWarnings("unchecked")
    private void rebind(int position) {
        if (position < mHolders.size()) {
            mAdapter.onBindViewHolder(mHolders.get(position), position);
        }
    }

    public static abstract class Adapter<VH extends ViewHolder> {

        private RecyclerView mRecyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (mRecyclerView != null) {
                mRecyclerView.fill();
            }
        }

        public final void notifyItemChanged(int position) {
            if (mRecyclerView != null) {
                mRecyclerView.rebind(position);
            }
        }
    }

    public static abstract class ViewHolder {

        public final View itemView;
        private int mItemViewType;

        public ViewHolder(View itemView) {
            if (itemView == null) {
                throw new IllegalArgumentException("itemView may not be null");
            }
            this.itemView = itemView;
        }
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    public static abstract class ItemDecoration {

        public void getItemOffsets(Rect outRect, int itemPosition, RecyclerView parent) {
            outRect.set(0, 0, 0, 0);
        }
    }
}
