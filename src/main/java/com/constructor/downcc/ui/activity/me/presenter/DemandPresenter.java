/*
 * Sends demand queries and new demands to the API service and passes each result to IDemandView.
 * The list and detail replies are unwrapped to their data first.
 */
package com.constructor.downcc.ui.activity.me.presenter;

import com.constructor.downcc.base.ViewPresenter;
import com.constructor.downcc.entity.request.DemandRequest;
import com.constructor.downcc.ui.activity.me.view.IDemandView;

/**
 * 需求: /home/getRequire, /home/requireDetailed and /home/addRequire. Replies go to the view
 * attached when they land.
 */
public class DemandPresenter extends ViewPresenter<IDemandView> {

    public void getRequire(DemandRequest request) {
        call(mApiService.getRequire(request), response -> view.onListSuccess(response.getData()));
    }

    public void requireDetailed(String id) {
        call(mApiService.requireDetailed(id), response -> view.onDetailSuccess(response.getData()));
    }

    public void addRequire(DemandRequest request) {
        // Publishing passes the whole response rather than its data, so the view reads the
        // server's status and message from it.
        call(mApiService.addRequire(request), response -> view.onAddSuccess(response));
    }
}
