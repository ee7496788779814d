package com.constructor.downcc.ui.view;

import com.constructor.downcc.base.IFailView;
import com.constructor.downcc.entity.response.ProvinceBean;

import java.util.List;

/**
 * The region tree: provinces with their cities and districts.
 */
public interface IAreaView extends IFailView {
    void onSuccess(List<ProvinceBean> data);
}
