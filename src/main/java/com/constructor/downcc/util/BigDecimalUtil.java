/*
 * Decimal arithmetic on numeric strings; add, mul and div read an empty or null string as 0, or as
 * 1 for a divisor.
 */
package com.constructor.downcc.util;

import android.text.TextUtils;

import java.math.BigDecimal;

public class BigDecimalUtil {
	
	public static BigDecimal add(String a,String b){
		a = TextUtils.isEmpty(a) ? "0" : a;
		b = TextUtils.isEmpty(b) ? "0" : b;
		return new BigDecimal(a).add(new BigDecimal(b));
	}
	
	/**
	 * Unlike add, both arguments must parse as decimals or new BigDecimal throws, as in compareTo.
	 */
	public static BigDecimal sub(String a, String b) {
		return new BigDecimal(a).subtract(new BigDecimal(b));
	}
	
	public static BigDecimal mul(String a,String b){
		a = TextUtils.isEmpty(a) ? "0" : a;
		b = TextUtils.isEmpty(b) ? "0" : b;
		return new BigDecimal(a).multiply(new BigDecimal(b));
	}
	
	public static BigDecimal div(String a,String b){
		a = TextUtils.isEmpty(a) ? "0" : a;
		b = TextUtils.isEmpty(b) ? "1" : b;
		// Rounds to two places half-up, e.g. div("2","3") gives 0.67.
		return new BigDecimal(a).divide(new BigDecimal(b), 2, BigDecimal.ROUND_HALF_UP);
	}
	
	public static int compareTo(String a,String b){
		return new BigDecimal(a).compareTo(new BigDecimal(b));
	}
}
