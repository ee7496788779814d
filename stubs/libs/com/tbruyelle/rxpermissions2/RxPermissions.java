/*
 * Stand-in for RxPermissions (com.github.tbruyelle:rxpermissions 0.10.x), written for this project
 * from its callers. request(...) checks each permission with ContextCompat.checkSelfPermission
 * when the Observable is subscribed, asks Android for the missing ones with
 * ActivityCompat.requestPermissions, and emits once whether all of them are granted.
 * Unlike the real library (which waits for the answer in a hidden fragment) it does not wait for
 * the user's answer: it emits the check made right after the request, so a first request that
 * needs the user's consent emits false.
 */
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class RxPermissions {
    private static final int REQUEST_CODE = 42;
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                List<String> missing = missing(permissions);
                // Passing no permissions emits true here, whereas the real library throws
                // IllegalArgumentException.
                if (missing.isEmpty()) return true;
                // The answer reaches the activity's own onRequestPermissionsResult with code 42,
                // whereas the real library receives it in its hidden fragment.
                ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
                return missing(permissions).isEmpty();
            }
        });
    }

    private List<String> missing(String[] permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
