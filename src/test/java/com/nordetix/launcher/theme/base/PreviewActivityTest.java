/*
 * Drives the preview screen under Robolectric, once as the app's own font package and once through
 * a subclass that reports a theme package name. Each test opens the activity with open, which runs
 * its lifecycle and drains the main looper so posted work is done before any assertion. The
 * recommendation list is read back by walking the view tree for item_layout views and taking their
 * tag beans, and a bean is found again by tag to click it. installLauncher fakes an installed
 * launcher in the shadow package manager; without it, use_font shows a download popup instead of
 * broadcasting.
 */
package com.nordetix.launcher.theme.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.nordetix.launcher.theme.base.bean.FontBean;
import com.nordetix.launcher.theme.base.bean.ThemeBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    /**
     * The launcher's package: installLauncher registers it, the apply flow starts it, and the
     * popup's download link names it.
     */
    private static final String LAUNCHER = BaseThemePreviewActivity.LAUNCHER_PACKAGE_NAME;

    /** The same screen in a theme package. */
    public static class ThemePackagePreview extends PreviewActivity {
        /**
         * Overriding getPackageName is enough to make the screen act as a theme package: it shows
         * use_theme, leaves itself out of the recommendations and applies with the theme type.
         */
        @Override
        public String getPackageName() {
            return "com.nordetix.launcher.theme.lovely";
        }
    }

    /**
     * setup runs create, start and resume; the idle then runs whatever those queued on the main
     * looper, such as the recommendation load, so the list is filled before the test reads it.
     */
    private static <T extends Activity> T open(Class<T> activityClass) {
        T activity = Robolectric.buildActivity(activityClass).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The beans that the list's items carry, in list order. */
    private static List<Object> items(Activity activity) {
        // Only views with the item_layout id count, so the header row is skipped: the theme list
        // has 3 adapter items but gives 2 beans here.
        List<Object> beans = new ArrayList<Object>();
        collect(activity.findViewById(R.id.recyclerView), beans);
        return beans;
    }

    private static void collect(View view, List<Object> beans) {
        // The walk still goes into a matching view's children, so a nested item_layout would add
        // its tag too; the order is depth-first, which is the order rows were added.
        if (view.getId() == R.id.item_layout) {
            beans.add(view.getTag());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), beans);
            }
        }
    }

    /**
     * The MAIN and LAUNCHER filter lets a lookup of the launcher's launch intent resolve;
     * addActivityIfNotPresent keeps a second call from adding the activity twice.
     */
    private static void installLauncher() {
        ComponentName launcher = new ComponentName(LAUNCHER, LAUNCHER + ".Launcher");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(launcher);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(launcher, filter);
    }

    /** Receives the apply broadcast, unless the permission that it is sent under is missing. */
    private static List<Intent> listenForApply(Context context) {
        // The receiver is registered on the context passed in and fills this list only when the
        // main looper delivers, so a test must idle before reading it.
        final List<Intent> received = new ArrayList<Intent>();
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                received.add(intent);
            }
        }, new IntentFilter(context.getString(R.string.action_apply_theme)), Context.RECEIVER_EXPORTED);
        return received;
    }

    @Test
    public void opensAsTheFontPackageWithItsPreviews() {
        PreviewActivity activity = open(PreviewActivity.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.use_font).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.use_theme).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.use_icon_only).getVisibility());
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager_preview);
        // Two previews, the same count that getPreviewCount reports in the decoding test.
        assertEquals(2, pager.getAdapter().getCount());
        assertNotNull(((ImageView) pager.getChildAt(0)).getDrawable());
        assertNotNull(((ImageView) pager.getChildAt(1)).getDrawable());
    }

    @Test
    public void loadsTheRecommendedThemes() {
        PreviewActivity activity = open(PreviewActivity.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.recommend_layout).getVisibility());
        assertTrue(activity.findViewById(R.id.theme).isSelected());
        // Three adapter items are the header row plus the two themes that items finds.
        assertEquals(3, ((RecyclerView) activity.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        List<Object> items = items(activity);
        assertEquals(2, items.size());
        assertEquals("com.nordetix.launcher.theme.lovely", ((ThemeBean) items.get(0)).getPackageName());
        assertEquals(BaseThemePreviewActivity.THEME_PREVIEW[0], ((ThemeBean) items.get(0)).getPreviewUrl());
        assertEquals("com.nordetix.launcher.theme.london", ((ThemeBean) items.get(1)).getPackageName());
        assertEquals(BaseThemePreviewActivity.THEME_PREVIEW[1], ((ThemeBean) items.get(1)).getPreviewUrl());
    }

    @Test
    public void switchesBetweenTheThemeAndFontTabs() {
        PreviewActivity activity = open(PreviewActivity.class);
        View theme = activity.findViewById(R.id.theme);
        View font = activity.findViewById(R.id.font);

        // Four fonts are listed and none is black_jack, the package that the font apply sends, so
        // the screen's own font is left out.
        font.performClick();
        List<Object> fonts = items(activity);
        assertEquals(4, fonts.size());
        for (Object bean : fonts) {
            assertFalse("com.nordetix.launcher.font.black_jack".equals(((FontBean) bean).getPackageName()));
        }
        assertNotNull(activity.findViewById(R.id.space));
        assertTrue(font.isSelected());
        assertFalse(theme.isSelected());

        theme.performClick();
        assertEquals(2, items(activity).size());
        assertTrue(items(activity).get(0) instanceof ThemeBean);
        assertTrue(activity.findViewById(R.id.theme).isSelected());
        assertFalse(activity.findViewById(R.id.font).isSelected());
    }

    @Test
    public void opensARecommendationInTheMarket() {
        PreviewActivity activity = open(PreviewActivity.class);
        // findViewWithTag compares tags with equals, so this finds the row bound to the first
        // theme bean.
        View lovely = activity.findViewById(R.id.recyclerView).findViewWithTag(items(activity).get(0));

        lovely.performClick();
        assertEquals(Uri.parse("market://details?id=com.nordetix.launcher.theme.lovely"),
                shadowOf(activity).getNextStartedActivity().getData());

        activity.findViewById(R.id.font).performClick();
        FontBean fontBean = (FontBean) items(activity).get(0);
        // With checkActivities on, Robolectric throws for an intent that nothing resolves, so only
        // this registered Play web link can start; the assertion shows the font click ends on it.
        Intent playPage = new Intent(Intent.ACTION_VIEW,
                Uri.parse("http://play.google.com/store/apps/details?id=" + fontBean.getPackageName()));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(playPage, new ResolveInfo());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.recyclerView).findViewWithTag(fontBean).performClick();
        assertEquals(playPage.getData(), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void appliesTheFontThroughTheInstalledLauncher() {
        // Installed before the click so the launcher is found; the popup test leaves it out to
        // take the other branch.
        installLauncher();
        PreviewActivity activity = open(PreviewActivity.class);
        List<Intent> received = listenForApply(activity.getApplicationContext());

        activity.findViewById(R.id.use_font).performClick();
        // Lets the queued broadcast reach the receiver, so an empty list afterwards means it was
        // refused, not that it was still pending.
        shadowOf(Looper.getMainLooper()).idle();

        // Robolectric records every broadcast sent, whatever permission it carries, so exactly one
        // apply was sent.
        List<Intent> sent = shadowOf(activity).getBroadcastIntents();
        assertEquals(1, sent.size());
        Intent apply = sent.get(0);
        assertEquals(activity.getString(R.string.action_apply_theme), apply.getAction());
        assertEquals("com.nordetix.launcher.font.black_jack",
                apply.getStringExtra(activity.getString(R.string.param_key_theme_plugin_package)));
        // The default of -1 makes a missing extra fail the comparison instead of reading as 0.
        assertEquals(activity.getResources().getInteger(R.integer.theme_type_font),
                apply.getIntExtra(activity.getString(R.string.param_key_theme_type), -1));
        assertTrue("sent without the permission", received.isEmpty());

        // After broadcasting, the screen starts the launcher, sets RESULT_OK and finishes.
        assertEquals(LAUNCHER, shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offersTheLauncherWhenItIsMissing() {
        PreviewActivity activity = open(PreviewActivity.class);

        activity.findViewById(R.id.use_font).performClick();
        // Without installLauncher no launcher resolves, so the click opens a popup rather than
        // broadcasting.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        popup.getContentView().findViewById(R.id.close).performClick();
        assertFalse(popup.isShowing());

        // The content view outlives the dismiss, so download can still be clicked after close; it
        // opens the launcher's market page and the screen stays open.
        popup.getContentView().findViewById(R.id.download).performClick();
        assertEquals(Uri.parse("market://details?id=" + LAUNCHER), shadowOf(activity).getNextStartedActivity().getData());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backFinishes() {
        PreviewActivity activity = open(PreviewActivity.class);

        activity.findViewById(R.id.back).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void themePackageShowsUseThemeLeavesItselfOutAndAppliesAsATheme() {
        installLauncher();
        ThemePackagePreview activity = open(ThemePackagePreview.class);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.use_theme).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.use_font).getVisibility());
        List<Object> items = items(activity);
        // Only london remains because lovely is the package this subclass reports.
        assertEquals(1, items.size());
        assertEquals("com.nordetix.launcher.theme.london", ((ThemeBean) items.get(0)).getPackageName());

        activity.findViewById(R.id.use_theme).performClick();
        Intent apply = shadowOf(activity).getBroadcastIntents().get(0);
        assertEquals("com.nordetix.launcher.theme.lovely",
                apply.getStringExtra(activity.getString(R.string.param_key_theme_plugin_package)));
        assertEquals(activity.getResources().getInteger(R.integer.theme_type_theme),
                apply.getIntExtra(activity.getString(R.string.param_key_theme_type), -1));
    }

    /**
     * Native graphics makes decoded bitmaps hold real pixel data, which the colour check on the
     * middle pixel needs.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void countsAndDecodesThePackagePreviews() {
        PreviewActivity activity = open(PreviewActivity.class);

        assertEquals(2, activity.getPreviewCount());
        Bitmap first = activity.getPreviewBitmap(0);
        int pixel = first.getPixel(first.getWidth() / 2, first.getHeight() / 2);
        assertTrue("preview_1 is the blue one", Color.blue(pixel) > Color.green(pixel));
    }
}
