/*
 * Carries a command string to subscribers, which branch on its value.
 */
package com.constructor.downcc.eventbus;

/**
 * type is e.g. "startService", "closeService" or "clearImageCar". Every poster passes null as
 * data.
 */
public class HomeImageEvent {
    private String type;
    private Object data;

    public HomeImageEvent(String type, Object data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }
}
