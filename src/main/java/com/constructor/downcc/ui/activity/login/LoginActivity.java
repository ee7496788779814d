/*
 * Drives the login screen, which has two modes toggled by isMobileLogin: phone plus SMS code, or
 * account plus password. On first use it blocks on a privacy popup, and if a saved token and login
 * entity already exist it jumps straight to MainActivity. Input is checked locally, then handed to
 * LoginPresenter, which answers through the ILoginView callbacks onCodeSuccess, onSuccess or
 * onFails. A successful login saves the entity and token, then registers the user ID as a JPush
 * tag through mHandler and mAliasCallback. That step retries on failure and is recorded in SpUtil
 * so it runs only once.
 */
package com.constructor.downcc.ui.activity.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.constructor.downcc.Constant;
import com.constructor.downcc.MyApplication;
import butterknife.BindView;
import butterknife.OnClick;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.ui.activity.MainActivity;
import com.constructor.downcc.ui.activity.login.presenter.LoginPresenter;
import com.constructor.downcc.ui.activity.login.view.ILoginView;
import com.constructor.downcc.ui.activity.me.CommonWebViewActivity;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.MD5Util;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.widget.ClearableEditText;
import com.constructor.downcc.widget.pop.PhotoCaptchaPopupView;
import com.constructor.downcc.widget.pop.PrivacyPopupView;
import com.coorchice.library.SuperTextView;
import com.lxj.xpopup.XPopup;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.HashSet;
import java.util.Set;

public class LoginActivity extends BaseActivity<LoginPresenter> implements ILoginView {

