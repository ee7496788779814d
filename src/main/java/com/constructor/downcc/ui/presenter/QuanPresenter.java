package com.constructor.downcc.ui.presenter;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.base.Presenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.PriOrderRequest;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.view.IQuanView;
import com.constructor.downcc.util.SharedPrefrenceUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 优惠券: the user's own info (/center/oneselfInfo), the coupon sets on sale (/center/getTickitSet)
 * and the payment orders for buying coupons (/pay/ticketAlipay) or recharging (/pay/ticketRechargeCons).
 */
public class QuanPresenter extends Presenter {
    private IQuanView iQuanView;

    private interface Reply<T> {
        void to(T data);
    }

    @Override
    public void attachView(IBaseView view) {
        iQuanView = (IQuanView) view;
    }

    public void oneselfInfo() {
        call(mApiService.oneselfInfo(), data -> {
            //记录自己的信息。余额，劵，分享地址等 (printing reads the share address)
            if (data != null) {
                SharedPrefrenceUtil.saveObj2SP(data, "SP_ONESELFINFO");
            }
            iQuanView.onSuccess(data);
        });
    }

    public void getTickitSet() {
        call(mApiService.getTickitSet(), data -> iQuanView.onTickitSetSuccess(data));
    }

    public void ticketAlipay(PriOrderRequest request) {
        call(mApiService.ticketAlipay(request), data -> iQuanView.onOrderSuccess(data));
    }

    public void ticketRechargeCons(PriOrderRequest request) {
        call(mApiService.ticketRechargeCons(request), data -> iQuanView.onOrderSuccess(data));
    }

    private <T> void call(Observable<CommonResponse<T>> call, Reply<T> onData) {
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResponse<T>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<T> response) {
                        if (iQuanView != null) onData.to(response.getData());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (iQuanView != null) iQuanView.onFails(e.message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
