/*
 * Carries a picked area to subscribers, together with a type string they can match on.
 */
package com.constructor.downcc.eventbus;

/**
 * An area picked in a popup. area is "id#name" as built by the popup that posts it.
 */
public class AreaEvent {
    private String type;
    /**
     * Example: "12#Name" splits at '#' into the id "12" and the name "Name".
     */
    private String area;

    public AreaEvent(String type, String area) {
        this.type = type;
        this.area = area;
    }

    public String getType() {
        return type;
    }

    public String getArea() {
        return area;
    }
}
