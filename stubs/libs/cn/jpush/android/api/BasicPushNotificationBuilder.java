/*
 * Stand-in for the JPush client (cn.jpush.android), written for this project from its callers.
 * Holds the notification style fields the app sets; this stand-in shows no notifications itself.
 */
package cn.jpush.android.api;

import android.content.Context;

public class BasicPushNotificationBuilder {
    public int statusBarDrawable;
    public int notificationFlags;
    public int notificationDefaults;

    public BasicPushNotificationBuilder(Context context) {
    }
}
