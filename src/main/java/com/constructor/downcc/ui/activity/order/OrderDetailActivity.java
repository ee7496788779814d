/*
 * Shows one transport order and lets the user upload an order held offline, print a ticket over
 * Bluetooth, void the order and preview its photos. initView picks the order source from the
 * "isOff" extra, requests the server detail through OrderPresenter when an id is known, and
 * fetches print info; replies come back through iOrderView, which redraws the screen with
 * initOrder. An upload builds orderRequest on a worker thread and then posts message 1 to
 * mHandler, which sends it through the presenter. The reply either removes the order from the
 * offline list stored under Constant.ORDER_OFF or branches on an error code. Printing goes through
 * getPrintInfo, dayin and BluetoothPrintService, with per-order flags in SharedPrefrenceUtil keyed
 * by sign card number.
 */
package com.constructor.downcc.ui.activity.order;

import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.bluetooth.BluetoothController;
import com.constructor.downcc.bluetooth.BluetoothPrintService;
import com.constructor.downcc.bluetooth.SearchBluetoothActivity;
import com.constructor.downcc.bluetooth.base.AppInfo;
import com.constructor.downcc.bluetooth.bt.BluetoothActivity;
import com.constructor.downcc.bluetooth.print.PrintMsgEvent;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.OrderRequest;
import com.constructor.downcc.entity.response.DemandBean;
import com.constructor.downcc.entity.response.OrderBean;
import com.constructor.downcc.entity.response.SignBody;
import com.constructor.downcc.eventbus.UpdateDotEvent;
import com.constructor.downcc.net.RetrofitHelper;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.me.CommonWebViewActivity;
import com.constructor.downcc.ui.activity.order.presenter.OrderPresenter;
import com.constructor.downcc.ui.activity.order.view.IOrderView;
import com.constructor.downcc.ui.adapter.CommonPhotoGridAdapter;
import com.constructor.downcc.util.AdmitSetHelper;
import com.constructor.downcc.util.BeanUtils;
import com.constructor.downcc.util.BitmapUtil;
import com.constructor.downcc.util.CollectionUtils;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.NetWorkUtils;
import com.constructor.downcc.util.SharedPrefrenceUtil;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.widget.dialog.ErWeiMaDialog;
import com.constructor.downcc.widget.dialog.InformationTipsDialog;
import com.constructor.downcc.widget.pop.AgreementPreviewPopupView;
import com.constructor.downcc.widget.pop.TextInputCenterPopupView;
import com.downcc.base.entity.QRCodeEntity;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

/**
 * Extends BluetoothActivity so that Bluetooth state changes reach btStatusChanged; the view fields
 * below are read and written directly by the methods of this class.
 */
public class OrderDetailActivity extends BluetoothActivity {

    TextView tv_title;
    TextView tv_right;
    TextView tv_type;
    /**
     * The order on screen. It stays null until initView parses it or a detail reply replaces it,
     * and most handlers below dereference it.
     */
    private OrderBean orderBean;

    // 打印信息
    private JSONObject dataPrintInfo;


    //照片
    RecyclerView recyclerView_phone;
    /**
     * Bound to imageList; every refill of imageList is followed by notifyDataSetChanged on this
     * adapter.
     */
    private CommonPhotoGridAdapter adapter;
    /**
     * Car body photos. In list mode "2" the paths are used as stored, with showPath null; after
     * initOrder each path is the image host prefix plus the server file name.
     */
    private List<ImageItem> imageList = new ArrayList<>();

    //异常照片
    RecyclerView recyclerView_phone_yichang;
    /**
     * Bound to imageListYiChang; tapping an item opens a preview of the whole list at that index.
     */
    private CommonPhotoGridAdapter adapterYiChang;
    /**
     * Exception photos. Only path is set on these items, never showPath.
     */
    private List<ImageItem> imageListYiChang = new ArrayList<>();
    //到土单
    RoundedImageView iv_daotu;
    /**
     * Holds at most one item, the pour soil certificate; it is what the iv_daotu preview shows.
     */
    private List<ImageItem> daotuList = new ArrayList<>();

    //UI
    ImageView iv_jiesuan;
    ImageView iv_state;
    TextView tvTiJi;
    TextView tvZhongLiang;
    TextView tvIdentifyLicensePlateNumber;
    TextView tv_name;
    TextView tv_number;
    TextView tv_liushui;
    TextView tv_time;
    TextView tv_gongdi;
    TextView tv_zhuguan;
    TextView tv_zhuanghuo;
    TextView tv_xiehuo;
    TextView tv_qianka;
    TextView tv_siji_jiedan;
    TextView tv_siji_lichang;
    TextView tv_siji_xiehuo;
    TextView tv_chedui;
    TextView tv_yunshu;
    //车牌
    TextView tv_chepai;
    TextView tv_xinghao;
    TextView tv_weizhi;
    TextView tv_money;
    TextView tv_state;

    //离场
    TextView tv_lichang_time;
    TextView tv_lichang_location;

    //到达卸货z地
    TextView tv_xiehuo_time;
    TextView tv_xiehuo_location;

    //异常情况
    TextView tv_yichang_qingkuang;
    TextView tv_yichang_time;
    TextView tv_yichang_location;
    TextView tv_yichang_beizhu_siji;
    TextView tv_yichang_beizhu_zhuguan;

