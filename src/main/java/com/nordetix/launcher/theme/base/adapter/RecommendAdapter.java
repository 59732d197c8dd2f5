/*
 * Renders RecommendList rows in a six-span RecyclerView grid: a header with a preview pager and
 * tab buttons, theme cards three per row, font cards two per row, and full-width no-data and
 * spacing rows. The adapter holds no rows of its own. Count, view type and bound data all come
 * from the shared RecommendList, which in turn calls getFontPreviewHeight, getThemePreviewHeight
 * and getSpace when sizing a spacing row. Card sizes are fixed once in the constructor from the
 * screen width. Left and right margins are chosen from each row's position, which assumes the
 * header sits at index 0. The mShowRecommendLayout flag is read when the header is created and
 * again each time it is bound.
 */
package com.nordetix.launcher.theme.base.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.nordetix.launcher.theme.base.R;
import com.nordetix.launcher.theme.base.RecommendList;
import com.nordetix.launcher.theme.base.bean.FontBean;
import com.nordetix.launcher.theme.base.bean.ThemeBean;
import com.nordetix.launcher.theme.base.util.ImageLoaderHelper;
import com.nordetix.launcher.theme.base.util.ResUtil;
import com.nordetix.launcher.theme.base.util.SystemUtil;

import java.util.ArrayList;

public class RecommendAdapter extends RecyclerView.Adapter<RecommendAdapter.ViewHolder> {

    /**
     * Pager height as a multiple of screen width, applied to the header's ViewPager.
     */
    public static final float VIEW_PAGER_RATIO = 1.1527778F;

    public static final float FONT_PREVIEW_RATIO = 0.4559387F;
    public static final float THEME_PREVIEW_RATIO = 1.7790698F;


    /**
     * These values are stored in RecommendList.AdapterItem.viewType and returned as RecyclerView
     * view types, so each must stay distinct.
     */
    public static final int VIEW_TYPE_HEADER = 0;
    public static final int VIEW_TYPE_THEME = 1;
    public static final int VIEW_TYPE_FONT = 2;
    public static final int VIEW_TYPE_LOADING = 3;
    public static final int VIEW_TYPE_NO_DATA = 4;
    public static final int VIEW_TYPE_SPACING = 5;

    private Context mContext;
    private RecommendList mList;
    private GridLayoutManager mGridLayoutMgr;

    private View.OnClickListener mItemClickListener;
    private View.OnClickListener mHeaderClickListener;

    private boolean mIsTheme;

    /**
     * Controls the visibility of the header's recommend_layout. It changes only through
     * setShowRecommendLayout, which rebinds row 0.
     */
    private boolean mShowRecommendLayout = false;

    private int mScreenWidth;

    private int mSpace;

    private int mFontPreviewWidth;
    private int mFontPreviewHeight;

    private int mThemePreviewWidth;
    private int mThemePreviewHeight;

    public RecommendAdapter(Context context, RecommendList recommendList, boolean isTheme,
                            View.OnClickListener headerOnClickListener, View.OnClickListener itemClickListener) {
        mContext = context;
        mList = recommendList;
        // Six spans let theme cards take 2 (three per row) and font cards take 3 (two per row) in
        // one grid. Callers install this manager on the RecyclerView through getLayoutManager.
        mGridLayoutMgr = new GridLayoutManager(mContext, 6);
        mGridLayoutMgr.setSpanSizeLookup(new GridSpanSizer());
        mHeaderClickListener = headerOnClickListener;
        mItemClickListener = itemClickListener;
        mScreenWidth = SystemUtil.getScreenWidth(context);
        mIsTheme = isTheme;

        mSpace = context.getResources().getDimensionPixelSize(R.dimen.preview_space);
        // 两列, 四边 1 个 space + 中间 1 个 space
        mFontPreviewWidth = (mScreenWidth - 3 * mSpace) / 2;
        mFontPreviewHeight = (int) (mFontPreviewWidth * FONT_PREVIEW_RATIO);
        // Three theme columns leave four gaps: two at the edges and two between cards. With a
        // 1080-pixel screen and a 10-pixel space, width is (1080 - 40) / 3 = 346 and height is
        // (int) (346 * 1.7790698) = 615. Fonts get (1080 - 30) / 2 = 525 wide and 239 tall.
        mThemePreviewWidth = (mScreenWidth - 4 * mSpace) / 3;
        mThemePreviewHeight = (int) (mThemePreviewWidth * THEME_PREVIEW_RATIO);
    }

    public GridLayoutManager getLayoutManager() {
        return mGridLayoutMgr;
    }

    public int getFontPreviewHeight() {
        return mFontPreviewHeight;
    }

    public int getThemePreviewHeight() {
        return mThemePreviewHeight;
    }

    public int getSpace() {
        return mSpace;
    }

    public void setShowRecommendLayout(boolean show) {
        mShowRecommendLayout = show;
        // Only row 0 is rebound, since the header is the row that reads the flag.
        notifyItemChanged(0);
    }

