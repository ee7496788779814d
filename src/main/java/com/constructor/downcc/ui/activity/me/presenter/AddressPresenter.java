/*
 * Relays the address-book screen's requests to the API service and routes each reply back to the
 * IAddressView. Every request is handed to call with a success handler and a failure handler, and
 * each failure message goes to onFails. The list query unwraps the reply's data, while add and
 * delete pass the whole response to one shared callback.
 */
package com.constructor.downcc.ui.activity.me.presenter;

import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.AddressBookParam;
import com.constructor.downcc.entity.AddressBookQuery;
import com.constructor.downcc.ui.activity.me.view.IAddressView;



/**
 * 通讯录: /home/queryAddressBook, /home/addAddressBook and /home/delAddressBook.
 */
public class AddressPresenter extends BasePresenter<IAddressView> {

    public AddressPresenter(IAddressView view) {
        super(view);
    }

    public void queryAddressBook(AddressBookParam param) {
        call(mApiService.queryAddressBook(param), response -> getView().onListSuccess(response.getData()), msg -> getView().onFails(msg));
    }

    public void addAddressBook(AddressBookQuery query) {
        call(mApiService.addAddressBook(query), response -> getView().onChangeSuccess(response), msg -> getView().onFails(msg));
    }

    public void delAddressBook(String id) {
        call(mApiService.delAddressBook(id), response -> getView().onChangeSuccess(response), msg -> getView().onFails(msg));
    }
}
