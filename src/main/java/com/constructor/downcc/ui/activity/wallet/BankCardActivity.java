/*
 * Shows the user's bank card as a masked summary, or a hint to add one when no card number is
 * known. The bankCard field is the shared state: it is seeded from the intent extra, replaced by
 * each presenter response, and rendered by updateView. The card is fetched from the presenter when
 * the screen starts, on pull-to-refresh, and again after the edit screen returns RESULT_OK.
 * Tapping the card or the add button opens the edit screen with the same request code.
 */
package com.constructor.downcc.ui.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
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

public class BankCardActivity extends BaseActivity {

    TextView tv_title, tvCardBankName, tvCardDesc;
    View llBank, llHint;
    SmartRefreshLayout smartRefreshLayout;
    private BankCard bankCard;

    ShareAccountPresenter shareAccountPresenter;
    /**
     * Only the bank-card and failure callbacks act, since this screen only calls getBankCard; the
     * other callbacks are left empty.
     */
    private IShareAccountView iShareAccountView = new IShareAccountView() {
        @Override
        public void onGetShareAccountInfoListSuccess(CommonResponse<List<ShareAccountInfo>> data) {

        }

        @Override
        public void onGetShareAccountSuccess(CommonResponse<ShareAccount> data) {

        }

        @Override
        public void onGetBankCardSuccess(CommonResponse<BankCard> data) {
            hideProgress();
            // Replaces the card with whatever the response holds; a null result makes updateView
            // show the hint.
            bankCard = data.getData();
            updateView();
            // Stops the spinner on every result, whether the fetch came from a pull, from start-up
            // or from returning from the edit screen.
            smartRefreshLayout.finishRefresh();
        }

        @Override
        public void onSaveOrUpdateBankCardSuccess(CommonResponse data) {

        }

        @Override
        public void onTransPaySuccess(CommonResponse data) {

        }

        @Override
        public void onTransPayFail(String msg) {

        }

        @Override
        public void onFails(String msg) {
            // On failure the previously shown card stays on screen; only the progress dialog and
            // spinner are cleared.
            hideProgress();
            ToastUtil.showShort(msg);
            smartRefreshLayout.finishRefresh();
        }
    };

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bank_card_layout;
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // The passed-in card lets the summary render before the network fetch finishes.
        if (intent.hasExtra("data"))
            bankCard = (BankCard) getIntent().getSerializableExtra("data");

        tv_title.setText("银行卡信息");
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                shareAccountPresenter.getBankCard();
            }
        });
        smartRefreshLayout.setEnableLoadMore(false);

        // The presenter is built here rather than in createPresenter, which returns null; onCreate
        // runs before the first getBankCard call.
        shareAccountPresenter = new ShareAccountPresenter(iShareAccountView);
        shareAccountPresenter.onCreate();
        shareAccountPresenter.getBankCard();
        // Renders the intent card, or the hint, right away; the fetch result redraws later.
        updateView();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    private void updateView() {
        // A card object with an empty number counts as no card.
        if (bankCard == null || TextUtils.isEmpty(bankCard.getCardNo())) {
            llBank.setVisibility(View.GONE);
            llHint.setVisibility(View.VISIBLE);
        } else {
            llBank.setVisibility(View.VISIBLE);
            llHint.setVisibility(View.GONE);

            // Show only the last four digits of the card number
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append("尾号");
            String cardNum = bankCard.getCardNo();
            // Example: number 6222021234567890 gives 尾号7890; a number of four or fewer characters
            // is appended whole.
            if (cardNum.length() > 4)
                stringBuilder.append(cardNum.substring(cardNum.length() - 4, cardNum.length()));
            else
                stringBuilder.append(cardNum);

            // The card type follows the digits directly, with no separator.
            stringBuilder.append(bankCard.getCardType());
            tvCardDesc.setText(stringBuilder.toString());
            tvCardBankName.setText(bankCard.getBankName());
        }
    }

    /**
     * Editing passes the current card; adding passes none. Both use request code 0x100, so either
     * result triggers a refetch.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.llBank:
                Intent intent = new Intent(getContext(), BankCardEditActivity.class);
                intent.putExtra("data", bankCard);
                startActivityForResult(intent, 0x100);
                break;
            case R.id.tvAdd:
                startActivityForResult(new Intent(getContext(), BankCardEditActivity.class), 0x100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for 0x100 reloads; the progress dialog shown here is hidden by either
        // presenter callback.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 0x100:
                    showProgressCanDis("");
                    shareAccountPresenter.getBankCard();
                    break;
            }
        }
    }
}
