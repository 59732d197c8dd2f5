package com.nordetix.launcher.theme.base.util;

import android.annotation.TargetApi;
import android.content.Context;

import java.io.File;

/**
 * Kept as its own class so the API 8 call is only loaded when SystemUtil has checked the SDK level
 * first.
 */
public class ExternalCacheDir {

    /**
     * Returns the cache directory on the external storage associated with this
     * application.
     * 
     */
	@TargetApi(8)
	public File get(Context context){
		return context.getExternalCacheDir();
	}
}
