/*
 * Appends commands and GBK text to an in-memory buffer. Callers take the bytes in pieces with
 * getDataAndReset and finish with getDataAndClose. The constructor writes init, line spacing and
 * print width first, so they lead the first piece.
 */
package com.constructor.downcc.bluetooth.printutil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;

/**
 * Writes an ESC/POS ticket: text in GBK, alignment, font size, line feeds and cuts. parting is
 * the line spacing in dots (0 to 255); width the printable width in mm, at most the paper's.
 */
public abstract class PrinterWriter {
    private static final Charset GBK = Charset.forName("GBK");
    private ByteArrayOutputStream buffer = new ByteArrayOutputStream();

    public PrinterWriter(int parting, int width) {
        write(0x1B, 0x40);
        // Spacing is clamped to one byte: 300 becomes 255 and -5 becomes 0.
        write(0x1B, 0x33, Math.max(0, Math.min(parting, 255)));
        // The width in mm times eight, capped at the paper's width. For example, 58 mm on a
        // 384-dot writer gives 464, which is capped to 384 and sent as 0x80, 0x01.
        int dots = Math.min(width * 8, getLineWidth());
        write(0x1D, 0x57, dots & 0xFF, (dots >> 8) & 0xFF);
    }

    /**
     * Dots in one line of the paper.
     */
    protected abstract int getLineWidth();

    private void write(int... bytes) {
        for (int b : bytes) {
            buffer.write(b);
        }
    }

    public void setAlignLeft() {
        write(0x1B, 0x61, 0);
    }

    public void setAlignCenter() {
        write(0x1B, 0x61, 1);
    }

    /**
     * 0 is the normal size; n is n + 1 times as wide and as high (up to 7).
     */
    public void setFontSize(int size) {
        int n = Math.max(0, Math.min(size, 7));
        // The size goes in both nibbles, so width and height scale alike: 1 becomes 0x11 and 7
        // becomes 0x77.
        write(0x1D, 0x21, n * 0x11);
    }

    public void print(String text) {
        // Characters that GBK cannot encode are replaced by the charset's default replacement
        // bytes.
        byte[] bytes = text.getBytes(GBK);
        buffer.write(bytes, 0, bytes.length);
    }

    public void printLineFeed() {
        write(0x0A);
    }

    /**
     * Feeds the paper to the cutter and cuts it.
     */
    public void feedPaperCut() {
        write(0x1D, 0x56, 0x42, 0x00);
    }

    /**
     * The cut of Zicox printers, which ignore GS V: feed four lines, then a partial cut.
     */
    public void feedPaperCutZicox() {
        write(0x1B, 0x64, 0x04, 0x1B, 0x6D);
    }

    /**
     * What was written since the last call; the writer goes on with an empty buffer.
     */
    public byte[] getDataAndReset() {
        byte[] data = buffer.toByteArray();
        buffer.reset();
        return data;
    }

    /**
     * What was written since the last call; the writer can't be used afterwards.
     */
    public byte[] getDataAndClose() {
        byte[] data = buffer.toByteArray();
        // Any later call on the writer then throws NullPointerException.
        buffer = null;
        return data;
    }
}
