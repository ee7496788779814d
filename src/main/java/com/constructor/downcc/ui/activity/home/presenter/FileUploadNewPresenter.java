package com.constructor.downcc.ui.activity.home.presenter;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.base.Presenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.FileBean;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.home.view.IFileUploadNewView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MultipartBody;

/**
 * Uploads files to the server's "New" file paths. Callers may attach the view right after starting
 * an upload: the reply arrives on the main thread later.
 */
public class FileUploadNewPresenter extends Presenter {

    private IFileUploadNewView view;

    @Override
    public void attachView(IBaseView view) {
        this.view = (IFileUploadNewView) view;
    }

    /**
     * One file as a multipart part named "file"; the reply's path is what a form submits.
     */
    public void uploadSingle(MultipartBody.Part part) {
        mApiService.uploadFileSingleNew(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResponse<FileBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<FileBean> response) {
                        if (view != null) {
                            view.onSingleSuccess(response.getData());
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
