/*
 * Supplies 576 dots, so any width above 72 mm is sent as 72 mm.
 */
package com.constructor.downcc.bluetooth.printutil;

/**
 * A writer for 80 mm paper: 576 dots a line.
 */
public class PrinterWriter80mm extends PrinterWriter {

    public PrinterWriter80mm(int parting, int width) {
        super(parting, width);
    }

    @Override
    protected int getLineWidth() {
        return 576;
    }
}
