/*
 * Resets a forgotten password in two server steps. getCode validates the phone, shows an image
 * captcha and, once confirmed, asks for an SMS code. submit validates the phone, code and
 * password, then sends the reset with the hashed password. Both requests show a progress dialog,
 * which the callbacks hide. A successful code request starts a 60-second countdown that disables
 * the code button; a successful reset shows the reply's message and closes the screen.
 */
package com.constructor.downcc.ui.activity.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.ui.activity.login.presenter.ResetPhonePresenter;
import com.constructor.downcc.ui.activity.login.view.IResetPhoneView;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.MD5Util;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.widget.ClearableEditText;
import com.constructor.downcc.widget.pop.PhotoCaptchaPopupView;
import com.lxj.xpopup.XPopup;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 找回密码: an SMS code (type 3, after the image captcha) and a new password of 6-20 characters,
 * sent to POST /user/retrieve. Opened from LoginActivity's tv_forget.
 */
public class ForgetPassWordActivity extends BaseActivity<ResetPhonePresenter> implements IResetPhoneView {
    /**
     * The sendMassageCode type for resetting the password.
     */
    private static final int CODE_TYPE_RETRIEVE = 3;

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_phone)
    ClearableEditText et_phone;
    @BindView(R.id.et_code)
    ClearableEditText et_code;
    @BindView(R.id.tv_code)
    TextView tv_code;
    @BindView(R.id.et_password)
    EditText et_password;

    /**
     * Created in initView and cancelled in onDestroy; it is null only if initView never ran.
     */
    private TimeCount time;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected ResetPhonePresenter createPresenter() {
        return new ResetPhonePresenter(this);
    }

    @Override
    public void initView() {
        tv_title.setText("找回密码");
        // 60 000 ms counted in 1 000 ms ticks: one minute must pass before another code can be
        // requested.
        time = new TimeCount(60 * 1000, 1000);
    }

    @OnClick({R.id.iv_left, R.id.tv_code, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_code:
                getCode();
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    /**
     * Toasts and returns false when the phone number is empty or not a valid one.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtil.showShort("手机号不能为空");
            return false;
        }
        if (!CommonUtils.isChinaPhoneLegal(phone)) {
            ToastUtil.showShort("手机号码无效");
            return false;
        }
        return true;
    }

    /**
     * Shows the image captcha for the phone number, then asks for the SMS code.
     */
    private void getCode() {
        final String phone = et_phone.getText().toString().trim();
        // checkPhone shows its own toast, so a rejected number simply ends the click here.
        if (!checkPhone(phone)) {
            return;
        }
        new XPopup.Builder(this)
                .asCustom(new PhotoCaptchaPopupView(this, phone, "", "") {
                    @Override
                    public void onPositive(PhotoCaptchaPopupView view, String code) {
                        // code is what the user typed in the popup; it is sent to the server along
                        // with the phone number and the type.
                        showProgress("");
                        mPresenter.getCode(phone, code, CODE_TYPE_RETRIEVE);
                    }

                    // Cancelling the popup sends nothing and leaves the button as it was.
                    @Override
                    public void onNegative(PhotoCaptchaPopupView view) {
                    }
                })
                .show();
    }

    /**
     * The length is checked on the trimmed text and the untrimmed text is hashed, as
     * RegisterActivity does and LoginActivity expects.
     */
    private void submit() {
        String phone = et_phone.getText().toString().trim();
        if (!checkPhone(phone)) {
            return;
        }
        String code = et_code.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showShort("验证码不能为空");
            return;
        }
        String password = et_password.getText().toString();
        if (TextUtils.isEmpty(password.trim())) {
            ToastUtil.showShort("密码不能为空");
            return;
        }
        // The length is counted on the trimmed text. For example, "abc12" (5 characters) is
        // rejected, while "abcdef " passes as 6 trimmed characters and is hashed with its trailing
        // space.
        if (password.trim().length() < 6 || password.trim().length() > 20) {
            ToastUtil.showShort("密码长度为6-20位");
            return;
        }
        showProgress("");
        mPresenter.resetPassword(phone, MD5Util.md5(password, "#"), code);
    }

    @Override
    public void onCodeSuccess(CommonResponse body) {
        hideProgress();
        ToastUtil.showShort(body.getMsg());
        // The countdown starts only after a successful send, so a failed request leaves tv_code
        // clickable.
        time.start();
    }

    @Override
    public void onSuccess(CommonResponse body) {
        hideProgress();
        ToastUtil.showShort(body.getMsg());
        // Closes right after the toast, returning to the screen that opened this one.
        finish();
    }

    @Override
    public void onFails(String message) {
        // Hides the progress dialog that either request showed, then toasts the message.
        hideProgress();
        ToastUtil.showShort(message);
    }

    @Override
    protected void onDestroy() {
        if (time != null) {
            // Stops the timer so that no tick touches the views after the activity is gone.
            time.cancel();
        }
        super.onDestroy();
    }

    /**
     * An inner class, not a static one, so it can reach tv_code and the activity's resources
     * directly.
     */
    class TimeCount extends CountDownTimer {
        TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Restores the button's text, colour and clickability once the minute is over.
            tv_code.setText("获取验证码");
            tv_code.setTextColor(getResources().getColor(R.color.color_0C0C0C));
            tv_code.setClickable(true);
        }

        @Override
        public void onTick(long mi) {
            // The button is disabled again on every tick, so it stays locked for the whole minute.
            tv_code.setClickable(false);
            tv_code.setTextColor(getResources().getColor(R.color.color_C6C6C6));
            // The remaining milliseconds are divided as integers: for example, 42 700 ms shows 42.
            tv_code.setText(mi / 1000 + "秒后重发");
        }
    }
}
