/*
 * Loads fleet lists and hands each reply's data to the attached ICarView. Only a success handler
 * is passed to call, and the work-site query and the full list report through separate view
 * callbacks.
 */
package com.constructor.downcc.ui.activity.me.presenter;

import com.constructor.downcc.base.ViewPresenter;
import com.constructor.downcc.ui.activity.me.view.ICarView;

/**
 * 车队: /home/getAccessMotorcade (the fleets open to a work site) and /home/getAllMotorcade.
 */
public class CarPresenter extends ViewPresenter<ICarView> {

    public void getAccessMotorcade(String workPlaceId) {
        call(mApiService.getAccessMotorcade(workPlaceId), response -> view.onSuccess(response.getData()));
    }

    public void getAllMotorcade() {
        call(mApiService.getAllMotorcade(), response -> view.onSuccessAll(response.getData()));
    }
}
