/*
 * Supplies 384 dots, so any width above 48 mm is sent as 48 mm.
 */
package com.constructor.downcc.bluetooth.printutil;

/**
 * A writer for 58 mm paper: 384 dots a line.
 */
public class PrinterWriter58mm extends PrinterWriter {

    public PrinterWriter58mm(int parting, int width) {
        super(parting, width);
    }

    @Override
    protected int getLineWidth() {
        return 384;
    }
}
