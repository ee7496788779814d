/*
 * Carries one type string to subscribers, with no other payload.
 */
package com.constructor.downcc.eventbus;

public class TypeEvent {
    private String type;

    public TypeEvent(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
