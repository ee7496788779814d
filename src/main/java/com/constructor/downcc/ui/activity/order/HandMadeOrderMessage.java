/*
 * An immutable event that carries an upload's result code, the message from the reply or the
 * error, and the order it concerns.
 */
package com.constructor.downcc.ui.activity.order;

import com.constructor.downcc.entity.request.HandmadeOrder;

/**
 * The outcome of uploading a handmade order, posted on the EventBus by HandMadeOrderCacheManager:
 * code 200 when the server took it (handmadeOrder is then the server's copy, with its id and
 * order number), 3006 when the server refused it, any other code when it could not be sent.
 */
public class HandMadeOrderMessage {
    private final int code;
    private final String message;
    /**
     * On failure this is the order as it was sent, so a listener can still tell which serial
     * number failed.
     */
    private final HandmadeOrder handmadeOrder;

    public HandMadeOrderMessage(int code, String message, HandmadeOrder handmadeOrder) {
        this.code = code;
        this.message = message;
        this.handmadeOrder = handmadeOrder;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public HandmadeOrder getHandmadeOrder() {
        return handmadeOrder;
    }
}
