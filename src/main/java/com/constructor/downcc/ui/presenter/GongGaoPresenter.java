package com.constructor.downcc.ui.presenter;

import com.constructor.downcc.Constant;
import com.constructor.downcc.base.ViewPresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.GongGaoBean;
import com.constructor.downcc.ui.view.IGongGaoView;

import java.util.List;

/**
 * 公告: announcements page by page (/home/getAnnouncement), platformType 1 system and 2 company.
 */
public class GongGaoPresenter extends ViewPresenter<IGongGaoView> {
    public void getAnnouncement(int page, int platformType) {
        call(mApiService.getAnnouncement(page, platformType, Constant.PAGESIZE),
                (CommonResponse<List<GongGaoBean>> response) -> view.onSuccess(response.getData()));
    }
}
