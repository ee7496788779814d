/*
 * Wraps QR printing in ESC/POS GS ( k calls: select the model, module size and error level, store
 * the data, then print what was stored.
 */
package com.constructor.downcc.bluetooth.printutil;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * ESC/POS commands that are more than a few bytes.
 */
public class PrinterUtils {

    /**
     * Prints content as a QR code (model 2, module size 6, error level M) with GS ( k.
     */
    public static byte[] getQrCodeInfo(String content) {
        // The store length comes from the byte length of the UTF-8 text, not its character count.
        byte[] data = content.getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        command(out, 0x41, 0x32, 0x00);
        command(out, 0x43, 0x06);
        command(out, 0x45, 0x31);
        // The three extra bytes are cn, fn and m: "ABC" gives 6, written as 0x06, 0x00.
        int length = data.length + 3;
        out.write(0x1D);
        out.write(0x28);
        out.write(0x6B);
        out.write(length & 0xFF);
        out.write((length >> 8) & 0xFF);
        out.write(0x31);
        out.write(0x50);
        out.write(0x30);
        out.write(data, 0, data.length);
        // Prints the stored symbol, so it must follow the store.
        command(out, 0x51, 0x30);
        return out.toByteArray();
    }

    /** GS ( k pL pH cn=49 fn params... */
    private static void command(ByteArrayOutputStream out, int fn, int... params) {
        // The length counts cn and fn along with the params, so three params give 5.
        int length = params.length + 2;
        out.write(0x1D);
        out.write(0x28);
        out.write(0x6B);
        out.write(length & 0xFF);
        out.write((length >> 8) & 0xFF);
        out.write(0x31);
        out.write(fn);
        for (int p : params) {
            out.write(p);
        }
    }
}
