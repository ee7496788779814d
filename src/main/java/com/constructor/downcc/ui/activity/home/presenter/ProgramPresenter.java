/*
 * Unlike the ViewPresenter-based presenters, this one takes its view in the constructor and reads
 * it through getView(). Each call also gets an explicit failure callback that forwards the message
 * to onFails.
 */
package com.constructor.downcc.ui.activity.home.presenter;

import com.constructor.downcc.Constant;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.entity.response.ProgramBean;
import com.constructor.downcc.ui.activity.home.view.IProgramView;
import com.constructor.downcc.util.SpUtil;

import java.util.List;


/**
 * 工地: the user's work places, and choosing the one the user works at.
 */
public class ProgramPresenter extends BasePresenter<IProgramView> {

    public ProgramPresenter(IProgramView view) {
        super(view);
    }

    /**
     * @param workPlaceName a part of the name to look for; null for all
     */
    public void getWorkPlace(int page, int pageSize, String workPlaceName) {
        // Page, size and name go out unchanged, and the list in the response's data is passed to
        // onSuccess.
        call(mApiService.getWorkPlace(page, pageSize, workPlaceName),
                (CommonResponse<List<ProgramBean>> response) -> getView().onSuccess(response.getData()),
                msg -> getView().onFails(msg));
    }

    /**
     * Makes the work place the user's, and saves the user that the server answers with as the
     * logged-in user, so that every screen reads the new place.
     */
    public void selectWorkPlace(String id) {
        call(mApiService.selectWorkPlace(id), (LoginEntity entity) -> {
            // The entity is saved before the view is told, so the view's callback already reads
            // the new user from storage.
            SpUtil.saveObj2SP(entity, Constant.SP_LOGINENTITY);
            getView().onUpdateUserSuccess(entity);
        }, msg -> getView().onFails(msg));
    }
}