    //修改记录
    TextView tv_modify_people;
    TextView tv_modify_time;
    TextView tv_modify_record;

    TextView tv_yichang_result;

    TextView tv_modify_people2;
    TextView tv_modify_time2;
    TextView tv_modify_record2;

    TextView tvZuoFei;
    TextView stv_operate_right;
    /**
     * Created only for error code 202; the upload success callback dismisses it if it is still
     * showing.
     */
    private ErWeiMaDialog erWeiMaDialog;


    /**
     * Intent extra that selects the order source: "1" means a JSON order in "data", "2" means a
     * serialized list plus "position". Any other value relies on "id" alone.
     */
    private String isOff;
    /**
     * These values are copied from the list entry in mode "2"; carBodyPhoto and
     * pourSoilCertificate are read again by departureUpload as local file paths.
     */
    private String signCardName;
    private String signCardNumber;
    private String constructCompany;
    private String carBodyPhoto;
    private String signCardNumberOff;
    private String pourSoilCertificate;
    private String workPlaceName;
    /**
     * The order list passed in mode "2"; orderBean is the entry at position.
     */
    private List<OrderBean> list = new ArrayList<>();
    /**
     * Stays -1 until mode "2" reads the "position" extra.
     */
    private int position = -1;
    public boolean mBtEnable = true;


    private OrderPresenter orderPresenter;
    /**
     * Rebuilt by departureUpload on a worker thread and read by mHandler, show3005Error and
     * userSign. It is null until the first upload.
     */
    private OrderRequest orderRequest;
    /**
     * Server order id from the intent. When it is empty, no detail request is made except in mode
     * "1".
     */
    private String id;
    /**
     * Presenter callbacks. The view is attached right after each request is issued. onSuccess and
     * onExceptionSuccess are left empty because this screen makes no list or exception requests.
     */
    IOrderView iOrderView = new IOrderView() {
        @Override
        public void onSuccess(List<OrderBean> list) {

        }

        @Override
        public void onExceptionSuccess(CommonResponse response) {

        }

        @Override
        public void onDetailSuccess(OrderBean detail) {
            hideProgress();
            // A reply without an id is ignored. Otherwise it replaces orderBean, redraws all views
            // and refetches print info for the returned id.
            if (detail != null && !TextUtils.isEmpty(detail.getId())) {
                orderBean = detail;
                initOrder();
                getPrintInfo(false, orderBean.getId());
            }
        }

        @Override
        public void onDepartureUploadSuccess(CommonResponse response) {
            hideProgress();
            ToastUtil.showShort(response.getMsg());
            // The reply data is turned into a string and used as a sign card number. A null value
            // gives "", which makes removeOfflineData drop the last stored entry instead of
            // filtering.
            String id = response.getData() != null ? ("" + response.getData()) : "";
            removeOfflineData(id);
            if (erWeiMaDialog != null && erWeiMaDialog.isShowing()) {
                erWeiMaDialog.dismiss();
            }
            // The screen closes after any successful upload.
            finish();
        }

        @Override
        public void onFails(String error) {
            hideProgress();
            ToastUtil.showShort(error);
        }

        //重点-----处理--- 提交失败
        @Override
        public void onFails(ExceptionHandle.ResponseException error) {
            if (error != null && error instanceof ExceptionHandle.ResponseException) {
                ToastUtil.showShort(error.message);
                // The branches run by server code: 3005 asks the user to confirm the plate and
                // resubmit, 3006 discards the offline copy and leaves, 3003/3004 start the signing
                // flow, and 202 asks for a QR scan before retrying.
                if (error.code == 3005) {
                    show3005Error();
                } else if (error.code == 3006) {
                    // The offline entry with this order's sign card number is dropped, and
                    // UpdateDotEvent(1, 1) is posted after finish so that other screens refresh
                    // their badge.
                    removeOfflineData(orderBean.getSignCardNumber());
                    finish();
                    EventBus.getDefault().post(new UpdateDotEvent(1, 1));
                } else if (error.code == 3003 || error.code == 3004) {
                    showSignError(error.message, error.code);
                } else if (error.code == 202) {
                    ToastUtil.showShort(error.message);

                    // The order fields are copied into a DemandBean for the dialog, and unloading
                    // place and cargo name are set again explicitly. A failed copy is only
                    // printed.
                    DemandBean demandBean = new DemandBean();
                    try {
                        BeanUtils.copyProperties(orderBean, demandBean);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    demandBean.setUnloadPlaceName(orderBean.getUnloadPlaceName());
                    demandBean.setCargoName(orderBean.getCargoName());

                    QRCodeEntity qrCodeEntity = new QRCodeEntity();
                    // The QR payload carries only the license plate, stored in the h field and
                    // serialized with fastjson.
                    qrCodeEntity.setH(orderBean.getLicensePlateNumber());
                    erWeiMaDialog = new ErWeiMaDialog(OrderDetailActivity.this, JSON.toJSONString(qrCodeEntity), demandBean, true, true, new ErWeiMaDialog.OnResult() {
                        @Override
                        public void result(int result, String erWeiMaData) {
                            // The string returned by the dialog is stored as the order's phone.
                            // The order is then saved offline under its sign card number and the
                            // upload is run again.
                            orderBean.setPhone(erWeiMaData);
                            addOfflineData(orderBean);
                            departureUpload();
                        }
                    }) {
                        @Override
                        public void onPositive(ErWeiMaDialog dialog) {
                            dialog.dismiss();
                        }

                        @Override
                        public void onNegative(ErWeiMaDialog dialog) {

                            dialog.dismiss();
                        }
                    };
                    // Back presses and outside taps cannot close the dialog, so it ends only
                    // through its own buttons or the upload result.
                    erWeiMaDialog.setCancelable(false);
                    erWeiMaDialog.setCanceledOnTouchOutside(false);
                    erWeiMaDialog.show();
                }
            }
        }
    };


    /**
     * Created without a Looper argument during field initialization, so it is bound to the
     * activity's thread. Message 1 triggers the upload, and the delayed runnables in onViewClicked
     * and zuofei also run here.
     */
    private Handler mHandler = new Handler() {

        /**
         * Subclasses must implement this to receive messages.
         *
         * @param msg
         */
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            MyLog.i(TAG, "handleMessage--");
            if (msg.what == 1) {
                // Sends whatever orderRequest currently holds; the worker thread in
                // departureUpload assigns it before posting this message.
                orderPresenter.departureUpload(orderRequest);
                orderPresenter.attachView(iOrderView);
            }
        }
    };


