package com.nordetix.launcher.theme.base.bean;

/**
 * A recommended font package: its package name and the picture shown in the list.
 */
public class FontBean {

    /**
     * Both fields stay null until a setter fills them; there is no constructor that takes them.
     */
    private String mPackageName;
    private String mPreviewUrl;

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
}
