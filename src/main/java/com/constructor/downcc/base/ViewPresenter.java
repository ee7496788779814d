/*
 * Reports failures directly to the attached view's onFails instead of taking a failure callback.
 * The view is attached with attachView and cast to the declared type; call() delivers on the main
 * thread only while a view is attached, and it needs onCreate to have run first, because it adds
 * to the subscription set.
 */
package com.constructor.downcc.base;

import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A Presenter that runs its calls in the background and hands each reply to the view attached by
 * then, or its failure to the view's onFails.
 */
public abstract class ViewPresenter<V extends IFailView> extends Presenter {
    protected V view;

    @SuppressWarnings("unchecked")
    @Override
    public void attachView(IBaseView view) {
        // V erases to IFailView, so attaching a view that does not implement it throws
        // ClassCastException here.
        this.view = (V) view;
    }

    protected <T> void call(Observable<T> observable, BasePresenter.Receiver<T> onReply) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // mCompositeSubscription exists only after onCreate, so calls must not
                        // start before it.
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(T reply) {
                        // With no view attached, a reply is dropped without being handled.
                        if (view != null) {
                            onReply.receive(reply);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (view != null) {
                            // The failure goes to the view itself; the caller gets no failure
                            // callback of its own.
                            view.onFails(e.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
