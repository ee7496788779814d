/*
 * Stand-in for the JPush client (cn.jpush.android), written for this project from its callers.
 * Base of the app's JPush receiver. Nothing sends it JPush broadcasts here, and it ignores any it
 * gets.
 */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class JPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
