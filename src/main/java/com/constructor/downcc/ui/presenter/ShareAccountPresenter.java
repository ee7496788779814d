package com.constructor.downcc.ui.presenter;

import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.shareaccount.BankCard;
import com.constructor.downcc.entity.shareaccount.ShareAccountInfoParam;
import com.constructor.downcc.ui.view.IShareAccountView;


/**
 * The share wallet: the account, its bank card, withdrawals and the ledger.
 */
public class ShareAccountPresenter extends BasePresenter<IShareAccountView> {

    public ShareAccountPresenter(IShareAccountView view) {
        super(view);
    }

    /**
     * The screens call this after the constructor; the constructor has already made it ready.
     */
    public void onCreate() {
    }

    public void getShareAccount() {
        call(mApiService.getShareAccount(), response -> getView().onGetShareAccountSuccess(response), msg -> getView().onFails(msg));
    }

    public void getBankCard() {
        call(mApiService.getBankCard(), response -> getView().onGetBankCardSuccess(response), msg -> getView().onFails(msg));
    }

    public void saveOrUpdateBankCard(BankCard bankCard) {
        call(mApiService.saveOrUpdateBankCard(bankCard), response -> getView().onSaveOrUpdateBankCardSuccess(response), msg -> getView().onFails(msg));
    }

    public void getShareAccountInfoList(ShareAccountInfoParam param) {
        call(mApiService.getShareAccountInfoList(param), response -> getView().onGetShareAccountInfoListSuccess(response), msg -> getView().onFails(msg));
    }

    /**
     * @param amount      whole yuan
     * @param id          the share account's id
     * @param payPassword the withdrawal password set with the bank card
     */
    public void transPay(String amount, String id, String payPassword) {
        call(mApiService.transPay(amount, id, payPassword), response -> getView().onTransPaySuccess(response), msg -> getView().onTransPayFail(msg));
    }
}
