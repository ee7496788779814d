/*
 * Drives the sign-up screen: it collects name, phone, SMS code and password, and hands them to
 * RegisterPresenter. The SMS code is requested through a picture-captcha popup, and a 60-second
 * countdown on the code button starts only after the server confirms the send. Registration is
 * allowed only when the agreement checkbox is ticked and local checks pass. Success opens a fresh
 * LoginActivity and closes this screen; failure shows the server message.
 */
package com.constructor.downcc.ui.activity.login;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.ui.activity.login.presenter.RegisterPresenter;
import com.constructor.downcc.ui.activity.login.view.IRegisterView;
import com.constructor.downcc.ui.activity.me.CommonWebViewActivity;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.MD5Util;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.widget.ClearableEditText;
import com.constructor.downcc.widget.pop.PhotoCaptchaPopupView;
import com.coorchice.library.SuperTextView;
import com.lxj.xpopup.XPopup;

public class RegisterActivity extends BaseActivity<RegisterPresenter> implements IRegisterView {
    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_password)
    EditText et_password;
    @BindView(R.id.et_phone)
    ClearableEditText et_phone;
    @BindView(R.id.et_name)
    ClearableEditText et_name;
    @BindView(R.id.et_yanzhengma)
    ClearableEditText et_yanzhengma;
    @BindView(R.id.checkBox)
    CheckBox checkBox;

    @BindView(R.id.stv_code)
    SuperTextView stv_code;
    @BindView(R.id.stv_register)
    SuperTextView stv_register;
    private TimeCount time;
    /**
     * Starts false, so the password field begins masked; togglePassword flips it.
     */
    private boolean isOpen = false;//是否展示密码

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_register;
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter(this);
    }

    @Override
    public void initView() {
        tv_title.setText("注册");

        // 60 s total with 1 s ticks, started from onCodeSuccess.
        time = new TimeCount(60 * 1000, 1000);
    }

    @OnClick({R.id.iv_left, R.id.iv_eye, R.id.stv_code, R.id.stv_register, R.id.tv_xieyi, R.id.tv_yinsi})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_eye:
                togglePassword();
                break;

            case R.id.stv_code:
                getCode();
                break;

            case R.id.stv_register:
                // Registration needs the agreement box ticked; otherwise only a toast is shown.
                if (checkBox.isChecked()) {
                    register();
                } else {
                    ToastUtil.showShort("请阅读并同意 《示例物流用户服务协议》 和 《个人信息保护及隐私政策》");
                }
                break;

            case R.id.tv_xieyi:
                startActivity(new Intent(RegisterActivity.this, CommonWebViewActivity.class)
                        .putExtra("type", 1));
                break;

            case R.id.tv_yinsi:
                startActivity(new Intent(RegisterActivity.this, CommonWebViewActivity.class)
                .putExtra("type", 2));
                break;
        }

    }


    /**
     * Checks run in field order and stop at the first failure with its own toast, so the progress
     * dialog and request happen only when every check passes.
     */
    private void register() {
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            ToastUtil.showShort("姓名不能为空！");
            return;
        }
        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtil.showShort("手机号不能为空");
            return;
        }

        if (!CommonUtils.isChinaPhoneLegal(et_phone.getText().toString())) {
            ToastUtil.showShort("手机号码无效");
            return;
        }

        if (TextUtils.isEmpty(et_yanzhengma.getText().toString().trim())) {
            ToastUtil.showShort("验证码不能为空");
            return;
        }

        if (TextUtils.isEmpty(et_password.getText().toString().trim())) {
            ToastUtil.showShort("密码不能为空");
            return;
        }
        // Length is measured after trimming: a 5-character password is rejected, 6 to 20
        // characters pass.
        if (et_password.getText().toString().trim().length() < 6 || et_password.getText().toString().trim().length() > 20) {
            ToastUtil.showShort("密码为6-20位数字或字母组合");
            return;
        }

        showProgress("");
        // Name, phone and code are sent as typed, without trimming; the password is MD5-hashed
        // with "#" the same way LoginActivity does, so a new account can sign in there.
        mPresenter.register(et_name.getText().toString(), et_phone.getText().toString(), et_yanzhengma.getText().toString(),
                MD5Util.md5(et_password.getText().toString(), "#"));
    }

    /**
     * Same flow as the login screen's code request: validate the phone, then send the SMS request
     * only after a captcha is entered in the popup.
     */
    private void getCode() {

        String phone = et_phone.getText().toString().trim();

        if (phone.isEmpty()) {
            ToastUtil.showShort("手机号不能为空");
            return;
        }

        if (!CommonUtils.isChinaPhoneLegal(phone)) {
            ToastUtil.showShort("手机号码无效");
            return;
        }



        new XPopup.Builder(RegisterActivity.this)
                .asCustom(new PhotoCaptchaPopupView(this, phone, "","") {
                    @Override
                    public void onPositive(PhotoCaptchaPopupView view, String code) {
                        Log.e(TAG, "输入的验证码:" + code);

                        //获取验证码

                        showProgress("");
                        // Type 1 marks this request as coming from registration; the login screen
                        // sends 2.
                        mPresenter.getCode(phone, code, 1);


                    }

                    @Override
                    public void onNegative(PhotoCaptchaPopupView view) {

                    }
                })
                .show();
    }

    /**
     * HideReturnsTransformationMethod shows the text in plain form and
     * PasswordTransformationMethod masks it again; the eye icon is switched to match.
     */
    private void togglePassword() {
        if (isOpen) {
            isOpen = false;
            iv_eye.setImageResource(R.mipmap.ic_eye_close);
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            isOpen = true;
            iv_eye.setImageResource(R.mipmap.ic_eye_open);
            et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }

    }


    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            stv_code.setText("获取验证码");
            stv_code.setTextColor(getResources().getColor(R.color.color_0C0C0C));
            stv_code.setClickable(true);
        }

        @Override
        public void onTick(long mi) {//计时过程显示

            // Keeps the button unclickable on every tick so no second code can be requested during
            // the countdown.
            stv_code.setClickable(false);
            stv_code.setTextColor(getResources().getColor(R.color.color_C6C6C6));
            // Whole seconds by integer division, e.g. 42,900 ms shows "42秒后重发".
            stv_code.setText(mi / 1000 + "秒后重发");

        }
    }

    @Override
    public void onCodeSuccess(CommonResponse entity) {
        hideProgress();
        // The countdown starts only on a confirmed send, so a failed request leaves the button
        // clickable.
        time.start();
        ToastUtil.showShort(entity.getMsg());
    }

    @Override
    public void onSuccess(CommonResponse msg) {
        hideProgress();
        ToastUtil.showLong("注册成功，请前去登录");
        // Opens a new LoginActivity rather than just finishing, so the user lands on login even if
        // this screen was reached another way.
        startActivity(new Intent(RegisterActivity.this, LoginActivity.class));
        finish();
    }

    @Override
    public void onFails(String e) {
        hideProgress();
        ToastUtil.showShort(e);
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }
}
