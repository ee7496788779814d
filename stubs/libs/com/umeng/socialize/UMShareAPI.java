/*
 * Stand-in for the Umeng share SDK (com.umeng.socialize), written for this project from its
 * callers. Shares are handed to the platform's app by an Intent (see ShareAction), so there is no
 * result to take back and nothing to release.
 */
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * This body is empty, whereas the real SDK routes this result on to the share callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
