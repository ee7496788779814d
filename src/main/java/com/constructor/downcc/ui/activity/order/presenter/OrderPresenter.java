/*
 * Serves the order list and detail screens and the driver's order actions: listing orders, loading
 * one order, reporting an exception and reporting departure. Unlike the other presenters it
 * extends Presenter and keeps its own IOrderView, set by attachView. Until that happens, every
 * callback returns without doing anything. Requests run on the IO scheduler, deliver on the
 * Android main thread and add their Disposable to mCompositeSubscription. departureUpload also
 * logs a trimmed copy of the request first and, on success, posts an UpdateDotEvent on the default
 * EventBus.
 */
package com.constructor.downcc.ui.activity.order.presenter;

import com.alibaba.fastjson.JSON;
import com.constructor.downcc.base.IBaseView;
import com.constructor.downcc.base.Presenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.OrderRequest;
import com.constructor.downcc.entity.response.OrderBean;
import com.constructor.downcc.eventbus.UpdateDotEvent;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.order.view.IOrderView;
import com.constructor.downcc.util.BeanUtils;
import com.constructor.downcc.util.MyLog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class OrderPresenter extends Presenter {

    /**
     * Set only by attachView and null until then, which is why every callback below checks it
     * first.
     */
    private IOrderView iOrderView;

    @Override
    public void attachView(IBaseView baseView) {
        // The cast assumes the attached view implements IOrderView; any other IBaseView throws
        // ClassCastException here.
        this.iOrderView = (IOrderView) baseView;
    }

    /**
     * 运单-列表
     */
    public void getOrder(OrderRequest orderRequest) {
        // The OrderRequest goes out unchanged as the list query.
        mApiService.getOrder(orderRequest).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse<List<OrderBean>>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<List<OrderBean>> orderResponse) {
                        // Returns early instead of nesting, so a missing view drops the result
                        // silently.
                        if (iOrderView == null) return;
                        iOrderView.onSuccess(orderResponse.getData());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (iOrderView == null) return;
                        iOrderView.onFails(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 运单-详情
     */
    public void getOrderDetail(String orderId, String signCardNumber) {
        // Both orderId and signCardNumber are passed straight to the detail request, without
        // checks.
        mApiService.getOrderDetail(orderId, signCardNumber).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse<OrderBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<OrderBean> orderResponse) {
                        if (iOrderView == null) return;
                        // Only getData() reaches the view; the response envelope is dropped.
                        iOrderView.onDetailSuccess(orderResponse.getData());
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (iOrderView == null) return;
                        iOrderView.onFails(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 异常处理
     */
    public void exceptionDispose(int sourceBillType, String dispatchNo, String content) {
        // sourceBillType, dispatchNo and content are forwarded as given. The view then receives
        // the untyped CommonResponse whole.
        mApiService.exceptionDispose(sourceBillType, dispatchNo, content).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse exceptionResponse) {
                        if (iOrderView == null) return;
                        iOrderView.onExceptionSuccess(exceptionResponse);
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (iOrderView == null) return;
                        iOrderView.onFails(ExceptionHandle.handleException(e).message);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 出车上报
     */
    public void departureUpload(OrderRequest orderRequest) {
        // Logging sits in its own try block, so a failure while copying or serialising cannot stop
        // the upload below.
        try {
            //日志
            OrderRequest logRequest = new OrderRequest();
            // Logging works on a copy, so the fields blanked below are changed on logRequest only
            // and not in the request that is sent.
            BeanUtils.copyProperties(orderRequest, logRequest);
            MyLog.e("info", "departureUpload signCardNumber:" + orderRequest.getSignCardNumber());
            // Emptying the photo array and the certificate field keeps their contents out of the
            // logged JSON.
            logRequest.setCarBodyPhoto(new String[]{});
            logRequest.setPourSoilCertificate("");
            MyLog.e("info", "departureUpload:" + JSON.toJSONString(logRequest));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The original orderRequest is uploaded, with its photos and certificate intact.
        mApiService.departureUpload(orderRequest).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribeWith(new BaseObserver<CommonResponse>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse response) {
                        if (iOrderView != null) {
                            iOrderView.onDepartureUploadSuccess(response);
                        }
                        // The event is posted on every success, even when no view is attached, so
                        // EventBus subscribers still hear of the departure.
                        EventBus.getDefault().post(new UpdateDotEvent(1, 1));
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        if (iOrderView != null) {
                            // Here the exception object itself goes to onFails, not a handled
                            // message as in the other methods, so a different onFails overload is
                            // used.
                            iOrderView.onFails(e);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
