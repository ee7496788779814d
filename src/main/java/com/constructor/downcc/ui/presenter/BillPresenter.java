package com.constructor.downcc.ui.presenter;

import com.constructor.downcc.Constant;
import com.constructor.downcc.base.ViewPresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.BillBean;
import com.constructor.downcc.ui.view.IBillView;

import java.util.List;

/**
 * 账单明细: the user's bills page by page (/center/billingDetails), type 1 income and 2 expense.
 */
public class BillPresenter extends ViewPresenter<IBillView> {
    public void billingDetails(int page, int type) {
        call(mApiService.billingDetails(page, Constant.PAGESIZE, type),
                (CommonResponse<List<BillBean>> response) -> view.onSuccess(response.getData()));
    }
}
