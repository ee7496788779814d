/*
 * Holds what one banner needs, both to show it and to open it: the image path, the title and the
 * page address.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * A home banner, also used to hand a title and URL to CommonWebViewActivity through the
 * "BannerBean" extra, so it must stay Serializable. image is a path relative to the image host.
 */
public class BannerBean implements Serializable {
    /**
     * Kept fixed, so the extra still reads back after a compatible field change.
     */
    private static final long serialVersionUID = 1L;

    private String image;
    private String bannerName;
    private String url;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
