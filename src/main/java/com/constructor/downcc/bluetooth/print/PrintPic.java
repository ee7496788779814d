/*
 * Converts a bitmap into GS v 0 bytes through one shared instance. init copies the pixels, then
 * printDraw packs them row by row, eight pixels to a byte. The instance keeps the last bitmap's
 * pixels, so init must come before each printDraw.
 */
package com.constructor.downcc.bluetooth.print;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayOutputStream;

/**
 * A picture as an ESC/POS raster image (GS v 0): each pixel darker than mid grey prints black.
 */
public class PrintPic {
    private static PrintPic instance;
    private int width;
    private int height;
    private int[] pixels;

    public static synchronized PrintPic getInstance() {
        if (instance == null) {
            instance = new PrintPic();
        }
        return instance;
    }

    /**
     * Takes the pixels of the bitmap (which may be recycled afterwards).
     */
    public void init(Bitmap bitmap) {
        width = bitmap.getWidth();
        height = bitmap.getHeight();
        pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
    }

    public byte[] printDraw() {
        // Rounds up to whole bytes: a width of 10 pixels gives 2 bytes a row, with the last six
        // bits left white.
        int bytesPerRow = (width + 7) / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x1D);
        out.write(0x76);
        out.write(0x30);
        // Mode 0 is normal scale. Then come bytes per row and the row count, each low byte first;
        // a height of 300 writes 0x2C, 0x01.
        out.write(0x00);
        out.write(bytesPerRow & 0xFF);
        out.write((bytesPerRow >> 8) & 0xFF);
        out.write(height & 0xFF);
        out.write((height >> 8) & 0xFF);
        for (int y = 0; y < height; y++) {
            for (int b = 0; b < bytesPerRow; b++) {
                int value = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int x = b * 8 + bit;
                    if (x < width && isDark(pixels[y * width + x])) {
                        // The leftmost pixel of each group of eight goes in the top bit.
                        value |= 0x80 >> bit;
                    }
                }
                out.write(value);
            }
        }
        return out.toByteArray();
    }

    private static boolean isDark(int pixel) {
        // Mostly transparent pixels count as white, whatever their colour.
        if (Color.alpha(pixel) < 128) {
            return false;
        }
        // Weighted grey: pure red gives 76 and prints black, while pure green gives 150 and stays
        // white.
        int grey = (Color.red(pixel) * 30 + Color.green(pixel) * 59 + Color.blue(pixel) * 11) / 100;
        return grey < 128;
    }
}
