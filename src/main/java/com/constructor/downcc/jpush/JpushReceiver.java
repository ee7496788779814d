package com.constructor.downcc.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

/**
 * 推送的自定义接口
 */
public class JpushReceiver extends JPushMessageReceiver {
}
