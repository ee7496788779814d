/*
 * Callbacks through which CarPresenter delivers fleet lists; the failure callbacks come from
 * IFailView.
 */
package com.constructor.downcc.ui.activity.me.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.response.CarBean;

import java.util.List;

/**
 * Fleets: those open to a work site (onSuccess) and all of them (onSuccessAll).
 */
public interface ICarView extends IFailView {
    void onSuccess(List<CarBean> list);

    void onSuccessAll(List<CarBean> list);
}
