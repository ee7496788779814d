package com.constructor.downcc.ui.activity.home.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.KaoQinEntity;

import java.util.List;

/**
 * Callbacks for KaoQinPresenter; failures of both calls arrive through IFailView.
 */
public interface IKaoQinView extends IFailView {
    /** The attendance of a date (getAttendInfo). */
    void onSuccess(List<KaoQinEntity> data);

    /**
     * Reply to addAttend: the whole response rather than only its data.
     */
    void onAddSuccess(CommonResponse data);
}
