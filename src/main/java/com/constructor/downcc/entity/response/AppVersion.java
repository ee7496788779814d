/*
 * Carries the update-check reply: a numeric code to compare, a name and notes to show, the
 * download address and a force flag.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * Newest app version as /appVersion/check replies. MyApplication.checkVersion offers it when
 * versionCode is above this build's; forceUpdate makes the offer one that cannot be put off.
 */
public class AppVersion implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Android version codes are positive, so a reply without this field reads 0 and is never above
     * this build; no update is offered.
     */
    private int versionCode;
    private String versionName;
    private String url;
    private String content;
    /**
     * A reply without the flag reads false, so the update can be put off.
     */
    private boolean forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
