/*
 * Two attendance calls. addAttend sends the request and returns the whole response to
 * onAddSuccess; getAttendInfo returns only the response's list to onSuccess.
 */
package com.constructor.downcc.ui.activity.home.presenter;

import com.constructor.downcc.base.ViewPresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.KaoQinRequset;
import com.constructor.downcc.entity.response.KaoQinEntity;
import com.constructor.downcc.ui.activity.home.view.IKaoQinView;

import java.util.List;

/**
 * 考勤: saves the day's attendance and reads that of a date.
 */
public class KaoQinPresenter extends ViewPresenter<IKaoQinView> {

    public void addAttend(KaoQinRequset request) {
        call(mApiService.addAttend(request), response -> view.onAddSuccess(response));
    }

    public void getAttendInfo(String date) {
        // The date string is passed through unchanged, with no parsing here.
        call(mApiService.getAttendInfo(date), (CommonResponse<List<KaoQinEntity>> response) -> view.onSuccess(response.getData()));
    }
}
