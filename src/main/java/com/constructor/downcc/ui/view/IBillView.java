package com.constructor.downcc.ui.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.response.BillBean;

import java.util.List;

/**
 * One page of the user's bills.
 */
public interface IBillView extends IBaseView {
    void onSuccess(List<BillBean> bills);

    void onFails(String msg);
}
