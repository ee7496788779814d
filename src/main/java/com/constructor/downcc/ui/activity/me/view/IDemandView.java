/*
 * Callbacks for demand results. DemandPresenter calls the list, detail and add callbacks, passing
 * the reply's data or the whole response.
 */
package com.constructor.downcc.ui.activity.me.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.DemandBean;

import java.util.List;

/**
 * 需求: the list, one demand's detail, and publishing.
 */
public interface IDemandView extends IFailView {
    void onListSuccess(List<DemandBean> list);

    void onDetailSuccess(DemandBean demandBean);

    void onAddSuccess(CommonResponse response);

    void onCompleteSuccess(CommonResponse response);

    void onStopSuccess(CommonResponse response);
}
