/*
 * Exercises ImageLoaderHelper: displaying a local file in an ImageView through its singleton, the
 * null rules of the disk-cache directory lookup, and how the memory cache size follows the device
 * memory class.
 */
package com.nordetix.launcher.theme.base.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ImageLoaderHelperTest {

    @Test
    public void displaysALocalPictureInAnImageView() throws InterruptedException {
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        // A file URI to a drawable in the source tree; the relative path assumes the tests run
        // from the module root.
        String picture = "file://" + new File("src/main/res/drawable/preview_1.png").getAbsolutePath();

        ImageLoaderHelper.getInstance().displayImage(picture, view);
        // Loading ends off the main thread, so this polls up to 200 times, 25 ms apart, running
        // the main looper each time.
        for (int i = 0; i < 200 && view.getDrawable() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(view.getDrawable());
    }

    @Test
    public void diskCacheDirNeedsAContextAndAName() {
        assertNull(ImageLoaderHelper.getDiskCacheDir(null, ImageLoaderHelper.IMAGE_CACHE_DIR_NAME));
        assertNull(ImageLoaderHelper.getDiskCacheDir(RuntimeEnvironment.getApplication(), null));
    }

    @Test
    public void memoryCacheIsAnEighthOfTheMemoryClass() {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryClass(64);

        // A memory class of 64 MB gives one eighth, 8 MB, returned in bytes.
        assertEquals(8 * 1024 * 1024, ImageLoaderHelper.getMemCacheSize(context));
    }
}
