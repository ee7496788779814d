/*
 * Lets the user dispatch an order in one of two ways: by showing a QR image encoded from the raw
 * result string, or by entering a phone number. The choice is reported through OnResult. The
 * constructor parses result into a QRCodeEntity, starts a five-second countdown and registers for
 * HomeImageEvent. onCreate then binds the views and fills them from the entity and the DemandBean.
 * While the countdown runs the positive button is greyed and unclickable. When it ends, a "go"
 * event received earlier makes the dialog close itself, post clearImageCar and possibly open
 * OrderDetailActivity.
 */
package com.constructor.downcc.widget.dialog;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.belrotra.keyboard.PhoneInputKeyBoardDialogUtils;
import com.belrotra.keyboard.PhoneInputView;
import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.DemandBean;
import com.constructor.downcc.eventbus.HomeImageEvent;
import com.constructor.downcc.ui.activity.order.OrderDetailActivity;
import com.constructor.downcc.util.AdmitSetHelper;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.util.ZXingUtils;
import com.downcc.base.entity.QRCodeEntity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Dialog for dispatching by scanning a QR code built from result, or by typing a phone number.
 * Subclasses supply the negative and positive button actions. It subscribes to EventBus from the
 * moment it is constructed until it is dismissed.
 */
public abstract class ErWeiMaDialog extends BaseDialog {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.btn_positive)
    TextView btn_positive;
    @BindView(R.id.tv_daojishi)
    TextView tv_daojishi;
    @BindView(R.id.iv_qr)
    ImageView ivQr;
    @BindView(R.id.btnSwitch)
    TextView btnSwitch;
    @BindView(R.id.view_bottom)
    View viewWrap;
    @BindView(R.id.tvPlate)
    TextView tvPlate;
    @BindView(R.id.tvXieHuoDi)
    TextView tvXieHuoDi;

    @BindView(R.id.tvCargoType)
    TextView tvCargoType;
    @BindView(R.id.tvCheDui)
    TextView tvCheDui;
    @BindView(R.id.viewOperate)
    View viewOperate;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.phoneInputView)
    PhoneInputView phoneInputView;
    private PhoneInputKeyBoardDialogUtils keyBoardDialogUtils;

    /**
     * Current mode: true shows the QR image and false shows the phone input. btnSwitch flips it,
     * and onCreate forces it to false when isOff is set.
     */
    boolean isQR = true;
    /**
     * When true the dialog runs in phone-only mode: the switch button is hidden and no QR bitmap
     * is generated.
     */
    boolean isOff = false;
    private Activity activity;
    /**
     * 二维码内容
     */
    private String result;

    private QRCodeEntity qrCodeEntity;
    private DemandBean demandBean;

    /**
     * Set by HomeImageEvent posts and true unless a "go" event arrives. It is read once, when the
     * countdown finishes, to decide whether the dialog closes itself.
     */
    private boolean isGo = true;

    /**
     * Size of ivQr, captured after layout and used as the QR bitmap size.
     */
    private int height;
    private int width;
    private boolean isVisiable;
    private OnResult onResult;

    public interface OnResult {
        void result(int type, String phone);
    }

    public abstract void onNegative(ErWeiMaDialog dialog);

    public abstract void onPositive(ErWeiMaDialog dialog);

    /**
     * Replaces the callback passed to the constructor; paidanAction skips the callback while it is
     * null.
     */
    public void setOnResult(OnResult onResult) {
        this.onResult = onResult;
    }

    private TimeCount time;

    public ErWeiMaDialog(Activity activity, String result, DemandBean demandBean, boolean isOff, boolean isVisiable, OnResult onResult) {
        super(activity);
        this.activity = activity;
        this.result = result;
        qrCodeEntity = JSON.parseObject(result, QRCodeEntity.class);
        this.demandBean = demandBean;
        this.isOff = isOff;
        this.isVisiable = isVisiable;
        this.onResult = onResult;
        // Five seconds, ticking once per second. Because it is started here, the countdown runs
        // from construction rather than from show().
        this.time = new TimeCount(5000, 1000);
        time.start();
        // From here until the dismissal, noGoAgain receives HomeImageEvent posts on the main thread.
        EventBus.getDefault().register(this);
    }

    private void initPhoneInput() {
        // The finish listener only logs; the typed number is read back from phoneInputView when
        // dispatching.
        keyBoardDialogUtils = new PhoneInputKeyBoardDialogUtils(activity);
        keyBoardDialogUtils.setOnKeyboardFinishListener(new PhoneInputKeyBoardDialogUtils.OnKeyboardFinishListener() {
            @Override
            public void onFinish(String number) {
                Log.e("input", number);
            }
        });
        phoneInputView.setTextSize(16);
        phoneInputView.setTextColor(activity.getResources().getColor(R.color.colorStyle));
        phoneInputView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                keyBoardDialogUtils.show(phoneInputView);
            }
        });
    }

    /**
     * Drives the countdown label and the positive button's enabled state, then acts on isGo once
     * at the end.
     */
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // After the last tick the label is hidden and the positive button is recoloured and
            // made clickable again.
            tv_daojishi.setVisibility(View.GONE);
            btn_positive.setTextColor(activity.getResources().getColor(R.color.color_3CBEA0));
            btn_positive.setClickable(true);
            // While isGo is true (the default, or after a "noGo" event) the dialog stays open.
            // Only a "go" event received before this point closes it.
            if (isGo) {
                MyLog.i(TAG, "ErWeiMaDialog--不走第二次--");
            } else {
                dismiss();
                EventBus.getDefault().post(new HomeImageEvent("clearImageCar", null));
                if (AdmitSetHelper.isOne(AdmitSetHelper.KEY_showInfo)) {
                    // Opened only when AdmitSetHelper.isOne returns true for KEY_showInfo. The
                    // detail screen gets isOff as the string "1" and the raw result JSON as data.
                    activity.startActivity(new Intent(activity, OrderDetailActivity.class).putExtra("isOff", "1").putExtra("data", result));
                }
                MyLog.i(TAG, "ErWeiMaDialog--走第二次--");
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 3400 ms left shows 3秒. The button is greyed and
            // disabled again on every tick.
            tv_daojishi.setText((millisUntilFinished / 1000) + "秒");
            btn_positive.setTextColor(activity.getResources().getColor(R.color.color_999999));
            btn_positive.setClickable(false);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void noGoAgain(HomeImageEvent event) {
        // Other event types leave isGo unchanged, so the last "go" or "noGo" before the countdown
        // ends decides the outcome.
        switch (event.getType()) {
            case "noGo":
                isGo = true;
                break;
            case "go":
                isGo = false;
                break;
        }
    }

    /** Each dialog is shown once, so its dismissal ends the subscription made in the constructor. */
    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_erweima);
        ButterKnife.bind(this);
        // This only ever shows the positive button; when isVisiable is false its visibility stays
        // as the layout defines it.
        if (isVisiable) {
            btn_positive.setVisibility(View.VISIBLE);
        }
        // Both helpers use bound views, so they must run after ButterKnife.bind.
        initMeaure();
        initPhoneInput();
        // The plate text comes from the parsed QR entity and the rest from demandBean, which must
        // be non-null here.
        tvPlate.setText(qrCodeEntity.getH());
        tvXieHuoDi.setText(demandBean.getUnloadPlaceName());
        tvCargoType.setText(demandBean.getCargoName());

        tvCheDui.setText(demandBean.getDriverCompany());
        btnSwitch.setVisibility(isOff ? View.GONE : View.VISIBLE);
        // Phone-only mode switches to the input view at once; initMeaure has already skipped QR
        // generation.
        if (isOff) {
            isQR = false;
            updateView();
        }
    }

    private void initMeaure() {
        // No QR is needed in phone-only mode, so no layout listener is added.
        if (isOff) {
            return;
        }
        // Waits for a global layout so ivQr has real dimensions; before layout, getWidth and
        // getHeight return 0.
        ViewTreeObserver observer = ivQr.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                height = ivQr.getHeight();
                width = ivQr.getWidth();
                init(height, width);
                MyLog.i(TAG, "Height--" + height + "--width--" + width);
                ViewTreeObserver obs = ivQr.getViewTreeObserver();

                // Removing the listener means the bitmap is generated once instead of on every
                // later layout pass.
                obs.removeOnGlobalLayoutListener(this);
            }
        });
    }

    private void init(int height, int width) {
        // An empty or null result shows a toast and leaves the image empty.
        if (TextUtils.isEmpty(result)) {
            ToastUtil.showShort("请先输入需要生成二维码的内容");
            return;
        }
        MyLog.i(TAG, "erweima-->" + result);
        // The whole raw result string is encoded, not the parsed entity, at the view's measured
        // size.
        Bitmap qrCodeImage = ZXingUtils.createQRImage(result, width, height);
        ivQr.setImageBitmap(qrCodeImage);

    }

    @OnClick({R.id.ibBack, R.id.btn_positive, R.id.btn_negative, R.id.btnSwitch,
        R.id.ibWhat, R.id.btnPaiDan
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ibBack:
                // Back first closes the help view opened by ibWhat. It dismisses the dialog only
                // when the operate view is already visible.
                if (viewOperate.getVisibility() == View.GONE) {
                    viewOperate.setVisibility(View.VISIBLE);
                    scrollView.setVisibility(View.GONE);
                    findViewById(R.id.ibWhat).setVisibility(View.VISIBLE);
                } else {
                    dismiss();
                }
                break;
            case R.id.btnSwitch:
                isQR = !isQR;
                updateView();
                break;
            case R.id.ibWhat:
                // Swaps the operate view for the scrollable help view and hides its own button
                // until back is pressed.
                viewOperate.setVisibility(View.GONE);
                scrollView.setVisibility(View.VISIBLE);
                findViewById(R.id.ibWhat).setVisibility(View.GONE);
                break;
            case R.id.btnPaiDan:
                paidanAction();
                break;
            case R.id.btn_negative:
                onNegative(this);
                break;
            case R.id.btn_positive:
                onPositive(this);
                break;
        }
    }

    private void paidanAction() {
        // Type 1 reports dispatch by QR with no phone; type 2 carries the validated number.
        if (isQR) {
            if (onResult != null) {
                onResult.result(1, null);
            }
        } else {
            String phone = phoneInputView.getText();
            //格式判断
            if (phone.length() != 11 || !phone.startsWith("1")) {
                ToastUtil.showShort("请填写正确的手机号");
                return;
            }
            if (onResult != null) {
                onResult.result(2, phone);
            }
        }
    }

    private void updateView() {
        // The QR image and the phone input wrapper are shown one at a time. The button label names
        // the mode it switches to.
        ivQr.setVisibility(isQR ? View.VISIBLE : View.GONE);
        viewWrap.setVisibility(isQR ? View.GONE : View.VISIBLE);
        btnSwitch.setText(isQR ? "手机号派单" : "扫码派单");
    }


}
