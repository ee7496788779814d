/*
 * Stand-in for the JPush client (cn.jpush.android), written for this project from its callers.
 * Base of the app's JPush service: a Service that does nothing and cannot be bound.
 */
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
