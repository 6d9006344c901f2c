/*
 * A placeholder that cannot be constructed and always reports that it is not showing.
 */
package com.zenlelor.library.activity;

/**
 * The volume dialog screen. No part of this app opens it, so it never shows, and the pages drop
 * their manager listener when they stop.
 */
public final class ActivityVolumeDialog {

    private ActivityVolumeDialog() {
    }

    public static boolean isShowing() {
        return false;
    }
}
