package com.nordetix.launcher.theme.base.bean;

import java.util.List;

/**
 * A recommended theme package: its package name, the picture shown in the list and its
 * screenshots.
 */
public class ThemeBean {

    private String mPackageName;
    private String mPreviewUrl;
    private List<String> mScreenShoot;

    public String getPackageName() {
        return mPackageName;
    }

    public void setPackageName(String packageName) {
        mPackageName = packageName;
    }

    public String getPreviewUrl() {
        return mPreviewUrl;
    }

    public void setPreviewUrl(String previewUrl) {
        mPreviewUrl = previewUrl;
    }

    public void setScreenShoot(List<String> screenShoot) {
        mScreenShoot = screenShoot;
    }
}
