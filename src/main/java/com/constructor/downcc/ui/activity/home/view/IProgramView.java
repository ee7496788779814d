package com.constructor.downcc.ui.activity.home.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.entity.response.ProgramBean;

import java.util.List;

/**
 * Callbacks for ProgramPresenter. It extends IBaseView rather than IFailView, so it declares its
 * own onFails, which both requests use.
 */
public interface IProgramView extends IBaseView {
    /** The user's work places. */
    void onSuccess(List<ProgramBean> list);

    /** The user after choosing a work place; already saved as the logged-in user. */
    void onUpdateUserSuccess(LoginEntity loginEntity);

    void onFails(String msg);
}
