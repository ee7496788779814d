/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers: one entry of the share board.
 */
package com.umeng.socialize.shareboard;

import com.umeng.socialize.bean.SHARE_MEDIA;

public class SnsPlatform {
    /**
     * The real class also carries a display name and icon.
     */
    public final SHARE_MEDIA mPlatform;

    public SnsPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
    }
}
