/*
 * Four calls to the API service, each handing its reply to one IDaKaView callback. The day's
 * record goes as a whole entity, clock-in and clock-out as full responses, and a date's records as
 * the response's data list.
 */
package com.constructor.downcc.ui.activity.home.presenter;

import com.constructor.downcc.base.ViewPresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.DaKaBean;
import com.constructor.downcc.ui.activity.home.view.IDaKaView;

import java.util.List;

/**
 * 打卡: clock in and out, the day's clock state and the records of a date.
 */
public class DaKaPresenter extends ViewPresenter<IDaKaView> {

    public void getCardRecord() {
        call(mApiService.getCardRecord(), entity -> view.onDaKaSuccess(entity));
    }

    /**
     * @param cardType "1" day shift, "2" night shift
     */
    public void loadDaKaUp(String location, String cardType) {
        // The location and type strings are sent as given, and the whole response is returned to
        // the view, not only its data.
        call(mApiService.loadDaKaUp(location, cardType), response -> view.onUpSuccess(response));
    }

    /**
     * @param id the record of the clock-in that this clock-out closes
     */
    public void loadDaKaDown(String id, String location) {
        call(mApiService.loadDaKaDown(id, location), response -> view.onDownSuccess(response));
    }

    public void getCardRecords(String date) {
        call(mApiService.getCardRecords(date), (CommonResponse<List<DaKaBean>> response) -> view.onDaKaRecordSuccess(response.getData()));
    }
}
