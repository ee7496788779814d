package com.constructor.downcc.ui.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.response.GongGaoBean;

import java.util.List;

/**
 * One page of announcements.
 */
public interface IGongGaoView extends IFailView {
    void onSuccess(List<GongGaoBean> data);
}