    public BluetoothAdapter mAdapter;


    @Override
    public void initView() {
        // The progress indicator is hidden by the detail reply, by a failure, or directly in mode
        // "2" when there is no id.
        showProgress("");
        // Returns null on devices without Bluetooth; the print button checks for this case.
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        // The adapters must exist before any branch below fills the photo lists and notifies them.
        initRecyclerView();
        initRecyclerViewYiChang();
        tv_title.setText("订单详情");
        id = getIntent().getStringExtra("id");
        orderPresenter = new OrderPresenter();
        orderPresenter.onCreate();
        isOff = getIntent().getStringExtra("isOff");
        if ("1".equals(isOff)) {
            // Mode "1": the order arrives as JSON. Its sign card number is kept for the detail
            // request and later for the upload.
            orderBean = JSON.parseObject(getIntent().getStringExtra("data"), OrderBean.class);
            signCardNumber = orderBean.getSignCardNumber();
            initOrder();
            // Auto print runs here from the parsed order only when there is no network; online,
            // the print info reply calls checkAutoPrint instead.
            if (!NetWorkUtils.isNetworkAvailable(getContext()))
                checkAutoPrint();
        } else if ("2".equals(isOff)) {
            // Mode "2": the order is taken from the serialized list at the given position.
            list = (List<OrderBean>) getIntent().getSerializableExtra("list");
            if (!CommonUtils.isEmpty(list)) {
                position = getIntent().getIntExtra("position", -1);
                orderBean = list.get(position);
                signCardName = orderBean.getSignCardName();
                signCardNumber = orderBean.getSignCardNumber();
                constructCompany = orderBean.getConstructCompany();
                carBodyPhoto = orderBean.getCarBodyPhoto();
                pourSoilCertificate = orderBean.getPourSoilCertificate();
                workPlaceName = orderBean.getWorkPlaceName();
            }
        }
        // With a server id, the detail is requested together with the sign card number, and its
        // reply replaces orderBean.
        if (!TextUtils.isEmpty(id)) {
            orderPresenter.getOrderDetail(id, signCardNumber);
            orderPresenter.attachView(iOrderView);
        } else {
            // In mode "1" without an id, the detail is still requested with an empty id and the
            // sign card number.
            if ("1".equals(isOff)) {
                orderPresenter.getOrderDetail(id, signCardNumber);
                orderPresenter.attachView(iOrderView);

            } else if ("2".equals(isOff)) {
                // Mode "2" without an id: only a few fields are shown, the order is marked as not
                // uploaded, and the right-hand button is relabeled as the upload action.
                tv_gongdi.setText(workPlaceName);
                tv_qianka.setText(signCardName);
                tv_liushui.setText(signCardNumber);
                tv_name.setText(constructCompany);
                iv_state.setImageResource(R.mipmap.ic_weishangchuan);
                tv_right.setVisibility(View.VISIBLE);
                tv_right.setText("上传");
                if (!TextUtils.isEmpty(carBodyPhoto)) {
                    imageList.clear();
                    // The comma list is split and empty pieces are skipped; for example
                    // "a.jpg,,b.jpg" gives two items.
                    String[] photos = carBodyPhoto.split(",");
                    for (int i = 0; i < photos.length; i++) {
                        if (!TextUtils.isEmpty(photos[i])) {
                            ImageItem imageItem = new ImageItem();
                            imageItem.showPath = null;
                            imageItem.path = photos[i];
                            imageList.add(imageItem);
                        }
                    }
                    adapter.notifyDataSetChanged();
                }
                if (!TextUtils.isEmpty(pourSoilCertificate)) {
                    daotuList.clear();
                    // The certificate path is loaded as it is, with ic_moren as the placeholder.
                    ImageItem imageItem = new ImageItem();
                    imageItem.showPath = null;
                    imageItem.path = pourSoilCertificate;
                    daotuList.add(imageItem);
                    iv_daotu.setVisibility(View.VISIBLE);
                    Glide.with(this).load(pourSoilCertificate).apply(new RequestOptions().placeholder(R.mipmap.ic_moren)).into(iv_daotu);
                }
                hideProgress();
            }

        }

        // Subscribes this screen to PrintMsgEvent; onDestroy unregisters it.
        registerEventBus(this);
        checkLocationPermission();
        // Print info is fetched by the intent id, or else by the order's own id. An order with
        // neither gets none here.
        if (!TextUtils.isEmpty(id)) {
            getPrintInfo(false, id);
        } else if (orderBean != null && !TextUtils.isEmpty(orderBean.getId())) {
            getPrintInfo(false, orderBean.getId());
        }
    }

