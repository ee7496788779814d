/*
 * A presenter built in two steps. onCreate must run before any call is made, because it fetches
 * the API service and creates the subscription set that ViewPresenter.call adds to.
 */
package com.constructor.downcc.base;

import com.constructor.downcc.net.RetrofitHelper;
import com.constructor.downcc.net.RetrofitService;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A presenter that is made first, then started with onCreate() and given its view with
 * attachView().
 */
public abstract class Presenter {
    protected RetrofitService mApiService;
    protected CompositeDisposable mCompositeSubscription;

    public void onCreate() {
        mApiService = RetrofitHelper.getInstance().getRetrofitService();
        // A new set is made only when there is none or the old one was disposed, so calling
        // onCreate again keeps the calls that are still running.
        if (mCompositeSubscription == null || mCompositeSubscription.isDisposed()) {
            mCompositeSubscription = new CompositeDisposable();
        }
    }

    public abstract void attachView(IBaseView view);
}
