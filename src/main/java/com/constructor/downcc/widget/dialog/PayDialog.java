package com.constructor.downcc.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.constructor.downcc.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Asks for the six-digit withdrawal password for an amount, showing when it arrives and the fee;
 * the sixth digit hands the password to the callback.
 */
public class PayDialog extends BaseDialog {
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_date)
    TextView tv_date;
    @BindView(R.id.tv_fee)
    TextView tv_fee;
    @BindView(R.id.et_password)
    EditText et_password;

    private int money;
    private String date;
    private String fee;
    private PasswordCallback passwordCallback;

    public interface PasswordCallback {
        void callback(String password);
    }

    public PayDialog(Context context) {
        super((Activity) context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        ButterKnife.bind(this);
        tv_money.setText("¥" + money);
        tv_date.setText("到账时间：" + (date == null ? "" : date));
        tv_fee.setText("手续费：" + (fee == null ? "" : fee));
        et_password.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 6 && passwordCallback != null) {
                    passwordCallback.callback(s.toString());
                }
            }
        });
    }

    public void setMoney(int money) {
        this.money = money;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public void setPasswordCallback(PasswordCallback passwordCallback) {
        this.passwordCallback = passwordCallback;
    }

    public void clearPasswordText() {
        if (et_password != null) {
            et_password.setText("");
        }
    }
}
