/*
 * Lets the user edit the name, phone number and password held in the cached login entity, and
 * sends the change through ResetPhonePresenter. The fields start from the entity read from SpUtil,
 * and the code row shows only while the phone field holds text. Requesting a code first passes
 * judge(0), then a picture-captcha popup, then presenter getCode. A successful reply starts the
 * 60-second TimeCount that locks the button. Saving passes judge(1), which also fills newPassword,
 * then calls updateUserInfo; on success the new name and phone are written back to the cached
 * entity before the screen closes.
 */
package com.constructor.downcc.ui.activity.me;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.ui.activity.login.presenter.ResetPhonePresenter;
import com.constructor.downcc.ui.activity.login.view.IResetPhoneView;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.MD5Util;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.widget.ClearableEditText;
import com.constructor.downcc.widget.pop.PhotoCaptchaPopupView;
import com.coorchice.library.SuperTextView;
import com.lxj.xpopup.XPopup;

import butterknife.BindView;
import butterknife.OnClick;

public class ModifyPhoneActivity extends BaseActivity<ResetPhonePresenter>
        implements IResetPhoneView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.stv_operate)
    SuperTextView stv_operate;
    @BindView(R.id.tv_phone_current)
    TextView tv_phone_current;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_phone)
    ClearableEditText et_phone;
    @BindView(R.id.et_code)
    ClearableEditText et_code;
    @BindView(R.id.stv_code)
    SuperTextView stv_code;
    @BindView(R.id.ll_code)
    LinearLayout ll_code;
    @BindView(R.id.et_password)
    EditText et_password;

    @BindView(R.id.iv_eye)
    ImageView iv_eye;
    /**
     * Created in initView and started only by onCodeSuccess, so the resend countdown runs only
     * after the server accepts a code request.
     */
    private TimeCount time;
    /**
     * Tracks whether the password field shows plain text; togglePassword flips it together with
     * the eye icon.
     */
    private boolean passwordShown = false;
    /**
     * Phone number at screen start; judge(1) skips the code check while the entered number still
     * equals it. It stays null when no login data is cached, which makes the code always required.
     */
    private String currentPhone;
    /**
     * Set as a side effect of judge. It is null when the field still shows the modify_password
     * placeholder text, otherwise the MD5 of the typed password with "#" as second argument.
     */
    private String newPassword;
    private LoginEntity loginEntity;

    @Override
    protected ResetPhonePresenter createPresenter() {
        return new ResetPhonePresenter(this);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public void initView() {
        tv_title.setText(getResources().getString(R.string.modify_userinfo));
        // 60000 ms in total with a 1000 ms tick gives a 60-second lockout of the code button.
        time = new TimeCount(60000, 1000);
        loginEntity = (LoginEntity) SpUtil.getObjFromSP("SP_LOGINENTITY");
        // Without cached login data the fields stay blank and the phone watcher is never attached,
        // so the code row keeps its layout visibility.
        if (loginEntity == null) {
            return;
        }
        if (loginEntity.getData() == null) {
            return;
        }
        currentPhone = loginEntity.getData().getPhone();
        tv_phone_current.setText(currentPhone);
        et_name.setText(loginEntity.getData().getName());
        et_phone.setText(loginEntity.getData().getPhone());
        et_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Hides the code row whenever the phone field becomes empty, and shows it again as
                // soon as any text is entered.
                if (TextUtils.isEmpty(editable.toString())) {
                    ll_code.setVisibility(View.GONE);
                } else {
                    ll_code.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnClick({R.id.iv_left, R.id.stv_operate, R.id.stv_code, R.id.iv_eye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_eye:
                togglePassword();
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.stv_code:
                getCode(0);
                break;
            case R.id.stv_operate:
                modify(1);
                break;
        }
    }

    private void togglePassword() {
        if (passwordShown) {
            passwordShown = false;
            iv_eye.setImageResource(R.mipmap.ic_eye_close);
            et_password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            passwordShown = true;
            iv_eye.setImageResource(R.mipmap.ic_eye_open);
            et_password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
    }

    private void modify(int type) {
        //修改
        if (judge(type)) {
            showProgress("");
            // newPassword was set by the judge call just above, so it reflects the password field
            // as it is now.
            mPresenter.updateUserInfo(et_phone.getText().toString().trim(),
                    et_name.getText().toString().trim(), et_code.getText().toString().trim(),newPassword);
        }
    }

    private void getCode(int type) {
        if (judge(type)) {
            new XPopup.Builder(this)
                    .asCustom(new PhotoCaptchaPopupView(this, et_phone.getText().toString().trim(), "", "") {
                        @Override
                        public void onPositive(PhotoCaptchaPopupView popupView, String text ) {
                            Log.e(TAG,"输入的验证码:"+text);
                            // The wait dialog can be dismissed by the user; the reply arrives in
                            // onCodeSuccess or onFails.
                            showProgressCanDis("");
                            mPresenter.getCode(et_phone.getText().toString().trim(), text, 4);
                        }

                        @Override
                        public void onNegative(PhotoCaptchaPopupView popupView) {
                        }
                    })
                    .show();
        }
    }

    /**
     * 判断
     *
     * @param type 1:手机验证码 0:图片验证码
     */
    private boolean judge(int type) {
        // Checks run in the order name, password, phone, then code; the first failure shows a
        // toast and returns false.
        if (TextUtils.isEmpty(et_name.getText().toString().trim())) {
            ToastUtil.showShort("用户名不能为空");
            return false;
        }
        if (!TextUtils.isEmpty(et_password.getText().toString().trim())) {
            // The modify_password string acts as a placeholder meaning keep the current password.
            // Any other text must be 6 to 20 characters: 5 characters fails, while 8 characters is
            // hashed into newPassword.
            if (getResources().getString(R.string.modify_password).equals(et_password.getText().toString().trim())) {
                newPassword = null;
            } else {
                if (et_password.getText().toString().trim().length() < 6 || et_password.getText().toString().trim().length() > 20) {
                    ToastUtil.showShort("密码为6-20位数字或字母组合");
                    return false;
                }
                newPassword = MD5Util.md5(et_password.getText().toString().trim(), "#");
            }
        } else {
            // An empty password field is rejected here, since its length 0 is below 6.
            if (et_password.getText().toString().trim().length() < 6 || et_password.getText().toString().trim().length() > 20) {
                ToastUtil.showShort("密码为6-20位数字或字母组合");
                return false;
            }
        }

        if (TextUtils.isEmpty(et_phone.getText().toString().trim())) {
            ToastUtil.showShort("手机号不能为空");
            return false;
        }
        if (!CommonUtils.isChinaPhoneLegal(et_phone.getText().toString().trim())) {
            ToastUtil.showShort("手机号码无效");
            return false;
        }
        // Only saving (type 1) looks at the code field; requesting a code (type 0) stops after the
        // phone checks.
        if (type == 1) {
            //修改没有更改手机号码不需要验证
            if (currentPhone != null && currentPhone.equals(et_phone.getText().toString().trim())) {
                return true;
            }
            if (TextUtils.isEmpty(et_code.getText().toString().trim())) {
                ToastUtil.showShort("验证码不能为空");
                return false;
            }
        }
        return true;
    }

    @Override
    public void onCodeSuccess(CommonResponse body) {
        hideProgress();
        // The countdown starts on the reply, not on the tap, so the button stays usable when the
        // request fails.
        time.start();
        ToastUtil.showShort(body.getMsg());
    }

    @Override
    public void onSuccess(CommonResponse body) {
        hideProgress();
        ToastUtil.showShort(body.getMsg());
        // Writes the trimmed field values into the cached login entity and saves it back under
        // SP_LOGINENTITY, so later reads see the new name and phone.
        loginEntity.getData().setName(et_name.getText().toString().trim());
        loginEntity.getData().setPhone(et_phone.getText().toString().trim());
        SpUtil.saveObj2SP(loginEntity, "SP_LOGINENTITY");
        finish();
    }

    @Override
    public void onFails(String message) {
        hideProgress();
        ToastUtil.showShort(message);
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    //计时器
    class TimeCount extends CountDownTimer {

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            // Restores the original label and dark colour and makes the button clickable again.
            stv_code.setText("获取验证码");
            stv_code.setTextColor(getResources().getColor(R.color.color_0C0C0C));
            stv_code.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Each tick keeps the button disabled and shows whole seconds left; for example, 45300
            // ms remaining shows 45秒后重发.
            stv_code.setClickable(false);
            stv_code.setTextColor(getResources().getColor(R.color.color_C6C6C6));
            stv_code.setText(millisUntilFinished / 1000 + "秒后重发");
        }
    }
}
