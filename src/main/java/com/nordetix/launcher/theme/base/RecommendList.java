/*
 * Builds the flat list of rows that RecommendAdapter renders: a header at index 0, followed by
 * theme cards, font cards, a no-data row or a spacing row. Each show method clears the list, adds
 * the header again, appends the new rows and then tells the attached adapter to redraw. The
 * adapter reads this same list for its item count, view types and bound data. The adapter is
 * optional: every call on it is null-checked, so rows can be built before setAdapter is called.
 * Each item's position field equals its list index, because it is read from size() just before the
 * add.
 */
package com.nordetix.launcher.theme.base;

import com.nordetix.launcher.theme.base.adapter.RecommendAdapter;
import com.nordetix.launcher.theme.base.bean.FontBean;
import com.nordetix.launcher.theme.base.bean.ThemeBean;

import java.util.ArrayList;
import java.util.List;

public class RecommendList {

    /**
     * Shared with RecommendAdapter by reference. After any load or show method, index 0 holds a
     * header, and the adapter's column-margin math depends on that.
     */
    private List<AdapterItem> mAdapterItems = new ArrayList<AdapterItem>();

    private RecommendAdapter mAdapter;

    public void setAdapter(RecommendAdapter adapter) {
        this.mAdapter = adapter;
    }

    public List<AdapterItem> getAdapterItems() {
        return mAdapterItems;
    }

    public void updateItems() {
    }

    /**
     * Resets the list to the header alone and hides the header's recommend section.
     * setShowRecommendLayout also rebinds row 0, so the new flag is applied.
     */
    public void loadRecommend() {
        mAdapterItems.clear();
        mAdapterItems.add(AdapterItem.asHeader(mAdapterItems.size()));
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            mAdapter.setShowRecommendLayout(false);
        }
    }

    /**
     * A non-null list turns the recommend section on, even when it is empty. A null list shows
     * only the header and leaves the section flag as it was.
     */
    public void showTheme(List<ThemeBean> themes) {
        mAdapterItems.clear();
        mAdapterItems.add(AdapterItem.asHeader(mAdapterItems.size()));
        if (themes != null) {
            for (ThemeBean theme : themes) {
                mAdapterItems.add(AdapterItem.asTheme(mAdapterItems.size(), theme));
            }
            if (mAdapter != null) {
                mAdapter.setShowRecommendLayout(true);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A null or empty list yields one no-data row below the header instead of font cards.
     */
    public void showFont(List<FontBean> beans) {
        mAdapterItems.clear();
        mAdapterItems.add(AdapterItem.asHeader(mAdapterItems.size()));
        if (beans != null && !beans.isEmpty()) {
            for (FontBean font : beans) {
                mAdapterItems.add(AdapterItem.asFont(mAdapterItems.size(), font));
            }
            // Font rows hold two cards each, so rows is the ceiling of size/2, with the header
            // left out of size. For 3 fonts, size is 3 and rows is 1 + 1 = 2.
            int size = mAdapterItems.size() - 1;
            int rows = (size / 2) + (size % 2);
            if (mAdapter != null) {
                int currentHeight = rows * mAdapter.getFontPreviewHeight();
                // Pads a short font list up to one theme card height plus one space. With font
                // height 239, theme height 615 and space 10, two rows give 478 against 625, so a
                // 147-pixel spacing row is appended. Without an adapter, no padding is added.
                int requireHeight = mAdapter.getThemePreviewHeight() * 1 + mAdapter.getSpace();
                if (currentHeight < requireHeight) {
                    mAdapterItems.add(AdapterItem.asSpacing(mAdapterItems.size(), requireHeight - currentHeight));
                }
                mAdapter.setShowRecommendLayout(true);
            }
        } else {
            mAdapterItems.add(AdapterItem.asNoData(mAdapterItems.size()));
            if (mAdapter != null) {
                mAdapter.setShowRecommendLayout(true);
            }
        }
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    public void showHeaderOnly() {
        mAdapterItems.clear();
        mAdapterItems.add(AdapterItem.asHeader(mAdapterItems.size()));
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }


    /**
     * One row of the recycler list. viewType selects which of the other fields carry data, and
     * each static factory sets only the fields for its own type.
     */
    public static class AdapterItem {

        public int viewType;
        public int position;
        public String name;

        public ThemeBean themeBean;
        public FontBean fontBean;
        /**
         * Set only by asSpacing, in pixels, and bound as the height of the spacing view.
         */
        public int spacingHeight;

        public static AdapterItem asHeader(int position) {
            AdapterItem item = new AdapterItem();
            item.viewType = RecommendAdapter.VIEW_TYPE_HEADER;
            item.position = position;
            return item;
        }

        public static AdapterItem asTheme(int position, ThemeBean bean) {
            AdapterItem item = new AdapterItem();
            item.viewType = RecommendAdapter.VIEW_TYPE_THEME;
            item.position = position;
            item.themeBean = bean;
            return item;
        }

        public static AdapterItem asFont(int position, FontBean bean) {
            AdapterItem item = new AdapterItem();
            item.viewType = RecommendAdapter.VIEW_TYPE_FONT;
            item.position = position;
            item.fontBean = bean;
            return item;
        }

        public static AdapterItem asNoData(int position) {
            AdapterItem item = new AdapterItem();
            item.viewType = RecommendAdapter.VIEW_TYPE_NO_DATA;
            item.position = position;
            return item;
        }

        public static AdapterItem asSpacing(int position, int heightPx) {
            AdapterItem item = new AdapterItem();
            item.viewType = RecommendAdapter.VIEW_TYPE_SPACING;
            item.position = position;
            item.spacingHeight = heightPx;
            return item;
        }
    }

}
