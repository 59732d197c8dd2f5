/*
 * Returns the per-app heap limit in megabytes, as reported by ActivityManager.
 */
package com.nordetix.launcher.theme.base.util;

import android.app.ActivityManager;
import android.content.Context;

public class MemoryClass {

	public int getMemoryClass(Context context) {
		return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
	}
}
