/*
 * Binds a view, the shared API service and a set of subscriptions in the constructor, so
 * subclasses can start calls at once. call() runs a request on an IO thread, delivers on the main
 * thread, and adds each subscription to the composite so that detachView can cancel it. After
 * detaching, any reply or failure that still arrives is dropped.
 */
package com.constructor.downcc.base;

import com.constructor.downcc.net.RetrofitHelper;
import com.constructor.downcc.net.RetrofitService;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A presenter that gets its view in the constructor and is ready to call at once.
 */
public class BasePresenter<V extends IBaseView> {
    protected RetrofitService mApiService;
    protected CompositeDisposable mCompositeSubscription;
    /**
     * Null after detachView; the call callbacks check it before they deliver anything.
     */
    private V mView;

    /**
     * What is done with a reply, or with the message of a failure.
     */
    public interface Receiver<T> {
        void receive(T value);
    }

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
        // clear(), unlike dispose(), cancels the current calls but leaves the composite usable for
        // later ones.
        mCompositeSubscription.clear();
    }

    /**
     * Runs the call in the background, then on the main thread hands its reply to onReply, or
     * the message of its failure to onFails, while the presenter still has its view.
     */
    protected <T> void call(Observable<T> observable, Receiver<T> onReply, Receiver<String> onFails) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registering here is what lets detachView cancel a call that is still
                        // running.
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(T reply) {
                        // Guards against a reply that was already on its way when the view
                        // detached.
                        if (getView() != null) {
                            onReply.receive(reply);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            onFails.receive(e.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
