/*
 * Carries an int type that subscribers switch on. Both fields are set once in the constructor.
 */
package com.constructor.downcc.eventbus;

/**
 * type 1 asks the order pages to refresh their red dots. Every poster passes (1, 1).
 */
public class UpdateDotEvent {
    private int type;
    private int value;

    public UpdateDotEvent(int type, int value) {
        this.type = type;
        this.value = value;
    }

    public int getType() {
        return type;
    }
}
