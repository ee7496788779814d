/*
 * Stand-in for the JPush client (cn.jpush.android), written for this project from its callers.
 * Receives the outcome of JPushInterface.setAliasAndTags; code 0 means success.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int responseCode, String alias, Set<String> tags);
}
