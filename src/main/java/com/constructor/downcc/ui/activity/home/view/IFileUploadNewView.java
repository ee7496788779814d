package com.constructor.downcc.ui.activity.home.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.response.FileBean;

import java.util.List;

/**
 * What FileUploadNewPresenter reports: the uploaded files, one uploaded file, or a failure.
 */
public interface IFileUploadNewView extends IBaseView {
    void onSuccess(List<FileBean> list);

    void onSingleSuccess(FileBean fileBean);

    void onFails(String msg);
}
