package com.constructor.downcc.ui.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.shareaccount.BankCard;
import com.constructor.downcc.entity.shareaccount.ShareAccount;
import com.constructor.downcc.entity.shareaccount.ShareAccountInfo;

import java.util.List;

/**
 * What the wallet screens hear from ShareAccountPresenter: each success gets the whole reply; a
 * failed withdrawal goes to onTransPayFail, every other failure to onFails.
 */
public interface IShareAccountView extends IBaseView {
    void onGetShareAccountSuccess(CommonResponse<ShareAccount> response);

    void onGetBankCardSuccess(CommonResponse<BankCard> response);

    void onGetShareAccountInfoListSuccess(CommonResponse<List<ShareAccountInfo>> response);

    void onSaveOrUpdateBankCardSuccess(CommonResponse response);

    void onTransPaySuccess(CommonResponse response);

    void onTransPayFail(String msg);

    void onFails(String msg);
}
