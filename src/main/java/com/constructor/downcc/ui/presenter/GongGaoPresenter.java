package com.constructor.downcc.ui.presenter;

import com.constructor.downcc.base.ViewPresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.GongGaoBean;
import com.constructor.downcc.ui.view.IGongGaoView;

import java.util.List;

/**
 * 公告: announcements page by page (/home/getAnnouncement), platformType 1 system and 2 company.
 */
public class GongGaoPresenter extends ViewPresenter<IGongGaoView> {
    private static final int PAGE_SIZE = 10;

    public void getAnnouncement(int page, int platformType) {
        call(mApiService.getAnnouncement(page, platformType, PAGE_SIZE),
                (CommonResponse<List<GongGaoBean>> response) -> view.onSuccess(response.getData()));
    }
}