    @Override
    public int getItemViewType(int position) {
        // The position indexes straight into the shared list, so the list should change only
        // together with a notify call.
        return mList.getAdapterItems().get(position).viewType;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Stays null for any type not listed here, which RecyclerView.ViewHolder rejects.
        View v = null;

        switch (viewType) {
            case VIEW_TYPE_HEADER:
                v = View.inflate(parent.getContext(), R.layout.item_preview_header, null);
                final View useFont = v.findViewById(R.id.use_font);
                final View useTheme = v.findViewById(R.id.use_theme);
                final View useIconOnly = v.findViewById(R.id.use_icon_only);
                final View theme = v.findViewById(R.id.theme);
                final View font = v.findViewById(R.id.font);
                View recommendLayout = v.findViewById(R.id.recommend_layout);
                // Initial visibility is applied here, and onBindViewHolder applies it again for
                // later changes.
                if (mShowRecommendLayout) {
                    recommendLayout.setVisibility(View.VISIBLE);
                } else {
                    recommendLayout.setVisibility(View.GONE);
                }

                // The theme tab starts selected. The two tab listeners below keep exactly one of
                // theme and font selected, then forward the click when a header listener exists.
                theme.setSelected(true);

                ViewPager previewPager = (ViewPager) v.findViewById(R.id.pager_preview);
                // Width fills the row and height is screen width times VIEW_PAGER_RATIO. With a
                // 1080-pixel screen that is 1245 pixels.
                previewPager.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (mScreenWidth * VIEW_PAGER_RATIO)));
                // Each newly created header view gets its own PreviewAdapter and its own pair of
                // pager pages.
                previewPager.setAdapter(new PreviewAdapter(mContext));
                previewPager.setPageMargin(mContext.getResources().getDimensionPixelSize(R.dimen.preview_space));

