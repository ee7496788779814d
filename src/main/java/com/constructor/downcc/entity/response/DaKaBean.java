/*
 * Holds one clock-in record: a text id, the in and out times as strings, and the two places as
 * free text.
 */
package com.constructor.downcc.entity.response;

import java.io.Serializable;

/**
 * One clock-in record: when and where the user clocked in (up) and out (down). It is passed to the
 * clock screen as the "daKaBean" extra, whose id is sent to clock out, so it must stay Serializable.
 */
public class DaKaBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Kept as a String and never parsed; it travels with the record through the intent unchanged.
     */
    private String id;
    /**
     * Date-time strings, formatted for display with TimeUtil.getTimeFormat.
     */
    private String upTime;
    /**
     * Same string form as upTime, and formatted for display the same way.
     */
    private String downTime;
    /**
     * Stored apart from downLocation, so the in and out places can differ.
     */
    private String upLocation;
    private String downLocation;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpTime() {
        return upTime;
    }

    public void setUpTime(String upTime) {
        this.upTime = upTime;
    }

    public String getDownTime() {
        return downTime;
    }

    public void setDownTime(String downTime) {
        this.downTime = downTime;
    }

    public String getUpLocation() {
        return upLocation;
    }

    public void setUpLocation(String upLocation) {
        this.upLocation = upLocation;
    }

    public String getDownLocation() {
        return downLocation;
    }

    public void setDownLocation(String downLocation) {
        this.downLocation = downLocation;
    }
}
