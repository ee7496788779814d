package com.constructor.downcc.ui.activity.home.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.response.FileBean;

import java.util.List;

/**
 * Callbacks for FilePresenter's two uploads; a failure of either arrives through the inherited
 * IFailView method.
 */
public interface IFileView extends IFailView {
    /** One uploaded file (uploadSingle). */
    void onSingleSuccess(FileBean fileBean);

    /** The uploaded files in the order sent (baseUpload). */
    void onSuccess(List<FileBean> data);
}
