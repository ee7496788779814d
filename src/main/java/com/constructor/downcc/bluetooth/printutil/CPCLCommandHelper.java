/*
 * Collects drawing commands in body and adds the page header only in getPrintStr. Call create
 * first, since it sets width and height and clears body; then draw, then call print to close the
 * page. The copy count survives create.
 */
package com.constructor.downcc.bluetooth.printutil;

/**
 * Builds a CPCL label job (the command language of label printers) as text: create the page,
 * draw on it, then print. Sizes and positions are in dots.
 */
public class CPCLCommandHelper {
    private final StringBuilder body = new StringBuilder();
    private int offset;
    private int height;
    private int copies = 1;
    private int width;

    public void create(int width, int height, int offset, int top) {
        this.width = width;
        // The page height includes the top margin: create(576, 400, 0, 20) makes it 420.
        this.height = height + top;
        this.offset = offset;
        body.setLength(0);
        body.append("PAGE-WIDTH ").append(width).append("\r\n");
    }

    public void setPrintTime(int copies) {
        // Zero or negative copies become one.
        this.copies = Math.max(copies, 1);
    }

    public void alignCenter() {
        // Centres within the page width given to create.
        body.append("CENTER ").append(width).append("\r\n");
    }

    public void alignLeft() {
        body.append("LEFT\r\n");
    }

    /**
     * One line of text in the given font and size; bold is 0 to 5 (0 off); vertical turns it a
     * quarter to read upwards.
     */
    public void drawText(int x, int y, String text, int font, int size, int bold, boolean underline, boolean vertical) {
        // Written before every text, so each text sets its own bold level instead of inheriting
        // the previous one.
        body.append("SETBOLD ").append(bold).append("\r\n");
        if (underline) {
            body.append("UNDERLINE ON\r\n");
        }
        body.append(vertical ? "TEXT270 " : "TEXT ").append(font).append(' ').append(size).append(' ')
                .append(x).append(' ').append(y).append(' ').append(text).append("\r\n");
        if (underline) {
            body.append("UNDERLINE OFF\r\n");
        }
    }

    /**
     * A QR code of content: unit is the module size, level the error correction (L, M, Q, H; "0"
     * means M), model 1 or 2.
     */
    public void drawBarcodeQRcode(int x, int y, String content, int unit, String level, boolean vertical, int model) {
        // Any level other than a single L, M, Q or H, such as "0" or "LM", falls back to M.
        String errorLevel = "LMQH".contains(level) && level.length() == 1 ? level : "M";
        body.append(vertical ? "VBARCODE QR " : "BARCODE QR ").append(x).append(' ').append(y)
                .append(" M ").append(model).append(" U ").append(unit).append("\r\n")
                .append(errorLevel).append("A,").append(content).append("\r\n")
                .append("ENDQR\r\n");
    }

    public void print() {
        body.append("FORM\r\nPRINT\r\n");
    }

    /**
     * The whole job: the page header with the copies, then what was drawn.
     */
    public String getPrintStr() {
        // The header fields are offset, a 200 by 200 resolution, height and copies. With the
        // create above and two copies, it reads "! 0 200 200 420 2".
        return "! " + offset + " 200 200 " + height + " " + copies + "\r\n" + body;
    }
}
