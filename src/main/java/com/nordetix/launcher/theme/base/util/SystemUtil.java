package com.nordetix.launcher.theme.base.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.view.WindowManager;

import java.io.File;

public class SystemUtil {

	public static int getScreenWidth(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		// getWidth() and getHeight() on Display are deprecated but work on all API levels.
		return wm.getDefaultDisplay().getWidth();

	}

	public static int getScreenHeight(Context context) {
		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

		return wm.getDefaultDisplay().getHeight();

	}

	/**
	 * Check if external storage is built-in or removable.
	 * 
	 * @return True if external storage is removable (like an SD card), false
	 *         otherwise.
	 */
	@SuppressLint("NewApi")
	public static boolean isExternalStorageRemovable() {
		// Below API 9 the storage is treated as removable, which steers callers to the internal
		// cache.
		if (Build.VERSION.SDK_INT >= 9) {
			return new ExternalStorageRemovable().get();
		}
		return true;
	}

	/**
	 * Get the external app cache directory.
	 * 
	 * @param context
	 *            The context to use
	 * @return The external cache dir
	 */
	@SuppressLint("NewApi")
	public static File getExternalCacheDir(Context context) {
		File file;
		if (hasExternalCacheDir()) {
			file = new ExternalCacheDir().get(context);
		} else {
			// Below API 8 the path is built by hand in the same layout the platform uses for its
			// external cache dir.
			String cacheDir = "/Android/data/" + context.getPackageName() + "/cache/";
			file = new File(Environment.getExternalStorageDirectory().getPath() + cacheDir);
		}
		return file;
	}

	/**
	 * 检查是否有外部存储卡
	 * 
	 * @return
	 */
	public static boolean isSdCardWrittenable() {
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			return true;
		}
		return false;
	}

	/**
	 * Check if the OS version provides Context.getExternalCacheDir().
	 * 
	 * @return
	 */
	public static boolean hasExternalCacheDir() {
		return Build.VERSION.SDK_INT >= 8;
	}
}
