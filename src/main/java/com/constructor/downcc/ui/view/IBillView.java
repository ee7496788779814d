package com.constructor.downcc.ui.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.response.BillBean;

import java.util.List;

/**
 * One page of the user's bills.
 */
public interface IBillView extends IFailView {
    void onSuccess(List<BillBean> bills);
}
