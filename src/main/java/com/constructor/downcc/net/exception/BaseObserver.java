/*
 * Subscribers extend this so every stream failure is first mapped by ExceptionHandle; they
 * implement only the typed onError and the other Observer callbacks.
 */
package com.constructor.downcc.net.exception;

import android.content.Context;

import io.reactivex.Observer;

/**
 * An observer whose failures arrive as a ResponseException.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    public BaseObserver() {
    }

    public BaseObserver(Context context) {
    }

    @Override
    public final void onError(Throwable e) {
        onError(ExceptionHandle.handleException(e));
    }

    public abstract void onError(ExceptionHandle.ResponseException e);
}
