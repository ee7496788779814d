package com.constructor.downcc.bluetooth.print;

/**
 * ESC/POS commands of the receipt printers.
 */
public class GPrinterCommand {
    /** ESC @: clears the printer's settings and buffer. */
    public static final byte[] reset = {0x1B, 0x40};
    /** LF: prints the buffer and feeds one line. */
    public static final byte[] print = {0x0A};
}
