package com.constructor.downcc.base;

import com.constructor.downcc.net.RetrofitHelper;
import com.constructor.downcc.net.RetrofitService;

import io.reactivex.disposables.CompositeDisposable;

/**
 * A presenter that gets its view in the constructor and is ready to call at once.
 */
public class BasePresenter<V extends IBaseView> {
    protected RetrofitService mApiService;
    protected CompositeDisposable mCompositeSubscription;
    private V mView;

    public BasePresenter(V view) {
        this.mView = view;
        mApiService = RetrofitHelper.getInstance().getRetrofitService();
        mCompositeSubscription = new CompositeDisposable();
    }

    protected V getView() {
        return mView;
    }

    public void detachView() {
        mView = null;
        mCompositeSubscription.clear();
    }
}
