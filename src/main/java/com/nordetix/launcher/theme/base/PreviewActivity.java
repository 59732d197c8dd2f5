/*
 * Supplies preview images from this package's drawables named preview_1, preview_2 and so on,
 * decoded on request.
 */
package com.nordetix.launcher.theme.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.nordetix.launcher.theme.base.util.ResUtil;

public class PreviewActivity extends BaseThemePreviewActivity {
    public static final int FONT_PREVIEW_INDEX = 9999;

    @Override
    protected int getPreviewCount() {
        int count = 0;
        // Counts consecutive names up to ten and stops at the first missing one (id 0): with
        // preview_1 to preview_3 present it returns 3.
        while (count < 10) {
            int resId = ResUtil.getDrawableId(this, "preview_" + (count + 1));
            if (0 == resId) {
                break;
            }
            count++;
        }
        return count;
    }

    @Override
    protected Bitmap getPreviewBitmap(int index) {
        int resId = ResUtil.getDrawableId(this, "preview_" + (index + 1));
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // RGB_565 uses two bytes per pixel and drops alpha.
        opts.inPreferredConfig = Bitmap.Config.RGB_565;
        return BitmapFactory.decodeResource(getResources(), resId, opts);
    }
}
