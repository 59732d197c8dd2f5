/*
 * Checks how RecommendList turns theme and font beans into adapter rows and how RecommendAdapter
 * sizes, spans and spaces them, without a RecyclerView: list and adapter are linked by hand in
 * setUp, rows are read from getAdapterItems, and holders are created and bound directly. Beans
 * carry only a package name. The header comes first in each case checked here; what follows it
 * depends on whether the list got themes, fonts, an empty list or null.
 */
package com.nordetix.launcher.theme.base.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nordetix.launcher.theme.base.R;
import com.nordetix.launcher.theme.base.RecommendList;
import com.nordetix.launcher.theme.base.RecommendList.AdapterItem;
import com.nordetix.launcher.theme.base.bean.FontBean;
import com.nordetix.launcher.theme.base.bean.ThemeBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecommendAdapterTest {

    private Context mContext;
    private RecommendList mList;
    private RecommendAdapter mAdapter;

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        mList = new RecommendList();
        mAdapter = new RecommendAdapter(mContext, mList, false, null, null);
        // The link goes both ways: the adapter got the list in its constructor, and the list is
        // told its adapter here.
        mList.setAdapter(mAdapter);
    }

    private static List<FontBean> fonts(int count) {
        List<FontBean> fonts = new ArrayList<FontBean>();
        for (int i = 0; i < count; i++) {
            FontBean font = new FontBean();
            font.setPackageName("font" + i);
            fonts.add(font);
        }
        return fonts;
    }

    private static List<ThemeBean> themes(int count) {
        List<ThemeBean> themes = new ArrayList<ThemeBean>();
        for (int i = 0; i < count; i++) {
            ThemeBean theme = new ThemeBean();
            theme.setPackageName("theme" + i);
            themes.add(theme);
        }
        return themes;
    }

    private int lastViewType() {
        List<AdapterItem> items = mList.getAdapterItems();
        return items.get(items.size() - 1).viewType;
    }

    private int recommendLayoutVisibility() {
        // A fresh header holder reads the list's state when it is created, so it must be built
        // after the showFont or showTheme call under test.
        RecommendAdapter.ViewHolder header = mAdapter.onCreateViewHolder(new FrameLayout(mContext), RecommendAdapter.VIEW_TYPE_HEADER);
        return header.mContent.findViewById(R.id.recommend_layout).getVisibility();
    }

    @Test
    public void showFontAddsASpacingRowOnlyWhenTheFontGridIsShorterThanAThemeRow() {
        // Three fonts take two rows.
        mList.showFont(fonts(3));
        // Three fonts at two per row fill two rows, so the rows are header, three fonts and one
        // spacing row whose height is required minus the two rows' height.
        int required = mAdapter.getThemePreviewHeight() + mAdapter.getSpace();
        assertEquals(5, mList.getAdapterItems().size());
        assertEquals(RecommendAdapter.VIEW_TYPE_SPACING, lastViewType());
        assertEquals(required - 2 * mAdapter.getFontPreviewHeight(), mList.getAdapterItems().get(4).spacingHeight);

        // rows is picked so that rows times the font height exceeds required; with required 250
        // and font height 100 it is 3, six fonts fill 300, no spacing row is added and there are 7
        // items.
        int rows = required / mAdapter.getFontPreviewHeight() + 1;
        mList.showFont(fonts(2 * rows));
        assertEquals(1 + 2 * rows, mList.getAdapterItems().size());
        assertEquals(RecommendAdapter.VIEW_TYPE_FONT, lastViewType());
    }

    @Test
    public void showFontWithNoFontsGivesTheNoDataRow() {
        // Null and an empty list both give the header plus a no-data row, and the header then
        // keeps the recommend layout visible.
        mList.showFont(null);
        assertEquals(2, mList.getAdapterItems().size());
        assertEquals(RecommendAdapter.VIEW_TYPE_NO_DATA, lastViewType());
        assertEquals(View.VISIBLE, recommendLayoutVisibility());

        mList.showFont(Collections.<FontBean>emptyList());
        assertEquals(2, mList.getAdapterItems().size());
        assertEquals(RecommendAdapter.VIEW_TYPE_NO_DATA, lastViewType());
    }

    @Test
    public void showThemeWithNullLeavesTheHeaderAlone() {
        // A null theme list adds no no-data row, unlike fonts, and the header hides the recommend
        // layout.
        mList.showTheme(null);

        assertEquals(1, mList.getAdapterItems().size());
        assertEquals(RecommendAdapter.VIEW_TYPE_HEADER, lastViewType());
        assertEquals(View.GONE, recommendLayoutVisibility());
    }

    @Test
    public void aListWithNoAdapterYetStillLoads() {
        // No adapter is set on this list, yet loading and both show calls still rebuild its items.
        RecommendList list = new RecommendList();
        list.loadRecommend();
        list.showTheme(themes(1));
        assertEquals(2, list.getAdapterItems().size());
        list.showFont(fonts(1));
        assertEquals(RecommendAdapter.VIEW_TYPE_FONT, list.getAdapterItems().get(1).viewType);
        list.showFont(null);
        assertEquals(RecommendAdapter.VIEW_TYPE_NO_DATA, list.getAdapterItems().get(1).viewType);
    }

    @Test
    public void aLoadingRowGetsAView() {
        assertNotNull(mAdapter.onCreateViewHolder(new FrameLayout(mContext), RecommendAdapter.VIEW_TYPE_LOADING).mContent);
    }

    @Test
    public void spanSizesFollowTheViewType() {
        // The sizer is bound to mAdapter and reads the list's current rows, so the same position
        // changes size when the rows change: the header and trailing spacing row take all 6 spans,
        // a font 3 and a theme 2.
        RecommendAdapter.GridSpanSizer sizer = mAdapter.new GridSpanSizer();

        mList.showFont(fonts(1));
        assertEquals(6, sizer.getSpanSize(0));
        assertEquals(3, sizer.getSpanSize(1));
        assertEquals(6, sizer.getSpanSize(2));
        mList.showTheme(themes(1));
        assertEquals(2, sizer.getSpanSize(1));
    }

    private LinearLayout.LayoutParams boundMargins(int viewType, int position) {
        // The holder is made and bound at one position, and the margins are read from its
        // item_layout, where the adapter puts the spacing.
        RecommendAdapter.ViewHolder holder = mAdapter.onCreateViewHolder(new FrameLayout(mContext), viewType);
        mAdapter.onBindViewHolder(holder, position);
        return (LinearLayout.LayoutParams) holder.mContent.findViewById(R.id.item_layout).getLayoutParams();
    }

    private void assertMargins(int left, int right, LinearLayout.LayoutParams lp) {
        assertEquals(left, lp.leftMargin);
        assertEquals(mAdapter.getSpace(), lp.topMargin);
        assertEquals(right, lp.rightMargin);
    }

    @Test
    public void outerEdgesGetAFullSpaceAndInnerEdgesHalf() {
        // Three themes share a row: the first gets a full left and half right margin, the middle
        // half on both sides, the last half left and full right; two fonts split the same way.
        int space = mAdapter.getSpace();
        mList.showTheme(themes(3));
        assertMargins(space, space / 2, boundMargins(RecommendAdapter.VIEW_TYPE_THEME, 1));
        assertMargins(space / 2, space / 2, boundMargins(RecommendAdapter.VIEW_TYPE_THEME, 2));
        assertMargins(space / 2, space, boundMargins(RecommendAdapter.VIEW_TYPE_THEME, 3));

        mList.showFont(fonts(2));
        assertMargins(space, space / 2, boundMargins(RecommendAdapter.VIEW_TYPE_FONT, 1));
        assertMargins(space / 2, space, boundMargins(RecommendAdapter.VIEW_TYPE_FONT, 2));
    }
}
