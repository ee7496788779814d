/*
 * Upload callbacks for FileUploadNewPresenter: a list or a single FileBean on success, and
 * failures through the inherited IFailView method.
 */
package com.constructor.downcc.ui.activity.home.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.response.FileBean;

import java.util.List;

/**
 * What FileUploadNewPresenter reports: the uploaded files, one uploaded file, or a failure.
 */
public interface IFileUploadNewView extends IFailView {
    void onSuccess(List<FileBean> list);

    void onSingleSuccess(FileBean fileBean);
}
