package com.constructor.downcc.ui.activity.home.presenter;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.base.Presenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.KaoQinRequset;
import com.constructor.downcc.entity.response.KaoQinEntity;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.home.view.IKaoQinView;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 考勤: saves the day's attendance and reads that of a date.
 */
public class KaoQinPresenter extends Presenter {
    private IKaoQinView view;

    @Override
    public void attachView(IBaseView view) {
        this.view = (IKaoQinView) view;
    }

    public void addAttend(KaoQinRequset request) {
        call(mApiService.addAttend(request), response -> view.onAddSuccess(response));
    }

    public void getAttendInfo(String date) {
        call(mApiService.getAttendInfo(date), (CommonResponse<List<KaoQinEntity>> response) -> view.onSuccess(response.getData()));
    }

    /** Runs the call in the background and hands its reply to the view, once one is attached. */
    private <T> void call(Observable<T> observable, Consumer<T> onReply) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(T reply) {
                        if (view != null) {
                            try {
                                onReply.accept(reply);
                            } catch (Exception e) {
                                view.onFails(e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (view != null) {
                            view.onFails(e.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
