/*
 * Uploads an offline-cached order only when the server does not have it yet, and handles one
 * intent at a time. onHandleIntent takes a sign card number from the intent and picks the matching
 * order from the ORDER_OFF list in SpUtil. It then asks OrderPresenter for that order's detail and
 * blocks on a latch for up to sixty seconds. The replies arrive in iOrderView. An order without an
 * id, or a failure message, leads to departureUpload, which sends the copy built by toRequest. A
 * known order, an exception, a missing cache entry or a successful upload each release the latch.
 */
package com.constructor.downcc.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.OrderRequest;
import com.constructor.downcc.entity.response.OrderBean;
import com.constructor.downcc.eventbus.HomeImageEvent;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.order.OrderDetailActivity;
import com.constructor.downcc.ui.activity.order.presenter.OrderPresenter;
import com.constructor.downcc.ui.activity.order.view.IOrderView;
import com.constructor.downcc.util.BeanUtils;
import com.constructor.downcc.util.BitmapUtil;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.SpUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class OffOrderService extends IntentService {

    private static final String TAG = OffOrderService.class.getSimpleName();
    /**
     * The cached order matching the current intent's sign card number, or null. It is reset for
     * each intent and read by the presenter callbacks on another path.
     */
    private OrderBean offOrderBean;
    private OrderPresenter orderPresenter;
    /** Released when the replies about offOrderBean are in, so that orders go one at a time. */
    private CountDownLatch done;

    public OffOrderService() {
        super("OffOrderService");
    }

    public OffOrderService(String name) {
        super(name);
    }

    /**
     * On Android 8.0 and up the service goes to the foreground before any work starts. The
     * presenter is created once here and reused for every intent.
     */
    @Override
    public void onCreate() {
        MyLog.i(TAG, "onCreate");
        // 系统版本超过 8.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            setForegroundNotification();
        }
        orderPresenter = new OrderPresenter();
        orderPresenter.onCreate();
        super.onCreate();
    }

    /**
     * The channel must exist before a notification naming its id can be shown, which is why this
     * runs only on API 26 and up. The id passed to startForeground must not be zero.
     */
    private void setForegroundNotification() {
        String CHANNEL_ONE_ID = "access_log_channel";
        String CHANNEL_ONE_NAME = "channel_1";
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ONE_ID,
                CHANNEL_ONE_NAME, NotificationManager.IMPORTANCE_DEFAULT);
        notificationManager.createNotificationChannel(notificationChannel);
        Notification notification = new Notification.Builder(this).setChannelId(CHANNEL_ONE_ID)
                .setSmallIcon(R.mipmap.ic_launch).setContentTitle("优途快达施工端")
                .build();

        startForeground(1, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MyLog.i(TAG, "onStartCommand");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        MyLog.i(TAG, "onDestroy");
        super.onDestroy();
    }

    /**
     * This runs on the IntentService worker thread, which handles intents one at a time, so
     * blocking it on the latch holds back the next intent. When several cached orders share the
     * number, the last one wins. When none match, offOrderBean stays null and no upload is made.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        String signCardNumber = intent.getStringExtra("signCardNumber");
        offOrderBean = null;
        for (OrderBean order : SpUtil.getDataList(Constant.ORDER_OFF, OrderBean.class)) {
            if (Objects.equals(order.getSignCardNumber(), signCardNumber)) {
                offOrderBean = order;
            }
        }
        // A new latch is needed for each intent, since a counted-down latch cannot be reset.
        done = new CountDownLatch(1);
        // 上传
        uploadOrder(signCardNumber);
        try {
            // The return value is ignored, so a timeout simply ends the intent with no upload
            // result.
            done.await(60, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            // Restores the interrupt flag that the thrown InterruptedException cleared.
            Thread.currentThread().interrupt();
        }
        // This runs once the replies about the order are in (or after a minute without them).
        MyLog.i(TAG, "onHandleIntent--signCardNumber--" + signCardNumber);
    }

    private void uploadOrder(String signCardNumber) {
        orderPresenter.getOrderDetail(null, signCardNumber);
        orderPresenter.attachView(iOrderView);
    }

    /** The upload of an order: its fields, with the photo files as base64 data URLs. */
    public static OrderRequest toRequest(OrderBean order) {
        // The request carries the order's fields, with the photo files as base64 data URLs.
        OrderRequest request = new OrderRequest();
        // A failed copy is only logged, so the request goes on with whatever fields were copied.
        try {
            BeanUtils.copyPropertiesExclude(order, request, new String[]{"carBodyPhoto"});
        } catch (Exception e) {
            e.printStackTrace();
        }
        List<String> images = new ArrayList<>();
        // carBodyPhoto holds comma-separated paths. For example, "a.jpg,,b.jpg" splits into three
        // entries; the empty one yields null and is dropped, which leaves two images.
        for (String path : TextUtils.isEmpty(order.getCarBodyPhoto()) ? new String[0] : order.getCarBodyPhoto().split(",")) {
            String image = dataUrl(path);
            if (image != null) {
                images.add(image);
            }
        }
        request.setCarBodyPhoto(images.toArray(new String[0]));
        // This is null when the order has no certificate path or the encoding returns null.
        request.setPourSoilCertificate(dataUrl(order.getPourSoilCertificate()));
        return request;
    }

    /** The photo file as a base64 data URL, or null when there is none. */
    private static String dataUrl(String path) {
        // Returns the photo file as a base64 data URL, or null when there is none.
        String image = TextUtils.isEmpty(path) ? null : BitmapUtil.bitmapToStringWithOutCompress(path, 80);
        return image == null ? null : Constant.BASE64 + image;
    }

    /** Uploads the cached order, which the server does not have yet. */
    private void departureUpload() {
        // With no cached order there is nothing to send, so the latch is released here to end the
        // intent.
        if (offOrderBean == null) {
            done.countDown();
            return;
        }
        // Uploads the cached order, which the server does not have yet.
        orderPresenter.departureUpload(toRequest(offOrderBean));
    }

    /**
     * Every path through these callbacks either starts the upload or counts down done, which
     * unblocks onHandleIntent. The list and exception callbacks are ignored by this service.
     */
    IOrderView iOrderView = new IOrderView() {
        // The list and exception callbacks are ignored by this service.
        @Override
        public void onSuccess(List<OrderBean> orderBean) {
        }

        @Override
        public void onExceptionSuccess(CommonResponse commonResponse) {
        }

        @Override
        public void onDetailSuccess(OrderBean orderBean) {
            // An empty id means the server has no record of this order yet, so the cached copy is
            // uploaded.
            if (TextUtils.isEmpty(orderBean.getId())) {
                EventBus.getDefault().post(new HomeImageEvent("startService", null));
                departureUpload();
            } else {
                EventBus.getDefault().post(new HomeImageEvent("closeService", null));
                done.countDown();
            }
        }

        @Override
        public void onDepartureUploadSuccess(CommonResponse commonResponse) {
            // 上传成功，删除离线缓存
            String uploaded = commonResponse.getData() != null ? "" + commonResponse.getData() : offOrderBean.getSignCardNumber();
            OrderDetailActivity.removeOfflineData(uploaded);
            done.countDown();
        }

        @Override
        public void onFails(String msg) {
            // A failure message is handled like a missing order, and the cached copy is uploaded
            // anyway.
            EventBus.getDefault().post(new HomeImageEvent("startService", null));
            MyLog.i(TAG, "exception--" + msg);
            departureUpload();
        }

        @Override
        public void onFails(ExceptionHandle.ResponseException e) {
            // An exception reply ends the intent without uploading.
            done.countDown();
        }
    };
}
