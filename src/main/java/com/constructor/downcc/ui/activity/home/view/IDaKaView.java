package com.constructor.downcc.ui.activity.home.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.DaKaBean;
import com.constructor.downcc.entity.response.DaKaEntity;

import java.util.List;

/**
 * Callbacks for DaKaPresenter, one per call. Clock-in and clock-out receive the full
 * CommonResponse, and failures come through IFailView.
 */
public interface IDaKaView extends IFailView {
    /** The day's clock record (getCardRecord). */
    void onDaKaSuccess(DaKaEntity entity);

    /**
     * Reply to a clock-in (loadDaKaUp).
     */
    void onUpSuccess(CommonResponse entity);

    void onDownSuccess(CommonResponse entity);

    /** The records of a date (getCardRecords). */
    void onDaKaRecordSuccess(List<DaKaBean> result);
}
