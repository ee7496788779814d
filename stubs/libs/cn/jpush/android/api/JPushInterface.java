/*
 * Stand-in for the JPush client (cn.jpush.android), written for this project from its callers.
 * No push service is contacted: init does nothing. setAliasAndTags records the alias and tags
 * (readable through lastAlias() / lastTags()) and answers its callback with code 0 on the main
 * looper.
 * setPushNotificationBuilder accepts the style and does nothing with it.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    private static String lastAlias;
    private static Set<String> lastTags;

    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, final String alias, Set<String> tags, final TagAliasCallback callback) {
        final Set<String> copy = tags == null ? null : Collections.unmodifiableSet(new HashSet<>(tags));
        lastAlias = alias;
        lastTags = copy;
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, alias, copy);
            }
        });
    }

    public static void setPushNotificationBuilder(Integer notificationBuilderId, BasicPushNotificationBuilder builder) {
    }

    /** Alias of the last setAliasAndTags call (null if none or if it was null). */
    public static String lastAlias() {
        return lastAlias;
    }

    /** Tags of the last setAliasAndTags call (null if none or if they were null). */
    public static Set<String> lastTags() {
        return lastTags;
    }
}
