/*
 * Hashes text with a salt appended into the 32-character lowercase hex form of MD5.
 */
package com.constructor.downcc.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Util {

    /**
     * Lowercase hex MD5 of text + salt, e.g. md5("123456", "#"). The bytes are UTF-8.
     */
    public static String md5(String text, String salt) {
        // A null text or salt counts as empty, so only the non-null part is hashed.
        String value = (text == null ? "" : text) + (salt == null ? "" : salt);
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : bytes) {
                // Masking with 0xff stops negative bytes from sign-extending. The padding below
                // writes 0x0a as "0a", so every byte gives exactly two characters.
                String hex = Integer.toHexString(b & 0xff);
                if (hex.length() == 1) {
                    sb.append('0');
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }
}
