package com.constructor.downcc.ui.presenter;

import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.shareaccount.BankCard;
import com.constructor.downcc.entity.shareaccount.ShareAccountInfoParam;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.view.IShareAccountView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The share wallet: the account, its bank card, withdrawals and the ledger.
 */
public class ShareAccountPresenter extends BasePresenter<IShareAccountView> {

    private interface Reply<T> {
        void to(IShareAccountView view, T response);
    }

    public ShareAccountPresenter(IShareAccountView view) {
        super(view);
    }

    /**
     * The screens call this after the constructor; the constructor has already made it ready.
     */
    public void onCreate() {
    }

    public void getShareAccount() {
        call(mApiService.getShareAccount(), IShareAccountView::onGetShareAccountSuccess, false);
    }

    public void getBankCard() {
        call(mApiService.getBankCard(), IShareAccountView::onGetBankCardSuccess, false);
    }

    public void saveOrUpdateBankCard(BankCard bankCard) {
        call(mApiService.saveOrUpdateBankCard(bankCard), IShareAccountView::onSaveOrUpdateBankCardSuccess, false);
    }

    public void getShareAccountInfoList(ShareAccountInfoParam param) {
        call(mApiService.getShareAccountInfoList(param), IShareAccountView::onGetShareAccountInfoListSuccess, false);
    }

    /**
     * @param amount      whole yuan
     * @param id          the share account's id
     * @param payPassword the withdrawal password set with the bank card
     */
    public void transPay(String amount, String id, String payPassword) {
        call(mApiService.transPay(amount, id, payPassword), IShareAccountView::onTransPaySuccess, true);
    }

    private <T> void call(Observable<T> observable, Reply<T> reply, boolean isTransPay) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(T response) {
                        if (getView() != null) {
                            reply.to(getView(), response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() == null) {
                            return;
                        }
                        if (isTransPay) {
                            getView().onTransPayFail(e.message);
                        } else {
                            getView().onFails(e.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
