/*
 * Shows the shared wallet's balance and sends taps on to the bank card, statement and withdrawal
 * screens. An account passed in the "data" extra is shown at once. onResume then asks
 * ShareAccountPresenter for the account and the bank card, and the iShareAccountView callbacks
 * store the replies in shareAccount and bankCard. onClick reads those two fields to decide which
 * screen may open. Pull-to-refresh asks again for the account only, and both success and failure
 * end the refresh animation.
 */
package com.constructor.downcc.ui.activity.wallet;

import android.content.Intent;
import android.view.View;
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
import com.constructor.downcc.util.ToastUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class ShareAccountActivity extends BaseActivity {
    SmartRefreshLayout smartRefreshLayout;
    TextView tv_title;
    TextView tvMoney;

    ShareAccountPresenter shareAccountPresenter;
    private BankCard bankCard;
    private ShareAccount shareAccount;

    Intent intent;

    /**
     * Receives the presenter's replies. Only the bank card, account and failure callbacks act, and
     * they write the fields that onClick reads.
     */
    private IShareAccountView iShareAccountView = new IShareAccountView() {
        @Override
        public void onGetBankCardSuccess(CommonResponse<BankCard> response) {
            // Stays null until this reply arrives, and onClick treats null as "no card on file".
            // Whatever getData returns replaces the previous card.
            bankCard = response.getData();
        }

        @Override
        public void onSaveOrUpdateBankCardSuccess(CommonResponse response) {

        }

        @Override
        public void onGetShareAccountSuccess(CommonResponse<ShareAccount> response) {
            hideProgress();
            shareAccount = response.getData();
            updateView();
            // Ends the pull-to-refresh animation. onFails does the same, so a refresh stops on
            // either outcome.
            smartRefreshLayout.finishRefresh();
        }

        @Override
        public void onGetShareAccountInfoListSuccess(CommonResponse<List<ShareAccountInfo>> response) {

        }

        @Override
        public void onTransPayFail(String msg) {

        }

        @Override
        public void onTransPaySuccess(CommonResponse response) {

        }

        @Override
        public void onFails(String msg) {
            hideProgress();
            ToastUtil.showShort(msg);
            smartRefreshLayout.finishRefresh();
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_share_account_layout;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    public void initView() {
        // A caller can hand over an account so the balance shows before any network reply.
        // onResume still fetches a fresh copy.
        if(getIntent().hasExtra("data")){
            shareAccount = (ShareAccount) getIntent().getSerializableExtra("data");
            updateView();
        }
        tv_title.setText("分享钱包");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                shareAccountPresenter.getShareAccount();
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);
        // The presenter is only created here, so the refresh listener and onResume depend on
        // initView having run before them.
        shareAccountPresenter = new ShareAccountPresenter(iShareAccountView);
        shareAccountPresenter.onCreate();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {

    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs each time the screen comes back into view, so changes made in the screens opened
        // from onClick are fetched again on return.
        shareAccountPresenter.getShareAccount();
        shareAccountPresenter.getBankCard();
    }

    private void updateView() {
        // A reply without an account leaves the balance as shown. Two decimals, e.g. 12.5 shows
        // as "12.50".
        if (shareAccount != null) {
            String money = String.format("%.2f", shareAccount.getAmount());
            tvMoney.setText(money);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rlCardInfo:
                // Opens the card details with the cached card. When no card has been loaded, it
                // shows a prompt and opens the card editor instead.
                intent = new Intent(getContext(), BankCardActivity.class);
                if (bankCard != null) {
                    intent.putExtra("data", bankCard);
                } else {
                    ToastUtil.showShort("请先添加银行卡");
                    intent = new Intent(getContext(), BankCardEditActivity.class);
                }
                startActivity(intent);
                break;
            case R.id.rlMingXi:
                // The statement screen gets the account in its extra. With no account, the tap
                // only shows a message.
                intent = new Intent(getContext(), ConsumeListActivity.class);
                if (shareAccount != null) {
                    intent.putExtra("data", shareAccount);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort("账户不存在");
                }
                break;
            case R.id.tvTiXian:
                // Withdrawal needs both objects. Without an account nothing opens. With an account
                // but no card, the prepared intent is replaced by the card editor, which drops the
                // account extra.
                intent = new Intent(getContext(), CashAdvanceActivity.class);
                if (shareAccount != null) {
                    intent.putExtra("data", shareAccount);
                } else {
                    ToastUtil.showShort("账户不存在");
                    return;
                }
                if (bankCard != null) {
                    intent.putExtra("bankCard", bankCard);
                } else {
                    ToastUtil.showShort("请先设置提现银行卡");
                    intent = new Intent(getContext(), BankCardEditActivity.class);
                }
                startActivity(intent);
                break;
        }
    }
}
