/*
 * Base screen for a theme or font package: it shows other themes and fonts to get from the store,
 * and lets the user apply the current package in the launcher named by LAUNCHER_PACKAGE_NAME.
 * onCreate builds the views, then loadData waits off the UI thread, fills mThemeBeanList and
 * mFontBeanList, and hands them to the RecommendList that wraps the RecommendAdapter. The back
 * button and popup buttons register this activity as their click listener, and it is also passed
 * to RecommendAdapter, so clicks meet in onClick, which dispatches first by view id and then by
 * the view's tag. mIsTheme is set once from the package name prefix and chooses the analytics
 * events and the type sent in the apply broadcast. When the launcher is not installed, a bottom
 * popup offers its store page instead.
 */
package com.nordetix.launcher.theme.base;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nordetix.launcher.theme.base.adapter.RecommendAdapter;
import com.nordetix.launcher.theme.base.bean.FontBean;
import com.nordetix.launcher.theme.base.bean.ThemeBean;
import com.nordetix.launcher.theme.base.util.EventUtils;
import com.nordetix.launcher.theme.base.util.ImageLoaderHelper;
import com.nordetix.launcher.theme.base.util.LastItemSpaceDecoration;
import com.nordetix.launcher.theme.base.util.SystemUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseThemePreviewActivity extends FragmentActivity implements View.OnClickListener {

    /**
     * Joined with a file name to form a theme screenshot URL.
     */
    private final static String THEME_SCREEN_SHOOT_PREFIX = "http://images.example/desktop/topic/";
    public static final String LAUNCHER_PACKAGE_NAME = "com.rcplatformhk.alpha.launcher";
    public static final String LAUNCHER_THEME_PACKAGE_NAME_PREFIX = "com.nordetix.launcher.theme.";
    public static final String LAUNCHER_FONT_PACKAGE_NAME_PREFIX = "com.nordetix.launcher.font.";
    /**
     * Indexed in parallel with THEME_PACKAGE_NAMES: entry i is the screenshot for package i, so
     * both arrays must keep the same length and order.
     */
    public static String[] THEME_PREVIEW = {THEME_SCREEN_SHOOT_PREFIX + "Lovely_1.jpg",
            "http://images.example/desktop/LondonTheme/LondonTheme_1.jpg"};


    private String mPackageName;
    private View mParent;
    private RecommendList mList;
    private PopupWindow mPropagandaPopup;

    /**
     * Hooks for subclasses to expose the preview images bundled in their own package.
     */
    protected abstract int getPreviewCount();

    protected abstract Bitmap getPreviewBitmap(int index);

    private String[] THEME_PACKAGE_NAMES = {"com.nordetix.launcher.theme.lovely",
            "com.nordetix.launcher.theme.london"};
    private String[] THEME_FILE_NAMES = {"Lovely", "LondonTheme"};
    /**
     * Follows the array length, so adding a package here also needs a matching THEME_PREVIEW entry
     * or the loop in onPostExecute indexes past it.
     */
    private final int MAX_THEME_COUNT = THEME_PACKAGE_NAMES.length;

    private String[] FONT_PACKAGE_NAMES = {"com.nordetix.launcher.font.pacifico",
            "com.nordetix.launcher.font.alexbrush_regular",
            "com.nordetix.launcher.font.black_jack",
            "com.nordetix.launcher.font.chunkfive",
            "com.nordetix.launcher.font.dancingscript_regular"};

    /**
     * Parallel to FONT_PACKAGE_NAMES: entry i is the preview image for font package i.
     */
    private String[] FONT_PREVIEW_URL = {"http://images.example/desktop/font/show/f0001.jpg",
            "http://images.example/desktop/font/1056_480.jpg",
            "http://images.example/desktop/BlackJack/f0003.jpg",
            "http://images.example/desktop/Chunkfive/f0004.jpg",
            "http://images.example/desktop/DancingScript/f0005.jpg"};

    private final int MAX_FONT_COUNT = FONT_PACKAGE_NAMES.length;

    private List<ThemeBean> mThemeBeanList;
    private List<FontBean> mFontBeanList;

    /**
     * Set when a load starts so a second call to loadData does nothing while it is true.
     */
    private boolean mLoading = false;

    public static final float VIEW_PAGER_RATIO = 1.1527778f;

    /**
     * 当前包是否为主题包（否则为字体包）
     */
    private boolean mIsTheme = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied before setContentView so the style reaches the inflated layout.
        setTheme(R.style.Theme_NoActionBar);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ImageLoaderHelper.getInstance().config();
        setContentView(R.layout.activity_preview);
        initViews();
    }

    private void initViews() {
        mPackageName = getPackageName();
        mParent = findViewById(R.id.parent);
        findViewById(R.id.back).setOnClickListener(this);
        RecyclerView rv = (RecyclerView) findViewById(R.id.recyclerView);
        mList = new RecommendList();
        mIsTheme = getPackageName().startsWith(LAUNCHER_THEME_PACKAGE_NAME_PREFIX);
        RecommendAdapter adapter = new RecommendAdapter(this, mList, mIsTheme, this, this);
        rv.setLayoutManager(adapter.getLayoutManager());
        rv.addItemDecoration(new LastItemSpaceDecoration(getResources().getDimensionPixelSize(R.dimen.preview_space)));
        // The list must own its adapter before loadData runs, because onPreExecute already calls
        // mList.showHeaderOnly.
        mList.setAdapter(adapter);
        rv.setAdapter(adapter);
        initPropagandaPopup();
        // Called last since it needs mList, the adapter and the popup to exist.
        loadData();
    }

    private void loadData() {
        if (!mLoading) {
            mLoading = true;
            new AsyncTask<Void, Void, String[]>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                    // Runs on the UI thread before the background work, so only the header is
                    // shown until data arrives.
                    mList.showHeaderOnly();
                }

                @Override
                protected String[] doInBackground(Void... params) {
                    // Holds the background thread for two seconds before the UI thread builds the
                    // lists.
                    SystemClock.sleep(2000);
                    return new String[]{"", ""};
                }

                @Override
                protected void onPostExecute(String[] result) {
                    super.onPostExecute(result);
                    // Runs on the UI thread, so the lists and mList can be touched without
                    // locking.
                    mThemeBeanList = new ArrayList<ThemeBean>();

                    int themeCount;
                    if (mIsTheme) {
                        themeCount = MAX_THEME_COUNT;
                    } else {
                        themeCount = THEME_PACKAGE_NAMES.length;
                    }
                    String packageName;
                    ThemeBean themeBean;
                    List<String> screenShoot;
                    for (int i = 0; i < themeCount; i++) {
                        packageName = THEME_PACKAGE_NAMES[i];
                        // A package never recommends itself: running as the lovely theme, only the
                        // london entry is added.
                        if (!mPackageName.equals(packageName)) {

                            themeBean = new ThemeBean();
                            themeBean.setPackageName(packageName);
                            screenShoot = new ArrayList<String>();
                            // Adds the same URL twice, so each bean gets a two-entry screenshot
                            // list; for i = 1 both entries are LondonTheme_1.jpg.
                            for (int j = 0; j <= 1; j++) {
                                screenShoot.add(THEME_PREVIEW[i]);
                            }
                            themeBean.setPreviewUrl(screenShoot.get(0));
                            themeBean.setScreenShoot(screenShoot);
                            mThemeBeanList.add(themeBean);
                        }
                    }
                    mFontBeanList = new ArrayList<FontBean>();
                    FontBean fontBean;
                    for (int i = 0; i < MAX_FONT_COUNT; i++) {
                        packageName = FONT_PACKAGE_NAMES[i];
                        // Same self-exclusion as for themes; FONT_PREVIEW_URL is read with the
                        // same index i.
                        if (!mPackageName.equals(packageName)) {
                            fontBean = new FontBean();
                            fontBean.setPackageName(packageName);
                            fontBean.setPreviewUrl(FONT_PREVIEW_URL[i]);
                            mFontBeanList.add(fontBean);
                        }
                    }
                    // The theme list is shown first; the font list waits until the font tab is
                    // clicked.
                    mList.showTheme(mThemeBeanList);
                }
            }.execute();
        }
    }

    private void initPropagandaPopup() {
        //初始化PopupWindow
        View view = View.inflate(this, R.layout.popup_propaganda, null);
        view.findViewById(R.id.download).setOnClickListener(this);
        view.findViewById(R.id.close).setOnClickListener(this);
        ImageView iv = (ImageView) view.findViewById(R.id.image);
        // Image width is the screen width less the popup padding on both sides, and height is half
        // of that; with a 1080 px screen and 24 px padding that is 1032 by 516.
        int iv_width = SystemUtil.getScreenWidth(this) - getResources().getDimensionPixelSize(R.dimen.popup_padding) * 2;
        int iv_height = (int) (iv_width * 1.0f / 2.0f);
        iv.setLayoutParams(new LinearLayout.LayoutParams(iv_width, iv_height));
        mPropagandaPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // platform versions.
        mPropagandaPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPropagandaPopup.setAnimationStyle(R.style.PropagandaPopupAnimation);
        mPropagandaPopup.setFocusable(true);
        mPropagandaPopup.setOutsideTouchable(true);
    }

    //显示PopupWindow
    private void showPropagandaPopup() {
        // mParent only supplies the window to attach to; the popup sits at the bottom of the
        // screen.
        mPropagandaPopup.showAtLocation(mParent, Gravity.BOTTOM, 0, 0);
    }

    private void hidePropagandaPopup() {
        mPropagandaPopup.dismiss();
    }

    private void onUseFontClick() {
        // The event is recorded before the launcher check, so it counts every tap whether or not
        // the launcher exists.
        EventUtils.Font_.setFont(this);
        if (checkLauncherInstalled()) {
            // The broadcast goes out before the launcher is brought up, and RESULT_OK tells the
            // caller the package was applied before this screen closes.
            sendBroadCastToApplyTheme();
            showLauncher();
            setResult(RESULT_OK);
            finish();
        } else {
            EventUtils.Font_.noLauncherDialogDisplay(this);
            showPropagandaPopup();
        }
    }

    /**
     * 点击使用主题
     */
    private void onUseThemeClick() {
        // Same flow as onUseFontClick but with the theme events.
        EventUtils.Theme_.setTheme(this);
        if (checkLauncherInstalled()) {
            sendBroadCastToApplyTheme();
            showLauncher();
            setResult(RESULT_OK);
            finish();
        } else {
            EventUtils.Theme_.noLauncherDialogDisplay(this);
            showPropagandaPopup();
        }
    }

    /**
     * 只使用图标
     */
    private void onUseIconOnlyClick() {
        if (checkLauncherInstalled()) {
        } else {
            showPropagandaPopup();
        }
    }

    private void showLauncher() {
        Intent intent = getPackageManager().getLaunchIntentForPackage(LAUNCHER_PACKAGE_NAME);
        intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // Id dispatch and the tag check below are independent: a view with a matching id and a
        // bean tag runs both.
        int viewId = v.getId();
        if (viewId == R.id.use_font) {
            onUseFontClick();
        } else if (viewId == R.id.use_theme) {
            onUseThemeClick();
        } else if (viewId == R.id.use_icon_only) {
            onUseIconOnlyClick();
        } else if (viewId == R.id.theme) {
            mList.showTheme(mThemeBeanList);
        } else if (viewId == R.id.font) {
            mList.showFont(mFontBeanList);
        } else if (viewId == R.id.back) {
            onBackPressed();
        } else if (viewId == R.id.close) {
            hidePropagandaPopup();
        } else if (viewId == R.id.download) {
            // The event group follows the current package type; either way the launcher's store
            // page is opened.
            if (mIsTheme) {
                EventUtils.Theme_.noLauncherDialog(this);
            } else {
                EventUtils.Font_.noLauncherDialog(this);
            }
            showAppInMarket(this, LAUNCHER_PACKAGE_NAME);
        }
        // Recommendation rows carry their bean as the view tag; a click opens that package's store
        // page, and the event is chosen by mIsTheme, not by the bean type.
        Object tag = v.getTag();
        if (tag != null) {
            if (tag instanceof ThemeBean) {
                ThemeBean tb = (ThemeBean) tag;
                showAppInMarket(this, tb.getPackageName());
                if (mIsTheme) {
                    EventUtils.Theme_.themeRecommendClick(this);
                } else {
                    EventUtils.Font_.themeRecommendClick(this);
                }
            } else if (tag instanceof FontBean) {
                FontBean fb = (FontBean) tag;
                showAppInMarket(this, fb.getPackageName());
                if (mIsTheme) {
                    EventUtils.Theme_.fontRecommendClick(this);
                } else {
                    EventUtils.Font_.fontRecommendClick(this);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Returns false when the launcher is missing and then also calls showInstallLayout as a side
     * effect.
     */
    private boolean checkLauncherInstalled() {
        if (isPackageInstalled(this, LAUNCHER_PACKAGE_NAME)) {
            return true;
        } else {
            showInstallLayout();
            return false;
        }
    }

    private void showInstallLayout() {

    }

    /**
     * A null packageName falls back to the caller's own package.
     */
    public static void showAppInMarket(Context context, String packageName) {
        if (null == packageName) {
            packageName = context.getPackageName();
        }

        try {
            // Tries a store app through the market scheme first; when no activity handles it,
            // ActivityNotFoundException switches to the Google Play web page.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    /**
     * 发送广播让桌面应用当前主题或字体
     */
    private void sendBroadCastToApplyTheme() {
        // Action, extra keys and permission all come from resources; sendBroadcast with a
        // permission only reaches receivers that hold it.
        Intent broadcast = new Intent(getString(R.string.action_apply_theme));
        broadcast.putExtra(getString(R.string.param_key_theme_plugin_package), getPackageName());
        int themeType;
        if (mIsTheme) {
            // The integer sent tells the receiver whether this package is a theme or a font.
            themeType = getResources().getInteger(R.integer.theme_type_theme);
        } else {
            themeType = getResources().getInteger(R.integer.theme_type_font);
        }
        broadcast.putExtra(getString(R.string.param_key_theme_type), themeType);
        sendBroadcast(broadcast, getString(R.string.permission_apply_theme));
    }


    public static boolean isPackageInstalled(Context context, String packagename) {
        try {
            // A missing package throws NameNotFoundException, which is mapped to false after
            // printing its trace.
            context.getPackageManager().getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the analytics library can measure time on this
        // screen.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
