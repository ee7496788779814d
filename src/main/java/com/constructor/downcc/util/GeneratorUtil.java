/*
 * Builds a sign number from the current time, a prefix of at most three characters from the text,
 * and a random suffix.
 */
package com.constructor.downcc.util;

import android.text.TextUtils;

import java.util.Random;

public class GeneratorUtil {

    /**
     * 十三位时间戳 + 文本前三位 + 三位随机数
     */
    public static String generatorSignNo(String text){
        StringBuffer sb = new StringBuffer();
        sb.append(System.currentTimeMillis());
        if (!TextUtils.isEmpty(text)){
            if (text.length() > 3) {
                sb.append(text.substring(0, 3));
            }else {
                sb.append(text);
            }
        }
        // nextInt(900) + 100 lies between 100 and 999, so the suffix always has exactly three
        // digits.
        sb.append(new Random().nextInt(900) + 100);
        return sb.toString();
    }
}
