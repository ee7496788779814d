package com.constructor.downcc.util;

import android.util.DisplayMetrics;

import com.constructor.downcc.MyApplication;

import java.util.Collection;
import java.util.regex.Pattern;

public class CommonUtils {

    /**
     * 大陆手机号码：11位，1开头，第二位为3-9
     */
    private static final Pattern CHINA_PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * Null and any text that is not exactly such a number (spaces included) are rejected.
     */
    public static boolean isChinaPhoneLegal(String phone) {
        return phone != null && CHINA_PHONE.matcher(phone).matches();
    }

    /**
     * Null counts as empty.
     */
    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getScreenHeight() {
        DisplayMetrics dm = MyApplication.getContext().getResources().getDisplayMetrics();
        return dm.heightPixels;
    }
}
