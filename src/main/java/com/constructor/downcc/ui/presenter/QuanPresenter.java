package com.constructor.downcc.ui.presenter;

import com.constructor.downcc.Constant;
import com.constructor.downcc.base.ViewPresenter;
import com.constructor.downcc.entity.request.PriOrderRequest;
import com.constructor.downcc.entity.response.QuanBean;
import com.constructor.downcc.ui.view.IQuanView;
import com.constructor.downcc.util.SharedPrefrenceUtil;

/**
 * 优惠券: the user's own info (/center/oneselfInfo), the coupon sets on sale (/center/getTickitSet)
 * and the payment orders for buying coupons (/pay/ticketAlipay) or recharging (/pay/ticketRechargeCons).
 */
public class QuanPresenter extends ViewPresenter<IQuanView> {

    public void oneselfInfo() {
        call(mApiService.oneselfInfo(), response -> {
            QuanBean quanBean = response.getData();
            //记录自己的信息。余额，劵，分享地址等 (printing reads the share address)
            if (quanBean != null) {
                SharedPrefrenceUtil.saveObj2SP(quanBean, Constant.SP_ONESELFINFO);
            }
            view.onSuccess(quanBean);
        });
    }

    public void getTickitSet() {
        call(mApiService.getTickitSet(), response -> view.onTickitSetSuccess(response.getData()));
    }

    public void ticketAlipay(PriOrderRequest request) {
        call(mApiService.ticketAlipay(request), response -> view.onOrderSuccess(response.getData()));
    }

    public void ticketRechargeCons(PriOrderRequest request) {
        call(mApiService.ticketRechargeCons(request), response -> view.onOrderSuccess(response.getData()));
    }
}