                useFont.setOnClickListener(mHeaderClickListener);
                useTheme.setOnClickListener(mHeaderClickListener);
                useIconOnly.setOnClickListener(mHeaderClickListener);
                theme.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        theme.setSelected(true);
                        font.setSelected(false);
                        if (mHeaderClickListener != null) {
                            mHeaderClickListener.onClick(v);
                        }
                    }
                });
                font.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        theme.setSelected(false);
                        font.setSelected(true);
                        if (mHeaderClickListener != null) {
                            mHeaderClickListener.onClick(v);
                        }
                    }
                });

                // Icon-only is always hidden. Of the two apply buttons, a theme screen keeps
                // use_theme and a font screen keeps use_font.
                useIconOnly.setVisibility(View.GONE);
                if (mIsTheme) {
                    useFont.setVisibility(View.GONE);
                } else {
                    useTheme.setVisibility(View.GONE);
                }

                break;

            case VIEW_TYPE_THEME:
                v = View.inflate(parent.getContext(), R.layout.item_theme, null);
                // Theme and font cards get the fixed pixel sizes computed in the constructor.
                v.setLayoutParams(new RecyclerView.LayoutParams(mThemePreviewWidth, mThemePreviewHeight));
                break;
            case VIEW_TYPE_FONT:
                v = View.inflate(parent.getContext(), R.layout.item_font, null);
                v.setLayoutParams(new RecyclerView.LayoutParams(mFontPreviewWidth, mFontPreviewHeight));
                break;
            case VIEW_TYPE_LOADING:
                v = new ProgressBar(parent.getContext());
                break;
            case VIEW_TYPE_NO_DATA:
                v = View.inflate(parent.getContext(), R.layout.item_no_data, null);
                break;
            case VIEW_TYPE_SPACING:
                v = View.inflate(parent.getContext(), R.layout.item_spacing, null);
                break;
        }

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        switch (viewType) {
            case VIEW_TYPE_HEADER:
                // Rebinding the header only refreshes the recommend section's visibility. Tab
                // state and listeners set at creation are left as they were.
                View recommendLayout = holder.mContent.findViewById(R.id.recommend_layout);
                if (mShowRecommendLayout) {
                    recommendLayout.setVisibility(View.VISIBLE);
                } else {
                    recommendLayout.setVisibility(View.GONE);
                }
                break;
            case VIEW_TYPE_THEME:
                View item = holder.mContent.findViewById(R.id.item_layout);
                ThemeBean themeBean = mList.getAdapterItems().get(position).themeBean;
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) item.getLayoutParams();
                ImageView image = (ImageView) holder.mContent.findViewById(R.id.image);

                Object tag = item.getTag();
                if (tag != null && !tag.equals(item)) {
                    // this is not the item we need, so reset the preview image
                    image.setImageBitmap(null);
                }
                // The card's tag is set to its bean before the shared item listener is attached,
                // so a click hands that view, tag included, to mItemClickListener.
                item.setTag(themeBean);
                item.setOnClickListener(mItemClickListener);

                ImageLoaderHelper.getInstance().displayImage(themeBean.getPreviewUrl(), image);
                // The header is index 0, so theme cards start at 1: positions 1, 4, 7 form the
                // left column, 2, 5, 8 the middle and 3, 6, 9 the right. Outer edges get a full
                // space and inner edges half, so each gap between cards adds up to one space.
                if (position % 3 == 1) {
                    lp.leftMargin = mSpace;
                    lp.topMargin = mSpace;
                    lp.bottomMargin = 0;
                    lp.rightMargin = mSpace / 2;
                } else if (position % 3 == 2) {
                    lp.leftMargin = mSpace / 2;
                    lp.topMargin = mSpace;
                    lp.bottomMargin = 0;
                    lp.rightMargin = mSpace / 2;
                } else {
                    lp.leftMargin = mSpace / 2;
                    lp.topMargin = mSpace;
                    lp.bottomMargin = 0;
                    lp.rightMargin = mSpace;
                }

                item.setLayoutParams(lp);

                break;

            case VIEW_TYPE_FONT:
                item = holder.mContent.findViewById(R.id.item_layout);
                lp = (LinearLayout.LayoutParams) item.getLayoutParams();
                image = (ImageView) holder.mContent.findViewById(R.id.image);

                tag = item.getTag();
                if (tag != null && !tag.equals(item)) {
                    // this is not the item we need, so reset the preview image
                    image.setImageBitmap(null);
                }
                RecommendList.AdapterItem ai = mList.getAdapterItems().get(position);
                ImageLoaderHelper.getInstance().displayImage(ai.fontBean.getPreviewUrl(), image);
                FontBean bean = mList.getAdapterItems().get(position).fontBean;
                // As with themes, the font bean is stored as the tag before the shared item
                // listener is set.
                item.setTag(bean);
                item.setOnClickListener(mItemClickListener);

                // Fonts sit two per row after the header, so odd positions form the left column
                // and even positions the right. The middle gap is split into two halves, as for
                // themes.
                if (position % 2 == 1) {
                    lp.leftMargin = mSpace;
                    lp.topMargin = mSpace;
                    lp.bottomMargin = 0;
                    lp.rightMargin = mSpace / 2;
                } else {
                    lp.leftMargin = mSpace / 2;
                    lp.topMargin = mSpace;
                    lp.bottomMargin = 0;
                    lp.rightMargin = mSpace;
                }

                item.setLayoutParams(lp);


                break;

            case VIEW_TYPE_SPACING:
                ai = mList.getAdapterItems().get(position);
                int height = ai.spacingHeight;
                View v = holder.mContent.findViewById(R.id.space);
                // The height comes from the spacing item that showFont computed.
                v.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, height));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // The count is read live from the shared list.
        return mList.getAdapterItems().size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        public View mContent;

        public ViewHolder(View v) {
            super(v);
            mContent = v;
        }
    }

    public class GridSpanSizer extends GridLayoutManager.SpanSizeLookup {
        public GridSpanSizer() {
            // Caches each position's span index so layout does not recompute it from the start.
            setSpanIndexCacheEnabled(true);
        }

        @Override
        public int getSpanSize(int position) {
            int spanSize = 0;
            switch (mList.getAdapterItems().get(position).viewType) {
                case VIEW_TYPE_THEME:
                    spanSize = 2;
                    break;
                case VIEW_TYPE_FONT:
                    spanSize = 3;
                    break;
                case VIEW_TYPE_HEADER:
                case VIEW_TYPE_LOADING:
                case VIEW_TYPE_NO_DATA:
                default:
                    // Header, no-data, loading, spacing and any other type span all six columns.
                    spanSize = 6;
                    break;
            }
            return spanSize;
        }
    }

    /**
     * Feeds the header's pager with two fixed preview images. The two ImageViews are created once
     * and reused by position.
     */
    class PreviewAdapter extends PagerAdapter {

        private ArrayList<ImageView> mPreviews = new ArrayList<ImageView>();

        public PreviewAdapter(Context context) {
            initPagerViews(context);
        }

        private void initPagerViews(Context context) {
            int previewCount = 2;
            for (int i = 0; i < previewCount; ++i) {
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                ViewPager.LayoutParams params = new ViewPager.LayoutParams();
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
                iv.setLayoutParams(params);
                mPreviews.add(iv);
            }
        }

        @Override
        public float getPageWidth(int position) {
            // Each page is 420/648, about 0.65, of the pager's width, so part of the next page
            // shows beside the current one.
            return 420 / 648f;
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = mPreviews.get(position);
            // Drawables are looked up by name, preview_1 and preview_2, through ResUtil, and
            // decoded again each time a page is instantiated.
            int resId = ResUtil.getDrawableId(mContext, "preview_" + (position + 1));

            BitmapFactory.Options opts = new BitmapFactory.Options();
            // RGB_565 stores two bytes per pixel instead of ARGB_8888's four, and has no alpha
            // channel.
            opts.inPreferredConfig = Bitmap.Config.RGB_565;

            Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), resId, opts);

            page.setImageBitmap(bitmap);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the reused ImageView from the container. Its bitmap stays set until the next
            // instantiateItem replaces it.
            container.removeView(mPreviews.get(position));
        }
    }

}
