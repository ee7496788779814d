package com.constructor.downcc.ui.presenter;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.base.Presenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.BillBean;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.view.IBillView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 账单明细: the user's bills page by page (/center/billingDetails), type 1 income and 2 expense.
 */
public class BillPresenter extends Presenter {
    private static final int PAGE_SIZE = 10;
    private IBillView view;

    @Override
    public void attachView(IBaseView view) {
        this.view = (IBillView) view;
    }

    public void billingDetails(int page, int type) {
        mApiService.billingDetails(page, PAGE_SIZE, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResponse<List<BillBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<List<BillBean>> response) {
                        if (view != null) view.onSuccess(response.getData());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (view != null) view.onFails(e.message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
