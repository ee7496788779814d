/*
 * Holds a shared InputFilter that limits text-field input to at most two digits after a decimal
 * point. Android calls filter on each edit with the proposed text (source) and the current content
 * (dest); returning null accepts the edit unchanged, and returning an empty string drops it.
 */
package com.constructor.downcc.filters;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

/**
 * 自定有筛选输入
 */
public class CustomerInputFilters {

 /**
 * EditText 保留小数点后两位筛选器
 */
public static InputFilter numberDot2Filter = new InputFilter(){

    // A lone dot typed at position 0 is dropped, and a second dot is refused once dest already has
    // one.
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        /**
         * 1,验证删除等按键
         */
        if (TextUtils.isEmpty(source.toString())) {
            return null;
        }

        /**
         * 2,验证输入的是否 是小数点 "."
         */
        if (".".equals(source) && dstart == 0) {//判断是否第一个输入的是小数点
            return "";
        }

        /**
         * 3,已经存在小数点的情况下，执行小数点后的位数
         */
        String dValue = dest.toString();//原数值
        int dotIndex = -1;
        if(!TextUtils.isEmpty(dValue)){
            if (dValue.contains(".")&&source.toString().contains(".")) {
                return "";
            }
        }
        if ((dotIndex = dValue.indexOf(".")) >= 0) {
            // Edits that end at or before the dot touch only the integer part and are never
            // limited.
            if (dend <= dotIndex) {
                // 小数点之前的数字直接返回null，也就是允许直接输入
                return null;
            }
            String parts[] = dValue.split("\\.");
            if (parts.length > 1) {
                // Example: dest "12.3" gives excess 1+1-2 = 0, so typing "4" is accepted; dest
                // "12.34" gives excess 1, so typing "5" is dropped.
                int excess = parts[1].length() + 1 - 2;//2--表示限制输入的小数位数，想改为多少位,在此修改
                if (excess > 0) {
                    if (source.toString().length() > 1) {//小数点后的数字采用复制粘贴
                        return "";
                    }
                    // With a single typed character and excess 1 this returns an empty sequence,
                    // discarding the keystroke.
                    return source.subSequence(start, end - excess);
                }
            }
        }
        return null;
    }
};
}
