package com.constructor.downcc.ui.activity.home.presenter;

import com.constructor.downcc.Constant;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.entity.response.ProgramBean;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.home.view.IProgramView;
import com.constructor.downcc.util.SpUtil;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 工地: the user's work places, and choosing the one the user works at.
 */
public class ProgramPresenter extends BasePresenter<IProgramView> {

    public ProgramPresenter(IProgramView view) {
        super(view);
    }

    /**
     * @param workPlaceName a part of the name to look for; null for all
     */
    public void getWorkPlace(int page, int pageSize, String workPlaceName) {
        call(mApiService.getWorkPlace(page, pageSize, workPlaceName),
                (CommonResponse<List<ProgramBean>> response) -> getView().onSuccess(response.getData()));
    }

    /**
     * Makes the work place the user's, and saves the user that the server answers with as the
     * logged-in user, so that every screen reads the new place.
     */
    public void selectWorkPlace(String id) {
        call(mApiService.selectWorkPlace(id), (LoginEntity entity) -> {
            SpUtil.saveObj2SP(entity, Constant.SP_LOGINENTITY);
            getView().onUpdateUserSuccess(entity);
        });
    }

    /** Runs the call in the background and hands its reply to the view while there is one. */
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
                        if (getView() != null) {
                            try {
                                onReply.accept(reply);
                            } catch (Exception e) {
                                getView().onFails(e.toString());
                            }
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().onFails(e.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
