package com.nordetix.launcher.theme.base.bean;

import java.util.List;

/**
 * A recommended theme package: a package name and list picture as a font has, and its screenshots.
 */
public class ThemeBean extends FontBean {

    /**
     * Null until set; the setter keeps the given list itself, not a copy.
     */
    private List<String> mScreenShoot;

    public void setScreenShoot(List<String> screenShoot) {
        mScreenShoot = screenShoot;
    }
}
