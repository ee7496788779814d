/*
 * Fetches and saves the site settings for whichever caller asks, and hands the raw reply to that
 * caller's receiver instead of to the attached view.
 */
package com.constructor.downcc.ui.activity.me.presenter;

import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.AdmitSet;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.util.ToastUtil;

/**
 * 工地设置: the user's AdmitSet at the server (/home/getAdmitSet, /home/updateAdmitSet); a failure
 * is shown as a toast.
 */
public class AdmitSetPresenter extends BasePresenter<IBaseView> {

    public AdmitSetPresenter(IBaseView view) {
        super(view);
    }

    public void getAdmitSet(Receiver<CommonResponse<AdmitSet>> onReply) {
        // The caller receives the whole response, not just its data, and ToastUtil.showShort is
        // passed to call as the failure handler rather than onReply.
        call(mApiService.getAdmitSet(), onReply, ToastUtil::showShort);
    }

    public void updateAdmitSet(AdmitSet admitSet, Receiver<CommonResponse> onReply) {
        call(mApiService.updateAdmitSet(admitSet), onReply, ToastUtil::showShort);
    }
}
