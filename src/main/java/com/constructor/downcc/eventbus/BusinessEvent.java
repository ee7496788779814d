/*
 * Carries one type string to subscribers, with no other payload.
 */
package com.constructor.downcc.eventbus;

public class BusinessEvent {
    private String type;

    public BusinessEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
