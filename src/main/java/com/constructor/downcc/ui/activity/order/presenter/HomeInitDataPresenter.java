/*
 * Loads four lookup lists for the driver's home order list: unloading places, materials, convoys
 * and vehicle types. Each method runs its request on the IO scheduler, observes on the Android
 * main thread and registers its Disposable in mCompositeSubscription. It then stores a non-null
 * result through SharedPrefrenceUtil under a Constant cache key and hands the data to
 * IHomeInitDataView. The first three lists use the same cache keys as HandMakeOrderFaBuPresenter,
 * so the last presenter to load one overwrites the shared copy. Errors reach the view only as a
 * message text from ExceptionHandle.
 */
package com.constructor.downcc.ui.activity.order.presenter;

import com.constructor.downcc.Constant;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.BusinessTypeBean;
import com.constructor.downcc.entity.response.Convoy;
import com.constructor.downcc.entity.response.UninstallPlace;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.order.view.IHomeInitDataView;
import com.constructor.downcc.util.SharedPrefrenceUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * @description 司机首页运单列表-初始化数据
 */
public class HomeInitDataPresenter extends BasePresenter<IHomeInitDataView> {
    /**
     * Gives the view to BasePresenter; the callbacks below fetch it through getView() and skip it
     * when it is null.
     */
    public HomeInitDataPresenter(IHomeInitDataView view) {
        super(view);
    }

    /**
     * 卸货地
     */
    public void getUninstallPlace() {
        // The four requests are separate, and callers may start them in any order or in parallel,
        // since none reads another's result.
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
                        // With null data nothing is written, so the cached unloading places from
                        // an earlier load remain; an empty list is still stored.
                        if (mList != null) {
                            SharedPrefrenceUtil.saveObj2SP(mList, Constant.KEY_CACHE_UNINSTALLPLACE_LIST);
                        }
                        if (getView() != null) {
                            // The view is notified after the cache write, so by the time this
                            // callback runs the stored copy already holds this list.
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
     * 物料
     */
    public void getCargoType() {
        // Material types arrive as BusinessTypeBean, the same element type used for vehicle types
        // below; the two are kept apart only by endpoint and cache key.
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
                        // A null list keeps the previous KEY_CACHE_CARGO_LIST entry; the cache is
                        // written even if the view has gone.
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

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 车队
     */
    public void getConvoy() {
        // Convoys go through the same cache-then-notify path as in HandMakeOrderFaBuPresenter.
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
                        // Null data leaves KEY_CACHE_CONVY_LIST as it was; an empty list replaces
                        // it.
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
     * 车型
     */
    public void getMotorcycleType() {
        // Vehicle types are fetched only by this presenter, so KEY_CACHE_MOTORCYCLE_LIST is
        // written only from here.
        mApiService.getMotorcycleType().
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse<List<BusinessTypeBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<List<BusinessTypeBean>> response) {
                        List<BusinessTypeBean> typeList = response.getData();
                        // Skipping null keeps the last good vehicle-type list in the cache instead
                        // of overwriting it with nothing.
                        if (typeList != null) {
                            SharedPrefrenceUtil.saveObj2SP(typeList, Constant.KEY_CACHE_MOTORCYCLE_LIST);
                        }
                        if (getView() != null) {
                            // The view gets response.getData() again, which may be null even
                            // though nothing was cached.
                            getView().onMotorcycleSuccess(response.getData());
                        }
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (getView() != null) {
                            // Errors leave every cache untouched and reach the view only as text.
                            getView().onFails(ExceptionHandle.handleException(e).message);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