    @Subscribe
    public void onEventMainThread(final PrintMsgEvent event) {
        // Only type 2 print events reach the user, as a toast posted to the UI thread.
        if (event.type == 2) {
            runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    ToastUtil.showShort(event.msg);
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        // Clears the first-visit flag for this order so that auto print does not run on a later
        // visit; a null orderBean throws inside the try and is ignored.
        super.onDestroy();
        unregisterEventBus(this);
        try {
            SharedPrefrenceUtil.put("isFirst" + orderBean.getSignCardNumber(), false);
        } catch (Exception e) {

        }
    }

    //防止多次打印，只在第一次进入打印
    private boolean isFirstInToDetail() {
        // Reads the first-visit flag for the current sign card number and returns false when the
        // key is absent. checkAutoPrint is the only caller.
        return (Boolean) SharedPrefrenceUtil.get("isFirst" + orderBean.getSignCardNumber(), false);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    public void btStatusChanged(Intent intent) {
        super.btStatusChanged(intent);
        // Reinitializes the print controller after every Bluetooth state change, once the base
        // class has handled it.
        BluetoothController.init(OrderDetailActivity.this);
    }

    /**
     * Stores the entity in the offline list with its sign card number kept unique. For example,
     * [A(1), B(2)] plus B'(2) becomes [A(1), B'(2)], and a new number is appended at the end.
     */
    public static void addOfflineData(OrderBean entity) {

        List<OrderBean> list = SpUtil.getDataList(Constant.ORDER_OFF, OrderBean.class);
        if (CollectionUtils.isEmpty(list)) {
            list = Collections.emptyList();
        }
        MyLog.i(OrderDetailActivity.class.getSimpleName(), "addOfflineData 订单离线数据之前的--ORDER_OFF--" + JSON.toJSONString(list));
        // Filtering always produces a fresh list, which then receives the new entry.
        List<OrderBean> newList = list.stream().filter(t -> !Objects.equals(t.getSignCardNumber(), entity.getSignCardNumber())).collect(Collectors.toList());
        newList.add(entity);
        SpUtil.setDataList(Constant.ORDER_OFF, newList);
        MyLog.e(OrderDetailActivity.class.getSimpleName(), "addOfflineData 订单离线数据--ORDER_OFF--" + JSON.toJSONString(newList));
        MyLog.e(OrderDetailActivity.class.getSimpleName(), "addOfflineData 订单离线数据之后的--ORDER_OFF--size()--" + newList.size());
    }


    /**
     * Asks whether the plate is correct. "Yes" marks the last built orderRequest with isCreate "1"
     * and resends it through message 1 on mHandler, without rebuilding the photos.
     */
    private void show3005Error() {
        new AlertDialog.Builder(getContext())
                .setTitle("提示")
                .setMessage("请确认车牌是否正确")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showProgressCanDis("");
                        orderRequest.setIsCreate("1");
                        Message msg = mHandler.obtainMessage();
                        msg.what = 1;
                        mHandler.sendMessage(msg);
                    }
                }).setNegativeButton("否", null).show();
    }


    /**
     * Shows a confirm popup whose confirm button opens the agreement preview for the same code;
     * the message argument is not shown.
     */
    private void showSignError(String message, final int code) {
        Log.i("info", "还没有签约");
        new XPopup.Builder(getContext()).asConfirm("提示", "司机还没有签约，请先签约", "取消", "去签约", new OnConfirmListener() {
            @Override
            public void onConfirm() {
                previewSign(code);
            }
        }, null, false).show();
    }

    private void previewSign(final int code) {

        // Code 3004 selects the first agreement page and any other code selects the second.
        String url = code == 3004 ? "https://driver.transport.example/html/commission_collection.html" :
                "https://driver.transport.example/html/driver_contract20210809.html";

        // The popup ignores back presses and outside taps. Accepting it dismisses the popup and
        // requests a signing link.
        new XPopup.Builder(getContext()).dismissOnBackPressed(false).dismissOnTouchOutside(false).asCustom(new AgreementPreviewPopupView(getContext(), url, "") {
            @Override
            public void onNegative(AgreementPreviewPopupView popview) {
                popview.dismiss();
            }

            @Override
            public void onPositive(AgreementPreviewPopupView popview) {
                popview.dismiss();
                userSign(code);
            }
        }).show();
    }

    /**
     * Code 3003 calls userSign and any other code calls userSignMoney, both with the phone from
     * orderRequest. A reply opens a web view on the returned URL, and an exception such as missing
     * data is only printed.
     */
    private void userSign(int code) {
        showProgressCanDis("");
        // Local container that receives the subscription in onSubscribe.
        CompositeDisposable mCompositeSubscription = new CompositeDisposable();
        Observable<CommonResponse<SignBody>> observable;
        if (code == 3003) {
            observable = RetrofitHelper.getInstance().getRetrofitService().userSign(orderRequest.getPhone());
        } else {
            observable = RetrofitHelper.getInstance().getRetrofitService().userSignMoney(orderRequest.getPhone());
        }
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseObserver<CommonResponse<SignBody>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onNext(CommonResponse<SignBody> commonResponse) {
                hideProgress();
                try {
                    Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
                    intent.putExtra("url", commonResponse.getData().getUrl());
                    intent.putExtra("title", "签约");
                    intent.putExtra("directUrl", true);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                hideProgress();
                ToastUtil.showShort(e.message);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * Removes entries from the offline list by sign card number. For example, "2" turns [A(1),
     * B(2)] into [A(1)]. An empty id drops the last entry instead, and nothing is written when the
     * stored list is empty.
     */
    public static void removeOfflineData(String id) {
        List<OrderBean> list = SpUtil.getDataList(Constant.ORDER_OFF, OrderBean.class);
        if (CollectionUtils.isEmpty(list)) {
            return;
        }
        MyLog.i(OrderDetailActivity.class.getSimpleName(), "removeOfflineData 订单离线数据之前的--ORDER_OFF--" + JSON.toJSONString(list));
        if (TextUtils.isEmpty(id)) {
            list.remove(list.size() - 1);
        } else {
            list = list.stream().filter(t -> !Objects.equals(t.getSignCardNumber(), id)).collect(Collectors.toList());
        }
        SpUtil.setDataList(Constant.ORDER_OFF, list);
        MyLog.e(OrderDetailActivity.class.getSimpleName(), "removeOfflineData 订单离线数据--ORDER_OFF--" + JSON.toJSONString(list));
        MyLog.e(OrderDetailActivity.class.getSimpleName(), "removeOfflineData 订单离线数据之后的--ORDER_OFF--size()--" + list.size());
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        // Two-column grid. The fixed size setting means the RecyclerView's own size does not
        // depend on the number of items.
        recyclerView_phone.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView_phone.setHasFixedSize(true);
        adapter = new CommonPhotoGridAdapter(this, imageList);
        recyclerView_phone.setAdapter(adapter);
        recyclerView_phone.setItemAnimator(new DefaultItemAnimator());
    }


    /**
     * 初始化RecyclerViewYiChang
     */
    private void initRecyclerViewYiChang() {
        recyclerView_phone_yichang.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView_phone_yichang.setHasFixedSize(true);
        adapterYiChang = new CommonPhotoGridAdapter(this, imageListYiChang);
        recyclerView_phone_yichang.setAdapter(adapterYiChang);
        recyclerView_phone_yichang.setItemAnimator(new DefaultItemAnimator());
        // A tap previews all exception photos starting at the tapped index; the field is declared
        // as an ArrayList, so the cast holds.
        adapterYiChang.setOnItemClickListener(new CommonPhotoGridAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position) {
                Intent intentPreview = new Intent(OrderDetailActivity.this, ImagePreviewDelActivity.class);
                intentPreview.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) imageListYiChang);
                intentPreview.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, position);
                intentPreview.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivity(intentPreview);
            }
        });
    }

    /**
     * Copies orderBean onto every view. It returns at once when there is no order, and it is
     * called again for each detail reply.
     */
    private void initOrder() {
        if (orderBean == null) return;

        // Upload status 1 shows the uploaded icon, while 2 or null shows the not-uploaded icon;
        // any other value leaves the current icon unchanged.
        if (orderBean.getUploadStatus() != null) {
            int uploadStatus = orderBean.getUploadStatus();
            switch (uploadStatus) {
                case 1:
                    iv_state.setImageResource(R.mipmap.ic_yishangchuan);
                    break;
                case 2:
                    iv_state.setImageResource(R.mipmap.ic_weishangchuan);
                    break;
            }
        } else {
            iv_state.setImageResource(R.mipmap.ic_weishangchuan);

        }
        if (orderBean.getOrderStatus() != null) {
            tv_state.setText(OrderRequest.getOrderStatusDesc(orderBean.getOrderStatus()));
        }
        if (orderBean.getOrderStatus() != null) {
            // A completion result is shown only for order status 3 with complete status 1 (normal)
            // or 2 (exception).
            if (orderBean.getOrderStatus() == 3) {
                if (orderBean.getCompleteStatus() != 0) {
                    int completeStatus = orderBean.getCompleteStatus();
                    switch (completeStatus) {
                        case 1:
                            tv_yichang_result.setText("正常完成");

                            break;
                        case 2:
                            tv_yichang_result.setText("异常完成");
                            break;
                    }
                }
            }
        }
        tv_name.setText(orderBean.getConstructCompany());
        tv_number.setText(orderBean.getOrderNum());
        tv_liushui.setText(orderBean.getSignCardNumber());
        tv_time.setText(orderBean.getCreateTime());
        tv_gongdi.setText(orderBean.getWorkPlaceName());
        tv_zhuguan.setText(orderBean.getUserName());
        tv_zhuanghuo.setText(orderBean.getLoadPlaceName());
        tv_xiehuo.setText(orderBean.getUnloadPlaceName());
        tv_qianka.setText(orderBean.getSignCardName());
        tv_siji_jiedan.setText(orderBean.getReceiveDriverName());
        tv_siji_lichang.setText(orderBean.getAwayDriverName());
        tv_siji_xiehuo.setText(orderBean.getDumpDriverName());

        tv_chedui.setText(orderBean.getDriverCompany());
        tv_yunshu.setText(orderBean.getCargoName());
        tv_chepai.setText(orderBean.getLicensePlateNumber());
        tvIdentifyLicensePlateNumber.setText(orderBean.getIdentifyLicensePlateNumber());
        tv_xinghao.setText(orderBean.getMotorcycleName());
        tv_weizhi.setText(orderBean.getReceiveOrderLocation());

        // Concatenation turns the price into a string for setText.
        tv_money.setText(orderBean.getOrderPrice() + "");

        tv_lichang_time.setText(orderBean.getOffTime());
        tv_lichang_location.setText(orderBean.getOffLocation());
        if (!TextUtils.isEmpty(orderBean.getCarBodyPhoto())) {
            imageList.clear();
            // Each non-empty server file name gets the image host prefix in both path and
            // showPath; for example "x.jpg" becomes that prefix followed by "x.jpg".
            String[] photos = orderBean.getCarBodyPhoto().split(",");
            for (int i = 0; i < photos.length; i++) {
                if (!TextUtils.isEmpty(photos[i])) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = "http://images.transport.example/" + photos[i];
                    imageItem.showPath = "http://images.transport.example/" + photos[i];
                    imageList.add(imageItem);
                }
            }
            adapter.notifyDataSetChanged();
        }


        if (!TextUtils.isEmpty(orderBean.getExceptionImages())) {
            imageListYiChang.clear();
            String[] photos = orderBean.getExceptionImages().split(",");
            for (int i = 0; i < photos.length; i++) {
                if (!TextUtils.isEmpty(photos[i])) {
                    ImageItem imageItem = new ImageItem();
                    imageItem.path = "http://images.transport.example/" + photos[i];
                    imageListYiChang.add(imageItem);
                }
            }
            adapterYiChang.notifyDataSetChanged();
        }
        // The certificate is listed once for the preview and loaded into iv_daotu from the same
        // prefixed address.
        if (!TextUtils.isEmpty(orderBean.getPourSoilCertificate())) {
            daotuList.clear();
            ImageItem imageItem = new ImageItem();
            imageItem.path = "http://images.transport.example/" + orderBean.getPourSoilCertificate();
            imageItem.showPath = "http://images.transport.example/" + orderBean.getPourSoilCertificate();
            daotuList.add(imageItem);
            iv_daotu.setVisibility(View.VISIBLE);
            Glide.with(this).load("http://images.transport.example/" + orderBean.getPourSoilCertificate()).apply(new RequestOptions().placeholder(R.mipmap.ic_moren)).into(iv_daotu);

        }
        tv_xiehuo_time.setText(orderBean.getCompleteTime());
        tv_xiehuo_location.setText(orderBean.getCompleteLocation());

        // The exception section and modification logs are filled only when the exception sender is
        // 0. A log with optType 0 goes to the second set of fields and one with optType 2 to the
        // first; a later log of the same type overwrites an earlier one.
        if (orderBean.getExceptionSender() == 0) {

            tv_yichang_qingkuang.setText(orderBean.getExceptionTypeName());
            tv_yichang_time.setText(orderBean.getExceptionTime());
            tv_yichang_location.setText(orderBean.getExceptionLocation());
            tv_yichang_beizhu_siji.setText(orderBean.getDriverException());
            tv_yichang_beizhu_zhuguan.setText(orderBean.getMainException());
            if (!CommonUtils.isEmpty(orderBean.getLogs())) {
                for (int i = 0; i < orderBean.getLogs().size(); i++) {
                    OrderBean.LogsBean logsBean = orderBean.getLogs().get(i);
                    if (logsBean.getOptType() == 0) {
                        tv_modify_people2.setText(logsBean.getOperator());
                        tv_modify_time2.setText(logsBean.getOperationTime());
                        tv_modify_record2.setText(logsBean.getRemark());
                    }
                    if (logsBean.getOptType() == 2) {
                        tv_modify_people.setText(logsBean.getOperator());
                        tv_modify_time.setText(logsBean.getOperationTime());
                        tv_modify_record.setText(logsBean.getRemark());
                    }
                }
            }
        }
        tvTiJi.setText(orderBean.getVolume());
        tvZhongLiang.setText(orderBean.getWeight());
        // The void button is hidden only for audit status 3. Objects.equals keeps a null status
        // from throwing, and a null status leaves the button visible.
        if (Objects.equals(3, orderBean.getAuditStatus())) {
            tvZuoFei.setVisibility(View.GONE);
        } else {
            tvZuoFei.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Starts a print only when all four checks pass: first-visit flag, "showInfo" and "autoPrint"
     * both set to one, and a positive "number" setting.
     */
    private void checkAutoPrint() {
        if (isFirstInToDetail() && AdmitSetHelper.isOne("showInfo") && AdmitSetHelper.isOne("autoPrint") && AdmitSetHelper.getNumber("number") > 0) {
            Intent intent = new Intent(this, BluetoothPrintService.class);
            intent.putExtra("orderBean", orderBean);
            intent.setAction("action_print");
            startService(intent);
            // Print info can arrive twice on opening (initView and the detail reply both fetch
            // it), so the first-visit flag is cleared here and the order prints once.
            SharedPrefrenceUtil.put("isFirst" + orderBean.getSignCardNumber(), false);
        }
    }

    /**
     * Click dispatcher for the screen's views, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                this.finish();
                break;
            case R.id.tv_right:
                // Asks for confirmation. Accepting it runs departureUpload from a new thread that
                // prepares a Looper before the call and loops after it.
                new InformationTipsDialog(this, "是否上传订单?") {

                    @Override
                    public void onPositive(InformationTipsDialog dialog) {
                        dialog.dismiss();
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                Looper.prepare();
                                departureUpload();
                                Looper.loop();
                            }
                        }).start();
                    }
                    @Override
                    public void onNegative(InformationTipsDialog dialog) {
                        dialog.dismiss();
                    }
                }.show();
                break;
            case R.id.stv_operate_right:
                //防抖绑定
                stv_operate_right.setEnabled(false);
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        stv_operate_right.setEnabled(true);
                    }
                }, 1000);
                // A null adapter means the device has no Bluetooth.
                if (mAdapter == null) {
                    ToastUtil.showShort("请打开蓝牙...");
                    return;
                }

                // When Bluetooth is off, an enable request is made and the tap ends; the user taps
                // again once it is on.
                if (mAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                    mAdapter.enable();
                    return;
                }
                // Nothing is printed before the order has loaded.
                if (orderBean == null) {
                    return;
                }
                // Prints at once if print info is already loaded or if the order has no id to
                // fetch it by. Otherwise it fetches first, and the true flag makes the reply call
                // dayin.
                if (dataPrintInfo != null || TextUtils.isEmpty(orderBean.getId())) {
                    dayin();
                } else {
                    showProgressCanDis("");
                    getPrintInfo(true, orderBean.getId());
                }
                break;
            case R.id.tvConnect:
                startActivity(new Intent(this, SearchBluetoothActivity.class));
                break;
            case R.id.iv_daotu:
                // Previews the single certificate image starting at index 0.
                Intent intent = new Intent(OrderDetailActivity.this, ImagePreviewDelActivity.class);
                intent.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, (ArrayList<ImageItem>) daotuList);
                intent.putExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);
                intent.putExtra(ImagePicker.EXTRA_FROM_ITEMS, true);
                startActivity(intent);
                break;
            case R.id.tvZuoFei:
                popZuofei();
                break;
            default:break;
        }
    }

    /**
     * Voiding needs a server id. The popup accepts any 1 to 100 characters, newlines included, as
     * the remark.
     */
    private void popZuofei() {
        if (orderBean == null || TextUtils.isEmpty(orderBean.getId())) {
            ToastUtil.showShort("无法作废");
            return;
        }
        TextInputCenterPopupView textInputCenterPopupView  = new TextInputCenterPopupView(getContext(), "作废", "请填写备注内容", "", "^[\\s\\S]{1,100}$", "请输入1-100位字符") {
            @Override
            public void onPositive(TextInputCenterPopupView view, String content) {
                Log.e("info", "输入的文字：" + content);
                zuofei(content, view);
            }
            @Override
            public void onNegative(TextInputCenterPopupView view) {

            }
        };
        new XPopup.Builder(getContext()).asCustom(textInputCenterPopupView).show();
    }

    /**
     * Sends deleteOrder with the order id and remark. On success it toasts, dismisses the popup,
     * finishes after 300 ms through mHandler and clears the stored plate time. Errors only toast.
     */
    private void zuofei(String content, final TextInputCenterPopupView popview) {
        showProgressCanDis("");
        CompositeDisposable mCompositeSubscription = new CompositeDisposable();
        Observable<CommonResponse<Object>> observable = RetrofitHelper.getInstance().getRetrofitService().deleteOrder(orderBean.getId(), content);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseObserver<CommonResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onNext(CommonResponse<Object> commonResponse) {
                hideProgress();
                ToastUtil.showShort("作废成功");
                popview.dismiss();
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 300);
                clearPlateTime();
            }

            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                hideProgress();
                ToastUtil.showShort(e.message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Removes the "kPlateTime" entry for this order's plate; a failure, such as a null orderBean,
     * is printed and ignored.
     */
    private void clearPlateTime() {
        try {
            SharedPrefrenceUtil.remove("kPlateTime" + orderBean.getLicensePlateNumber());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches print info for orderId. The reply data is treated as a Map, wrapped in a JSONObject,
     * cached under "printInfo_" plus the id, and then checked for auto print. When isShowProgress
     * is true, dayin runs even if parsing failed.
     */
    private void getPrintInfo(final boolean isShowProgress, final String orderId) {
        CompositeDisposable mCompositeSubscription = new CompositeDisposable();
        Observable<CommonResponse<Object>> observable = RetrofitHelper.getInstance().getRetrofitService().getPrintInfo(orderId);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new BaseObserver<CommonResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mCompositeSubscription.add(d);
            }

            @Override
            public void onNext(CommonResponse<Object> commonResponse) {
                hideProgress();
                try {
                    // A cast or parse failure leaves dataPrintInfo unchanged and skips the cache
                    // and the auto print.
                    dataPrintInfo = new JSONObject((Map<String, Object>) commonResponse.getData());
                    SharedPrefrenceUtil.put("printInfo_" + orderId, dataPrintInfo.toString());
                    checkAutoPrint();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (isShowProgress) {
                    dayin();
                }
            }

            @Override
            public void onError(ExceptionHandle.ResponseException e) {
                hideProgress();
                ToastUtil.showShort(e.message);
            }

            @Override
            public void onComplete() {

            }
        });
    }


    /**
     * If the "print_" flag for this sign card number is "1", the user must confirm a reprint;
     * "Print again" resets the flag to "0" and calls dayin again, which then passes the check.
     * Next it requires a connected printer address and Bluetooth switched on before it starts
     * BluetoothPrintService with the order.
     */
    private void dayin() {
        if (!TextUtils.isEmpty(orderBean.getSignCardNumber()) && "1".equals(String.valueOf(SharedPrefrenceUtil.get("print_" + orderBean.getSignCardNumber(), "0")))) {
            new AlertDialog.Builder(getContext())
                    .setTitle("提示")
                    .setMessage("您似乎已经打印过此订单，确定要再次打印吗？")
                    .setPositiveButton("再次打印", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            SharedPrefrenceUtil.put("print_" + orderBean.getSignCardNumber(), "0");
                            dayin();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            return;
        }
        // With no stored printer address, the device search screen is opened instead of printing.
        if (TextUtils.isEmpty(AppInfo.btAddress)) {
            ToastUtil.showShort("请连接蓝牙设备...");
            Intent serverIntent = new Intent(this, SearchBluetoothActivity.class);
            startActivity(serverIntent);
        } else {
            // When Bluetooth is off, an enable request is made and nothing is printed on this
            // call.
            if (mAdapter.getState() == BluetoothAdapter.STATE_OFF) {
                mAdapter.enable();
                ToastUtil.showShort("蓝牙被关闭请打开...");
            } else {
                Intent intent = new Intent(this, BluetoothPrintService.class);
                intent.putExtra("orderBean", orderBean);
                intent.setAction("action_print");
                startService(intent);
            }
        }
    }

    /**
     * Base64 encoding of the photo files runs on a worker thread. orderRequest is rebuilt from
     * orderBean on every upload, with no photos when carBodyPhoto is empty.
     */
    private void departureUpload() {
        runOnUiThread(() -> showProgress(""));
        new Thread(new Runnable() {
            @Override
            public void run() {
                //图片集合特殊处理
                if (orderBean != null) {
                    // A new request is built on every upload, with all order fields copied except
                    // carBodyPhoto, which is replaced by the encoded array below. A failed copy is
                    // only printed.
                    orderRequest = new OrderRequest();
                    try {
                        BeanUtils.copyPropertiesExclude(orderBean, orderRequest, new String[]{"carBodyPhoto"});
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The array keeps one slot per comma piece. For example, "a.jpg,,b.jpg" gives
                    // three slots where the middle one stays null, and any missing file also
                    // becomes null.
                    String[] photos = TextUtils.isEmpty(carBodyPhoto) ? new String[0] : carBodyPhoto.split(",");
                    String[] imgBase64 = new String[photos.length];
                    for (int i = 0; i < photos.length; i++) {
                        if (!TextUtils.isEmpty(photos[i])) {
                            File file = new File(photos[i]);
                            if (file.exists()) {
                                // Each existing file is encoded at quality 80 and prefixed with
                                // Constant.BASE64.
                                imgBase64[i] = Constant.BASE64 + BitmapUtil.bitmapToStringWithOutCompress(photos[i], 80);
                            } else {
                                imgBase64[i] = null;
                            }
                        }
                    }
                    orderRequest.setCarBodyPhoto(imgBase64);
                    // The existence check uses the order's certificate path, while the encoding
                    // reads the pourSoilCertificate field, which is set only in mode "2". When the
                    // file is missing, the request's certificate is set to null.
                    if (!TextUtils.isEmpty(orderBean.getPourSoilCertificate())) {
                        File file = new File(orderBean.getPourSoilCertificate());
                        if (file.exists()) {
                            orderRequest.setPourSoilCertificate(Constant.BASE64 + BitmapUtil.bitmapToStringWithOutCompress(pourSoilCertificate, 80));
                        } else {
                            orderRequest.setPourSoilCertificate(null);
                        }
                    }
                    // The sign card number comes from the field set in initView, and the order's
                    // plate is also sent as the identified plate.
                    orderRequest.setSignCardNumber(signCardNumber);
                    //识别车牌
                    orderRequest.setIdentifyLicensePlateNumber(orderBean.getLicensePlateNumber());
                    MyLog.i(TAG, "orderRequest--" + orderRequest);
                }
                // The message is posted even when orderBean is null; mHandler then sends whatever
                // orderRequest holds.
                Message msg = mHandler.obtainMessage();
                msg.what = 1;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    /**
     * 返回true表示支持滑动退出
     */
    @Override
    public boolean enableSlideClose() {
        // Disables slide-to-close for this screen.
        return false;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns no base presenter, because this screen creates and drives OrderPresenter itself
        // in initView.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        // Layout inflated by the base activity for this screen.
        return R.layout.activity_order_detail;
    }
}
