/*
 * Holds the handmade orders that are waiting for upload as one list in SpUtil under a single key,
 * and uses the sign-card serial number as an order's identity. Saving reads the list, inserts or
 * replaces the order, writes the list back and posts an UpdateDotEvent with the new count.
 * Uploading chooses create or update, and its result callbacks remove the order where needed
 * before announcing the outcome. Each operation rereads the stored list instead of keeping a copy,
 * so the stored list is the only state.
 */
package com.constructor.downcc.ui.activity.order;

import android.content.Context;
import android.text.TextUtils;

import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.HandmadeOrder;
import com.constructor.downcc.eventbus.UpdateDotEvent;
import com.constructor.downcc.net.RetrofitHelper;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.util.SpUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Keeps the handmade orders that still have to reach the server, one per sign-card serial
 * number, and uploads them. Each upload ends with a HandMadeOrderMessage on the EventBus; an order
 * leaves the cache when the server takes it (200) or refuses it (3006).
 */
public class HandMadeOrderCacheManager {
    private static final String KEY_CACHE = "KEY_CACHE_HANDMADE_ORDER";
    /**
     * A refused order leaves the cache just like an accepted one, while every other failure keeps
     * it for another upload.
     */
    public static final int CODE_REFUSED = 3006;

    public HandMadeOrderCacheManager(Context context) {
    }

    public List<HandmadeOrder> getHandmadeOrderList(Context context) {
        return SpUtil.getDataList(KEY_CACHE, HandmadeOrder.class);
    }

    /**
     * Adds the order, or replaces the cached one with the same serial number.
     */
    public void saveHandmadeOrder(Context context, HandmadeOrder order) {
        List<HandmadeOrder> list = getHandmadeOrderList(context);
        // Matching uses the serial number only, so a second save for the same card overwrites the
        // first instead of adding a row.
        int index = indexOf(list, order.getSignCardSerialNo());
        if (index >= 0) {
            list.set(index, order);
        } else {
            // New orders go to the front, so the list reads newest first.
            list.add(0, order);
        }
        SpUtil.setDataList(KEY_CACHE, list);
        // Posts the number of waiting orders; for example, saving a third distinct serial number
        // posts a count of 3, and replacing an existing one keeps the count the same.
        EventBus.getDefault().post(new UpdateDotEvent(1, list.size()));
    }

    /**
     * Whether the order with this serial number is still waiting for upload.
     */
    public boolean shouldUpload(Context context, String signCardSerialNo) {
        return indexOf(getHandmadeOrderList(context), signCardSerialNo) >= 0;
    }

    /**
     * Sends the order in the background: an order without a server id is created, one with an id
     * is updated.
     */
    public void uploadHandmadeOrder(HandmadeOrder order) {
        // An empty or null id means the server has never stored this order, so it is created;
        // otherwise the existing record is updated.
        Observable<CommonResponse<HandmadeOrder>> call = TextUtils.isEmpty(order.getId())
                ? RetrofitHelper.getInstance().getRetrofitService().createHandmadeOrder(order)
                : RetrofitHelper.getInstance().getRetrofitService().updateHandOrder(order);
        // The request runs on an IO thread and the callbacks run on the main thread, so the
        // EventBus posts below come from the main thread.
        call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CommonResponse<HandmadeOrder>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(CommonResponse<HandmadeOrder> response) {
                        // The order is removed before the message is posted, so a listener that
                        // rereads the cache no longer finds it.
                        remove(order.getSignCardSerialNo());
                        // Prefers the server's returned copy, which carries its id, and falls back
                        // to the order that was sent when the reply has no data.
                        HandmadeOrder saved = response.getData() != null ? response.getData() : order;
                        EventBus.getDefault().post(new HandMadeOrderMessage(200, response.getMsg(), saved));
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        // Only a refusal drops the order. Other errors leave it cached, and
                        // shouldUpload keeps returning true for it.
                        if (e.code == CODE_REFUSED) {
                            remove(order.getSignCardSerialNo());
                        }
                        EventBus.getDefault().post(new HandMadeOrderMessage(e.code, e.message, order));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Rereads the stored list so that the removal works on the current state, including saves made
     * since the upload began.
     */
    private void remove(String signCardSerialNo) {
        List<HandmadeOrder> list = getHandmadeOrderList(null);
        int index = indexOf(list, signCardSerialNo);
        if (index >= 0) {
            list.remove(index);
            SpUtil.setDataList(KEY_CACHE, list);
        }
        // Posts the count even when the serial number was not found, so listeners always get the
        // current size.
        EventBus.getDefault().post(new UpdateDotEvent(1, list.size()));
    }

    /**
     * Linear search that returns -1 when the order is absent; TextUtils.equals also treats two
     * null serial numbers as equal.
     */
    private static int indexOf(List<HandmadeOrder> list, String signCardSerialNo) {
        for (int i = 0; i < list.size(); i++) {
            if (TextUtils.equals(list.get(i).getSignCardSerialNo(), signCardSerialNo)) {
                return i;
            }
        }
        return -1;
    }
}
