/*
 * Two upload requests whose replies go to IFileView. A single multipart part answers with one
 * FileBean through onSingleSuccess; an array of encoded images answers with a list through
 * onSuccess.
 */
package com.constructor.downcc.ui.activity.home.presenter;

import com.constructor.downcc.base.ViewPresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.FileBean;
import com.constructor.downcc.ui.activity.home.view.IFileView;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * Uploads images: one file as a multipart part, or several as base64 data URLs.
 */
public class FilePresenter extends ViewPresenter<IFileView> {

    public void uploadSingle(MultipartBody.Part part) {
        call(mApiService.uploadSingle(part), (CommonResponse<FileBean> response) -> view.onSingleSuccess(response.getData()));
    }

    /**
     * @param images "data:image/jpg;base64,..." each
     */
    public void baseUpload(String[] images) {
        // The whole array is sent as one request. Nothing here checks its size, so an empty array
        // still makes a call.
        call(mApiService.baseUpload(images), (CommonResponse<List<FileBean>> response) -> view.onSuccess(response.getData()));
    }
}
