package com.nordetix.launcher.theme.base.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * Looks resources up by name; each method answers 0 when the package has no resource of that name.
 */
public class ResUtil {

	public static int getDrawableId(Context context, String name) {
		return getDrawableId(context.getResources(), name, context.getPackageName());
	}

	/**
	 * Lets a caller search another package, given that package's Resources and its name.
	 */
	public static int getDrawableId(Resources res, String name, String packageName) {
		return res.getIdentifier(name, "drawable", packageName);
	}

	/**
	 * Only the app's own package is searched here.
	 */
	public static int getColorId(Context context, String name) {
		return context.getResources().getIdentifier(name, "color", context.getPackageName());
	}
}
