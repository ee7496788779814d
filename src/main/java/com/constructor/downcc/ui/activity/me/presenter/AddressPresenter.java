package com.constructor.downcc.ui.activity.me.presenter;

import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.AddressBookParam;
import com.constructor.downcc.entity.AddressBookQuery;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.me.view.IAddressView;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 通讯录: /home/queryAddressBook, /home/addAddressBook and /home/delAddressBook.
 */
public class AddressPresenter extends BasePresenter<IAddressView> {

    public AddressPresenter(IAddressView view) {
        super(view);
    }

    public void queryAddressBook(AddressBookParam param) {
        call(mApiService.queryAddressBook(param), true);
    }

    public void addAddressBook(AddressBookQuery query) {
        call(mApiService.addAddressBook(query), false);
    }

    public void delAddressBook(String id) {
        call(mApiService.delAddressBook(id), false);
    }

    @SuppressWarnings("unchecked")
    private void call(Observable<? extends CommonResponse> observable, boolean isList) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<CommonResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (getView() == null) return;
                        if (isList) {
                            getView().onListSuccess((List<AddressBookQuery>) response.getData());
                        } else {
                            getView().onChangeSuccess(response);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) getView().onFails(e.message);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
