/*
 * Holds log level constants and a message length cap, but every logging method here has an empty
 * body, so calls to e, w, i, d or v output nothing.
 */
package com.constructor.downcc.util;

public class MyLog {
	// 定义LOG的常用几个级别便于查看
	public static int ERROR = 1;
	public static int WARN = 2;
	public static int INFO = 3;
	public static int DEBUG = 4;
	public static int VERBOS = 5;
	// 定义当前LOG输出的级别，便于项目打包时整体控制
	public static int LOG_LEVEL = 6;

	private static int LOG_MAXLENGTH = 2000;

	public static void e(String tag, String msg) {
	}

	public static void w(String tag, String msg) {
	}

	public static void i(String tag, String msg) {
	}

	public static void d(String tag, String msg) {
	}

	public static void v(String tag, String msg) {
	}

}
