/*
 * Turns stored order codes and prices into display text: settle codes become their Chinese labels,
 * and prices lose their trailing zeros.
 */
package com.constructor.downcc.util;

import java.math.BigDecimal;

/**
 * Texts of handmade order values: the settle type code and a price.
 */
public class XUtil {

    /**
     * Settle type 1 is 现结 and 2 is 记账 (the codes of R.array.jiesuan_fangshi_code); any other
     * value gives "".
     */
    public static String convertSettleType(String settleType) {
        if ("1".equals(settleType)) {
            return "现结";
        }
        if ("2".equals(settleType)) {
            return "记账";
        }
        return "";
    }

    /**
     * Goes through the string form, so 1 and "1" give the same label.
     */
    public static String convertSettleType(int settleType) {
        return convertSettleType(String.valueOf(settleType));
    }

    /**
     * The price without trailing zeros: 12.0 gives "12", 12.50 gives "12.5", 0 gives "0".
     */
    public static String convertFloatToPrice(float price) {
        // Float.toString gives the shortest decimal for the float, e.g. "12.5", where new
        // BigDecimal(float) would carry the float's binary expansion. toPlainString keeps 120 as
        // "120" rather than "1.2E+2".
        return new BigDecimal(Float.toString(price)).stripTrailingZeros().toPlainString();
    }
}
