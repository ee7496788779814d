package com.constructor.downcc.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

/**
 * Photos as text for the upload requests.
 */
public class BitmapUtil {

    /**
     * The picture at path as Base64 JPEG at the given quality, at its full size (not scaled down);
     * null when the file can't be read as a picture.
     */
    public static String bitmapToStringWithOutCompress(String path, int quality) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        bitmap.recycle();
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }
}
