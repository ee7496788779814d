/*
 * Carries one outcome of PrintQueue.print to EventBus subscribers: type is SENT or MESSAGE, and
 * msg is the text to show.
 */
package com.constructor.downcc.bluetooth.print;

/**
 * What the print queue reports over EventBus: type 1 a job was sent to the printer, type 2 a
 * message for the user (the job could not be sent).
 */
public class PrintMsgEvent {
    public static final int SENT = 1;
    public static final int MESSAGE = 2;

    public int type;
    public String msg;

    public PrintMsgEvent(int type, String msg) {
        this.type = type;
        this.msg = msg;
    }
}
