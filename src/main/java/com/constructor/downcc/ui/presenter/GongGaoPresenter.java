package com.constructor.downcc.ui.presenter;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.base.Presenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.GongGaoBean;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.view.IGongGaoView;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 公告: announcements page by page (/home/getAnnouncement), platformType 1 system and 2 company.
 */
public class GongGaoPresenter extends Presenter {
    private static final int PAGE_SIZE = 10;
    private IGongGaoView view;

    @Override
    public void attachView(IBaseView view) {
        this.view = (IGongGaoView) view;
    }

    public void getAnnouncement(int page, int platformType) {
        mApiService.getAnnouncement(page, platformType, PAGE_SIZE)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResponse<List<GongGaoBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<List<GongGaoBean>> response) {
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
