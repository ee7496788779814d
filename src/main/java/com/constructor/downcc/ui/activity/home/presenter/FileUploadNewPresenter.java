/*
 * Sends one multipart part to the single-file upload endpoint and passes the reply's FileBean to
 * onSingleSuccess.
 */
package com.constructor.downcc.ui.activity.home.presenter;

import com.constructor.downcc.base.ViewPresenter;
import com.constructor.downcc.ui.activity.home.view.IFileUploadNewView;

import okhttp3.MultipartBody;

/**
 * Uploads files to the server's "New" file paths. Callers may attach the view right after starting
 * an upload: the reply arrives on the main thread later.
 */
public class FileUploadNewPresenter extends ViewPresenter<IFileUploadNewView> {

    /**
     * One file as a multipart part named "file"; the reply's path is what a form submits.
     */
    public void uploadSingle(MultipartBody.Part part) {
        // The part's name is not checked here; the caller must build it as described above.
        call(mApiService.uploadFileSingleNew(part), response -> view.onSingleSuccess(response.getData()));
    }
}