    @BindView(R.id.et_phone)
    ClearableEditText et_phone;
    @BindView(R.id.et_code)
    ClearableEditText et_code;
    @BindView(R.id.stv_code)
    SuperTextView stv_code;
    @BindView(R.id.tv_login)
    SuperTextView tv_login;
    @BindView(R.id.tv_login_way)
    TextView tv_login_way;
    @BindView(R.id.et_user)
    EditText et_user;
    @BindView(R.id.et_password)
    EditText et_password;
    /**
     * Holds the account and password inputs; switchLoginWay shows it only in password mode.
     */
    @BindView(R.id.ll_zhanghao)
    LinearLayout ll_zhanghao;
    /**
     * Holds the phone and SMS code inputs; shown only in mobile-code mode, the opposite of
     * ll_zhanghao.
     */
    @BindView(R.id.ll_phone)
    LinearLayout ll_phone;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.tv_forget)
    TextView tv_forget;

    /**
     * Starts false, so the screen opens in account/password mode.
     */
    private boolean isMobileLogin = false;//是否手机动态码登录
    /**
     * Created in initView and started only from onCodeSuccess, so the code button locks only after
     * the server has accepted the request.
     */
    private TimeCount time;
    /**
     * Set in onSuccess and read again by mAliasCallback when it schedules a retry, so it must be
     * assigned before the first alias message is sent.
     */
    private String userID;
    /**
     * The Message.what value that mHandler recognises as "set the push tag".
     */
    private static final int MSG_SET_ALIAS = 1000;
    /**
     * Counts failed tag attempts for this activity instance and is never reset; it caps the
     * retries at 5.
     */
    private int aliasRetries = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_login;
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    public void initView() {

        // loginEntity is inherited state. Both it (with data) and a non-empty stored token are
        // required; if either is missing, the login form is built as usual.
        if (loginEntity != null && loginEntity.getData() != null
                && !TextUtils.isEmpty((String) SpUtil.get(Constant.SP_TOKEN, ""))) {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
            // Returning here skips the countdown and privacy popup, because this activity is
            // already finishing.
            return;
        }

        // 60-second countdown ticking once per second for the "get code" button.
        time = new TimeCount(60 * 1000, 1000);


        Boolean isAcceptPrivacy = (Boolean) SpUtil.get("isAcceptPrivacy", false);
        // The flag is persisted on accept, so the popup appears only until the user agrees once.
        if (!isAcceptPrivacy)
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(new PrivacyPopupView(this) {
                        @Override
                        public void onPositive(PrivacyPopupView view) {
                            // Saved before dismissing so the popup never reappears, even if the
                            // work below fails.
                            SpUtil.put("isAcceptPrivacy", true);
                            view.dismiss();

                            //开始请求需要权限的
                            MyApplication.getInstance().delayInit();

                            //版本更新
                            MyApplication.getInstance().checkVersion(LoginActivity.this);


                        }

                        @Override
                        public void onNegative(PrivacyPopupView view) {
                            view.dismiss();
                            // Declining closes the login screen; there is no way past it without
                            // accepting.
                            finish();
                        }
                    }).show();

    }

    @SuppressLint("CheckResult")
    private void permissions() {
        new RxPermissions(this)
                .request(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.ACCESS_COARSE_LOCATION,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_PHONE_STATE
                ).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                granted.booleanValue();
            }
        });
    }


    /**
     * Reads the UMENG_CHANNEL meta-data value from the app manifest; returns an empty string when
     * the package lookup throws NameNotFoundException.
     */
    private String getChannel() {
        try {
            PackageManager pm = getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(getPackageName(),
                    PackageManager.GET_META_DATA);
            return appInfo.metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
        }
        return "";
    }


    @OnClick({R.id.tv_login, R.id.stv_code, R.id.tv_forget, R.id.tv_login_way, R.id.tv_register, R.id.tv_xieyi, R.id.tv_yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_login:
                // Login is only attempted when the agreement checkbox is ticked; otherwise a toast
                // asks the user to accept the terms.
                if (checkBox.isChecked()) {
                    login();
                } else {
                    ToastUtil.showShort("请阅读并同意 《示例物流用户服务协议》 和 《个人信息保护及隐私政策》");
                }
                break;
            case R.id.stv_code:
                getCode();
                break;

            case R.id.tv_forget:
                startActivity(new Intent(LoginActivity.this, ForgetPassWordActivity.class));
                break;

            case R.id.tv_login_way:
                switchLoginWay();
                break;

            case R.id.tv_register:
                startActivity(new Intent(LoginActivity.this, RegisterActivity.class));
                break;

            // Both agreement links open CommonWebViewActivity; the "type" extra (1 here, 2 for the
            // privacy link) chooses the page.
            case R.id.tv_xieyi:
                startActivity(new Intent(LoginActivity.this, CommonWebViewActivity.class)
                        .putExtra("type", 1));
                break;

            case R.id.tv_yinsi:
                startActivity(new Intent(LoginActivity.this, CommonWebViewActivity.class)
                        .putExtra("type", 2));
                break;
        }


    }



    /**
     * Checks the phone number, then asks for a picture captcha; the SMS request is sent only from
     * that popup's positive button.
     */
    private void getCode() {


        String phone = et_phone.getText().toString().trim();

        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("手机号不能为空");
            return;
        }


        if (!CommonUtils.isChinaPhoneLegal(phone)) {
            ToastUtil.showShort("手机号码无效");
            return;
        }



        new XPopup.Builder(LoginActivity.this)
                .asCustom(new PhotoCaptchaPopupView(this, phone, "","") {
                    @Override
                    public void onPositive(PhotoCaptchaPopupView view, String code) {
                        Log.e(TAG, "输入的验证码:" + code);

                        //获取验证码

                        showProgress("");
                        // Sends the phone, the typed captcha and type 2; RegisterActivity sends
                        // type 1 for the same request.
                        mPresenter.getCode(phone, code, 2);


                    }

                    @Override
                    public void onNegative(PhotoCaptchaPopupView view) {

                    }
                })
                .show();
    }

    /**
     * Validates in order and stops at the first failing check with a toast, so at most one message
     * shows. Only then is the progress dialog shown and the presenter called, whose callbacks hide
     * it again.
     */
    private void login() {

        if (isMobileLogin) {
            if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
                ToastUtil.showShort("手机号不能为空");
                return;
            }


            if (!CommonUtils.isChinaPhoneLegal(et_phone.getText().toString())) {
                ToastUtil.showShort("手机号码无效");
                return;
            }


            if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                ToastUtil.showShort("验证码不能为空");
                return;
            }


            showProgress("");
            mPresenter.dynamicLogin(et_phone.getText().toString().trim(), et_code.getText().toString().trim());

        } else {

            if (TextUtils.isEmpty(et_user.getText().toString().trim())) {
                ToastUtil.showShort("账号或者密码不能为空");
                return;
            }


            if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
                ToastUtil.showShort("账号或者密码不能为空");
                return;
            }

            // In password mode the account must also be a valid mainland phone number.
            if (!CommonUtils.isChinaPhoneLegal(et_user.getText().toString())) {
                ToastUtil.showShort("手机号码无效");
                return;
            }
            showProgress("");

            // The password is hashed with MD5Util.md5 using "#" before it leaves the device. The
            // raw, untrimmed text is hashed, so leading or trailing spaces change the result even
            // though the empty check above trims.
            mPresenter.login(et_user.getText().toString().trim(), MD5Util.md5(et_password.getText().toString(), "#"));
        }


    }

    /**
     * Flips the mode and swaps which input group is visible. The label always names the mode the
     * user can switch to, not the current one.
     */
    private void switchLoginWay() {
        if (isMobileLogin) {
            tv_login_way.setText("手机动态码登录");
            isMobileLogin = false;
            ll_zhanghao.setVisibility(View.VISIBLE);
            ll_phone.setVisibility(View.GONE);

            // Forgot-password only applies to password login, so it is hidden in mobile-code mode.
            tv_forget.setVisibility(View.VISIBLE);
        } else {
            tv_login_way.setText("密码登录");
            isMobileLogin = true;
            ll_zhanghao.setVisibility(View.GONE);
            ll_phone.setVisibility(View.VISIBLE);
            tv_forget.setVisibility(View.GONE);
        }
    }

    /**
     * Inner class so it can reach stv_code; it locks the button while counting and restores it at
     * the end.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            stv_code.setText("获取验证码");
            stv_code.setTextColor(getResources().getColor(R.color.color_0C0C0C));
            stv_code.setClickable(true);
        }

        @Override
        public void onTick(long mi) {
            // Runs every second, so the button stays unclickable for the full 60 seconds.
            stv_code.setClickable(false);
            stv_code.setTextColor(getResources().getColor(R.color.color_C6C6C6));
            // Integer division truncates: 59,400 ms left shows "59秒后重发".
            stv_code.setText(mi / 1000 + "秒后重发");
        }
    }

    @Override
    public void onCodeSuccess(CommonResponse entity) {
        hideProgress();
        ToastUtil.showShort(entity.getMsg());
        time.start();
    }

    @Override
    public void onSuccess(LoginEntity entity) {
        hideProgress();
        ToastUtil.showShort(entity.getMsg());

        // Must be assigned before the alias message below, because retries in mAliasCallback reuse
        // this field.
        userID = entity.getData().getId();


        Boolean aliasSet = (Boolean) SpUtil.get(Constant.SETTAGALIASCONSTRUCTOR, false);
        // Skipped once a previous login has recorded success under SETTAGALIASCONSTRUCTOR.
        if (!aliasSet) {
            mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, userID));

        }

        // The entity and token are saved before navigating; initView uses the same token key to
        // skip this screen later.
        SpUtil.saveObj2SP(entity, Constant.SP_LOGINENTITY);
        SpUtil.put(Constant.SP_TOKEN, entity.getToken());
        startActivity(new Intent(LoginActivity.this, MainActivity.class));
        finish();
    }

    /**
     * Sends tag registration through the main-thread queue so that failed attempts can be re-sent
     * with a delay.
     */
    private final Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SET_ALIAS:
                    MyLog.i(TAG, "Set tags in handler.");
                    Set<String> set = new HashSet<>();
                    set.add((String) msg.obj);
                    // Passes null as the alias and a one-element set holding the user ID as the
                    // tags.
                    JPushInterface.setAliasAndTags(LoginActivity.this, null, set, mAliasCallback);
                    break;
                default:
                    MyLog.i(TAG, "Unhandled msg - " + msg.what);
            }
        }

    };
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            String logs;
            switch (code) {
                // Code 0 means success; the persisted flag stops onSuccess from registering again
                // on later logins.
                case 0:
                    logs = "Set tag and alias success";
                    MyLog.i(TAG, logs);
                    MyLog.i(TAG, tags.toString());
                    SpUtil.put(Constant.SETTAGALIASCONSTRUCTOR, true);
                    break;

                default:
                    logs = "Failed with errorCode = " + code;
                    MyLog.e(TAG, logs);

                    MyLog.i(TAG, "userID-->" + userID + "--tags.toString()--> " + tags.toString());

                    // 延迟 10 秒来调用 Handler 设置别名，最多重试 5 次
                    if (aliasRetries < 5) {
                        ++aliasRetries;
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, userID), 1000 * 10);
                    }
                    break;
            }

        }
    };

    /**
     * Called for failed code or login requests; hides the progress dialog opened before the
     * presenter call and shows the error text.
     */
    @Override
    public void onFails(String e) {
        hideProgress();
        ToastUtil.showShort(e);
    }

    /**
     * Turns off slide-to-close for this screen.
     */
    @Override
    public boolean enableSlideClose() {
        return false;
    }

}
