/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers: a web page to share, with its title and thumbnail.
 */
package com.umeng.socialize.media;

public class UMWeb {
    private final String url;
    private String title;
    private UMImage thumb;

    public UMWeb(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * The thumb is stored but never shared here.
     */
    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** The text the share carries: the title, then the link. */
    public String toText() {
        return title == null || title.isEmpty() ? url : title + " " + url;
    }
}
