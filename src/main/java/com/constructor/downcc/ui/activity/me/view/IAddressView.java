/*
 * Callbacks through which AddressPresenter delivers address-book results and failure messages to
 * the screen.
 */
package com.constructor.downcc.ui.activity.me.view;

import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.entity.AddressBookQuery;
import com.constructor.downcc.entity.CommonResponse;

import java.util.List;

/**
 * The address book: its entries, and the answer to an added or deleted one.
 */
public interface IAddressView extends IBaseView {

    void onListSuccess(List<AddressBookQuery> list);

    /**
     * Receives the raw reply for both adding and deleting an entry, so one handler serves both
     * changes.
     */
    void onChangeSuccess(CommonResponse response);

    void onFails(String msg);
}
