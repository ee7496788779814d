/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers: how the share board looks; only the shape behind the platform entries is kept.
 */
package com.umeng.socialize.shareboard;

public class ShareBoardConfig {
    public static final int BG_SHAPE_NONE = 0;
    public static final int BG_SHAPE_CIRCULAR = 1;

    /**
     * This value is stored only, and the board here ignores it.
     */
    int menuItemBackgroundShape = BG_SHAPE_CIRCULAR;

    public ShareBoardConfig setMenuItemBackgroundShape(int shape) {
        menuItemBackgroundShape = shape;
        return this;
    }
}
