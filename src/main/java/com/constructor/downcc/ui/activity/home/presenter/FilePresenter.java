package com.constructor.downcc.ui.activity.home.presenter;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.base.Presenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.FileBean;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.home.view.IFileView;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;

/**
 * Uploads images: one file as a multipart part, or several as base64 data URLs.
 */
public class FilePresenter extends Presenter {
    private IFileView view;

    @Override
    public void attachView(IBaseView view) {
        this.view = (IFileView) view;
    }

    public void uploadSingle(MultipartBody.Part part) {
        call(mApiService.uploadSingle(part), (CommonResponse<FileBean> response) -> view.onSingleSuccess(response.getData()));
    }

    /**
     * @param images "data:image/jpg;base64,..." each
     */
    public void baseUpload(String[] images) {
        call(mApiService.baseUpload(images), (CommonResponse<List<FileBean>> response) -> view.onSuccess(response.getData()));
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
