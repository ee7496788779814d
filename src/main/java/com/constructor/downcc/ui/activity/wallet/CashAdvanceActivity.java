/*
 * A withdrawal screen that shows the bank card and the withdrawable balance, checks a whole-number
 * amount, asks for a payment password in a PayDialog and then submits the withdrawal through
 * ShareAccountPresenter. The bankCard and shareAccount fields are first filled from intent extras
 * and then replaced when the presenter's replies reach the anonymous IShareAccountView. updateView
 * redraws from whichever of the two is non-null. initView must run first, because it creates the
 * presenter that both onClick's password callback and transPay rely on.
 */
package com.constructor.downcc.ui.activity.wallet;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.shareaccount.BankCard;
import com.constructor.downcc.entity.shareaccount.ShareAccount;
import com.constructor.downcc.entity.shareaccount.ShareAccountInfo;
import com.constructor.downcc.ui.presenter.ShareAccountPresenter;
import com.constructor.downcc.ui.view.IShareAccountView;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.widget.dialog.PayDialog;

import java.util.List;

/**
 * 提现
 */

public class CashAdvanceActivity extends BaseActivity {
    EditText et;
    TextView tvCardBankName;
    TextView tvCardDesc;
    TextView tvYuE;
    TextView tv_title;

    /**
     * Starts as the "bankCard" intent extra and is replaced by onGetBankCardSuccess; updateView
     * reads it, and so does the pay dialog for the receiving date and fee.
     */
    private BankCard bankCard;
    private ShareAccount shareAccount;
    /**
     * At most one dialog is kept; an open one is dismissed before a new one is built, and the
     * transfer callbacks dismiss it or clear its password.
     */
    private PayDialog payDialog;
    ShareAccountPresenter shareAccountPresenter;

    @Override
    protected int provideContentViewId() {
        return  R.layout.activity_cash_advance_layout;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    public void initView() {
        // The extras let the screen show a card and balance before the network replies arrive;
        // updateView skips whichever field is still null.
        if (getIntent().hasExtra("data")) {
            shareAccount = (ShareAccount) getIntent().getSerializableExtra("data");
        }
        if (getIntent().hasExtra("bankCard")) {
            bankCard = (BankCard) getIntent().getSerializableExtra("bankCard");
        }
        updateView();

        tv_title.setText("提现");

        // The presenter is built here with the anonymous view below, because createPresenter
        // returns null; the two fetches reply asynchronously into that view.
        shareAccountPresenter = new ShareAccountPresenter(iShareAccountView);
        shareAccountPresenter.onCreate();

        shareAccountPresenter.getShareAccount();
        shareAccountPresenter.getBankCard();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }
    /**
     * Receives every presenter reply for this screen; the success handlers write the shared fields
     * and call updateView again.
     */
    private IShareAccountView iShareAccountView = new IShareAccountView() {
        @Override
        public void onTransPaySuccess(CommonResponse response) {
            showProgress(response.getMsg());
            hideProgress();
            //刷新余额
            shareAccountPresenter.getShareAccount();

            // The dialog is closed only after success; on failure it stays open with its password
            // cleared so the user can retry.
            if (payDialog != null && payDialog.isShowing()){
                payDialog.dismiss();
            }
            // Clearing the amount after success means a second submit must start from a fresh
            // amount.
            et.setText("");
            new AlertDialog.Builder(CashAdvanceActivity.this)
                    .setTitle("温馨提示")
                    .setMessage(response.getMsg())
                    .setPositiveButton("确定", null)
                    .show();
        }

        @Override
        public void onTransPayFail(String message) {
            if (payDialog != null){
                payDialog.clearPasswordText();
            }
            hideProgress();
            ToastUtil.showShort(message);
        }

        @Override
        public void onGetBankCardSuccess(CommonResponse<BankCard> response) {
            bankCard = response.getData();
            updateView();
        }

        @Override
        public void onGetShareAccountSuccess(CommonResponse<ShareAccount> response) {
            shareAccount = response.getData();
            updateView();
        }

        @Override
        public void onSaveOrUpdateBankCardSuccess(CommonResponse response) {

        }

        @Override
        public void onFails(String message) {
            hideProgress();
            ToastUtil.showShort(message);
        }

        @Override
        public void onGetShareAccountInfoListSuccess(CommonResponse<List<ShareAccountInfo>> response) {

        }
    };

    /**
     * Builds the card line from the last four digits plus the card type, e.g. card number
     * 6222021234567890 of type "储蓄卡" gives "尾号7890储蓄卡"; a number of four characters or fewer is
     * shown whole. The balance is rounded to two decimals, e.g. 1234.5 gives "可提现余额1234.50元".
     */
    private void updateView() {
        if (bankCard != null) {
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("尾号");
            String cardNum = bankCard.getCardNo();
            if (cardNum.length() > 4){
                stringBuilder.append(cardNum.substring(cardNum.length()-4, cardNum.length()));
            }
            else {
                stringBuilder.append(cardNum);
            }
            stringBuilder.append(bankCard.getCardType());

            tvCardDesc.setText(stringBuilder.toString());
            tvCardBankName.setText(bankCard.getBankName());
        }
        if (shareAccount != null){
            String format = String.format("%.2f", shareAccount.getAmount());
            tvYuE.setText("可提现余额"+format+"元");
        }
    }


    public void onClick(View view) {
       switch (view.getId()){
           case R.id.iv_left:
                finish();
                break;
           case R.id.btn:
               // Integer.parseInt takes whole numbers only, so input such as "12.5" or an empty
               // field throws NumberFormatException and ends in the catch below with the
               // invalid-amount toast.
               int money = 0;
               try {
                   String tmp = et.getText().toString().trim();
                    money = Integer.parseInt(tmp);
                    //格式化
                   if (money == 0){
                       ToastUtil.showShort("输入提现金额");
                       return;
                   }
                    // Writes the parsed value back, e.g. "007" becomes "7", because transPay later
                    // sends the field's text rather than the parsed int.
                    et.setText(""+money);
                   // If shareAccount or bankCard is still null at this point, the
                   // NullPointerException is caught below and shows the same invalid-amount toast.
                   if (money > shareAccount.getAmount()){
                       ToastUtil.showShort("提现金额不能大于账户余额");
                       return;
                   }

                    if (payDialog != null && payDialog.isShowing()){
                        payDialog.dismiss();
                    }
                    payDialog = new PayDialog(getContext());
                    payDialog.setMoney(money);

                    payDialog.setDate(bankCard.getReceivingDate());
                    payDialog.setFee(bankCard.getDrawFee());

                    payDialog.show();
                    // The password entered in the dialog goes straight to transPay; the outcome
                    // comes back in onTransPaySuccess or onTransPayFail.
                    payDialog.setPasswordCallback(new PayDialog.PasswordCallback() {
                        @Override
                        public void callback(String password) {
                            transPay(password);
                        }
                    });
                payDialog.clearPasswordText();
               }catch (Exception e){
                   e.printStackTrace();
                   ToastUtil.showShort("输入的提现金额不符合规则");
                   return;
               }
               break;

           default:break;
        }
    }

    /**
     * Sends the amount text normalised in onClick, the account id as a string and the password;
     * the progress dialog can be cancelled while the request runs.
     */
    private void transPay(String password){
        MyLog.e(TAG, "提现密码：***");
        showProgressCanDis("正在提现");
        shareAccountPresenter.transPay(et.getText().toString(),shareAccount.getId()+"",password);
    }
}
