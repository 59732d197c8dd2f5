/*
 * Keeps a static reference to the running Application, set in onCreate; getApplication returns
 * null before that.
 */
package com.nordetix.launcher.theme.base;

import android.app.Application;

public class ThemeApplication extends Application {

    private static ThemeApplication mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
    }

    public static ThemeApplication getApplication() {
        return mContext;
    }
}
