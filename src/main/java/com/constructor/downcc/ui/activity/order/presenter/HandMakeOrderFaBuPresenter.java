/*
 * Drives the driver's hand-made order screen. It loads, creates and updates hand-made orders, and
 * it fetches the lookup lists the form needs: unloading places, convoys, work sites and materials.
 * Each public method sends one request through mApiService, runs it on the RxJava IO scheduler and
 * delivers the result on the Android main thread to an anonymous BaseObserver. That observer
 * registers its Disposable in mCompositeSubscription, forwards the data to a matching
 * IHandMakeOrderFaBuView callback and routes errors to onFails as a message built by
 * ExceptionHandle. Unloading places, convoys and materials are also stored through
 * SharedPrefrenceUtil under Constant keys before the view is told; work sites are not stored. The
 * methods are independent, and nothing here forces an order between them.
 */
package com.constructor.downcc.ui.activity.order.presenter;

import com.constructor.downcc.Constant;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.HandmadeOrder;
import com.constructor.downcc.entity.request.HandmadeParam;
import com.constructor.downcc.entity.response.BusinessTypeBean;
import com.constructor.downcc.entity.response.Convoy;
import com.constructor.downcc.entity.response.ProgramBean;
import com.constructor.downcc.entity.response.UninstallPlace;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.order.view.IHandMakeOrderFaBuView;
import com.constructor.downcc.util.SharedPrefrenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @description 司机首页-手工运单
 */
public class HandMakeOrderFaBuPresenter extends BasePresenter<IHandMakeOrderFaBuView> {
    /**
     * Hands the view to BasePresenter; the callbacks below reach it only through getView() and
     * check it for null before every use.
     */
    public HandMakeOrderFaBuPresenter(IHandMakeOrderFaBuView view) {
        super(view);
    }

    /**
     * 查询手工单-列表
     */
    public void getHandOrderList(HandmadeParam orderNo) {
        // Sends the HandmadeParam as the query filter. The data list from the response goes to the
        // view without a null check, so a null list reaches the view as is.
        mApiService.getHandOrderList(orderNo).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse<List<HandmadeOrder>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Keeps this in-flight request in the presenter-wide container rather than
                        // leaving its subscription untracked; every other request in this class
                        // does the same.
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<List<HandmadeOrder>> orderResponse) {
                        // The response arrives later on the main thread, when the view may already
                        // be gone; without this check a late reply would throw
                        // NullPointerException.
                        if (getView() != null) {
                            getView().onGetHandOrderListSuccess(orderResponse.getData());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            // handleException turns the ResponseException into a result object,
                            // and only its message text reaches the view.
                            getView().onFails(ExceptionHandle.handleException(e).message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 查询手工单详情
     */
    public void getEditorHandOrderDetail(String dispatchNo) {
        // Unlike the list query, this passes the whole CommonResponse to the view, not just
        // getData(), so the view sees the response envelope as well as the order.
        mApiService.getEditorHandOrderDetail(dispatchNo).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse<HandmadeOrder>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<HandmadeOrder> orderResponse) {
                        if (getView() != null) {
                            // No view means the detail is dropped; nothing is cached for it.
                            getView().onGetEditorOrderDetail(orderResponse);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().onFails(ExceptionHandle.handleException(e).message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 创建手工单
     */
    public void createHandmadeOrder(HandmadeOrder orderRequest) {
        // Posts the new order, and the view receives the full CommonResponse, so the callback can
        // read both the envelope and the returned order.
        mApiService.createHandmadeOrder(orderRequest).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse<HandmadeOrder>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<HandmadeOrder> orderResponse) {
                        if (getView() != null) {
                            // Has its own success callback, separate from the update path, so the
                            // view can tell a newly created order from an edited one.
                            getView().onCreateHandmadeOrderSuccess(orderResponse);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().onFails(ExceptionHandle.handleException(e).message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 编辑手工单
     */
    public void updateHandOrder(HandmadeOrder orderRequest) {
        // Same request flow as createHandmadeOrder, but it uses a separate endpoint and reports
        // through onUpdateHandmadeOrderSuccess.
        mApiService.updateHandOrder(orderRequest).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse<HandmadeOrder>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<HandmadeOrder> orderResponse) {
                        if (getView() != null) {
                            getView().onUpdateHandmadeOrderSuccess(orderResponse);
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            // Update failures share onFails with every other call here, so the
                            // view cannot tell from this callback which request failed.
                            getView().onFails(ExceptionHandle.handleException(e).message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 卸货地
     */
    public void getUninstallPlace() {
        // The cache write happens before the getView() check, so the list is stored even when no
        // view is attached any more.
        mApiService.getUninstallPlace().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse<List<UninstallPlace>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<List<UninstallPlace>> response) {
                        List<UninstallPlace> mList = response.getData();
                        // A null data list skips the write, so any list cached earlier under
                        // KEY_CACHE_UNINSTALLPLACE_LIST stays. An empty list is not null, so it is
                        // written and replaces the old one.
                        if (mList != null) {
                            SharedPrefrenceUtil.saveObj2SP(mList, Constant.KEY_CACHE_UNINSTALLPLACE_LIST);
                        }
                        if (getView() != null) {
                            // The view is called after caching and receives the data even when it
                            // is null.
                            getView().onGetUninstallPlaceSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().onFails(ExceptionHandle.handleException(e).message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 车队
     */
    public void getConvoy() {
        // Convoys follow the same cache-then-notify order as unloading places.
        mApiService.getConvoy().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse<List<Convoy>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<List<Convoy>> response) {
                        List<Convoy> mList = response.getData();
                        // Same rule under KEY_CACHE_CONVY_LIST: null keeps the previous cached
                        // list, and an empty list overwrites it.
                        if (mList != null) {
                            SharedPrefrenceUtil.saveObj2SP(mList, Constant.KEY_CACHE_CONVY_LIST);
                        }
                        if (getView() != null) {
                            getView().onGetConvoySuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().onFails(ExceptionHandle.handleException(e).message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 工地
     */
    public void getWorkPlace(int pageNum, String name) {
        // Each call fetches one page: pageNum picks the page, Constant.PAGESIZE fixes its size and
        // name narrows the search. Results go only to the view and are never cached.
        mApiService.getWorkPlace(pageNum, Constant.PAGESIZE, name).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse<List<ProgramBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<List<ProgramBean>> programResponse) {
                        if (getView() != null) {
                            // Paging state is not kept here, so the view has to track pageNum and
                            // decide whether to append or replace the list.
                            getView().onGetWorkPlaceSuccess(programResponse.getData());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().onFails(ExceptionHandle.handleException(e).message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 物料
     */
    public void getCargoType() {
        // Materials use the same endpoint and cache key as in HomeInitDataPresenter, so whichever
        // presenter loads last leaves its list in the cache.
        mApiService.getCargoType().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse<List<BusinessTypeBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<List<BusinessTypeBean>> response) {
                        List<BusinessTypeBean> cargoList = response.getData();
                        // A null cargo list leaves the stored KEY_CACHE_CARGO_LIST untouched;
                        // otherwise the new list replaces it.
                        if (cargoList != null) {
                            SharedPrefrenceUtil.saveObj2SP(cargoList, Constant.KEY_CACHE_CARGO_LIST);
                        }
                        if (getView() != null) {
                            getView().onCargoSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            getView().onFails(ExceptionHandle.handleException(e).message);
                        }
                    }

                    // Nothing happens on completion; all handling sits in onNext and onError.
                    @Override
                    public void onComplete() {

                    }
                });
    }

}
