package com.constructor.downcc.ui.activity.home.presenter;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.base.Presenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.DaKaBean;
import com.constructor.downcc.entity.response.DaKaEntity;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.home.view.IDaKaView;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 打卡: clock in and out, the day's clock state and the records of a date.
 */
public class DaKaPresenter extends Presenter {
    private IDaKaView view;

    @Override
    public void attachView(IBaseView view) {
        this.view = (IDaKaView) view;
    }

    public void getCardRecord() {
        call(mApiService.getCardRecord(), entity -> view.onDaKaSuccess(entity));
    }

    /**
     * @param cardType "1" day shift, "2" night shift
     */
    public void loadDaKaUp(String location, String cardType) {
        call(mApiService.loadDaKaUp(location, cardType), response -> view.onUpSuccess(response));
    }

    /**
     * @param id the record of the clock-in that this clock-out closes
     */
    public void loadDaKaDown(String id, String location) {
        call(mApiService.loadDaKaDown(id, location), response -> view.onDownSuccess(response));
    }

    public void getCardRecords(String date) {
        call(mApiService.getCardRecords(date), (CommonResponse<List<DaKaBean>> response) -> view.onDaKaRecordSuccess(response.getData()));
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
