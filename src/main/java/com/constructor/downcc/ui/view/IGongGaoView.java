package com.constructor.downcc.ui.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.response.GongGaoBean;

import java.util.List;

/**
 * One page of announcements.
 */
public interface IGongGaoView extends IBaseView {
    void onSuccess(List<GongGaoBean> data);

    void onFails(String msg);
}
