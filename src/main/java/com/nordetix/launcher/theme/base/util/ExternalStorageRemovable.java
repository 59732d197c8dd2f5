/*
 * Reports whether external storage is removable, answering false when the platform lacks the
 * method.
 */
package com.nordetix.launcher.theme.base.util;

import android.annotation.TargetApi;
import android.os.Environment;

public class ExternalStorageRemovable {

	@TargetApi(9)
	public boolean get() {
		try {
			return Environment.isExternalStorageRemovable();
		} catch (NoSuchMethodError e) {
			return false;
		}
	}
}
