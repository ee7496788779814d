/*
 * Loads the account figures and the coupon sets through a QuanPresenter attached to the anonymous
 * iQuanView, and turns a purchase into an order that is then paid through Alipay. Choosing a set
 * and typing a custom count exclude each other: picking a set clears the field, typing clears the
 * set, and recharge checks the set first. The server's order reply goes straight to pay, which
 * runs Alipay's blocking call on an IO thread and reads the outcome back on the main thread.
 */
package com.constructor.downcc.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.request.PriOrderRequest;
import com.constructor.downcc.entity.response.PriOrderBean;
import com.constructor.downcc.entity.response.QuanBean;
import com.constructor.downcc.entity.response.YouQuanBean;
import com.constructor.downcc.ui.adapter.YouQuanAdapter;
import com.constructor.downcc.ui.presenter.QuanPresenter;
import com.constructor.downcc.ui.view.IQuanView;
import com.constructor.downcc.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的优惠券: the balance and the coupons (system-given and bought), and buying more: a coupon set
 * from the grid, or a custom number of coupons at one yuan each, paid with Alipay. A paid order
 * opens the pay result; tv_right opens the bills.
 */
public class MyQuanActivity extends BaseActivity {
    LinearLayout ll_root;
    TextView tv_title;
    ImageView iv_left;
    TextView tv_right;
    TextView tv_yue;
    TextView tv_system;
    TextView tv_person;
    EditText et_chongzhi;
    TextView tv_chongzhi;
    TextView tv_jine;
    RecyclerView recyclerView;
    ImageView iv_zhibubao;
    ImageView iv_weixin;

    /**
     * The resultStatus taken as paid; any other status shows 支付未完成.
     */
    private static final String PAID = "9000";
    private final List<YouQuanBean> sets = new ArrayList<>();
    private YouQuanAdapter adapter;
    /**
     * Position of the chosen set in sets, or -1 when no set is chosen.
     */
    private int selected = -1;
    private QuanPresenter quanPresenter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_quan;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        tv_title.setText("我的优惠券");
        tv_right.setText("账单");
        tv_right.setVisibility(View.VISIBLE);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new YouQuanAdapter(this, sets);
        recyclerView.setAdapter(adapter);
        // selected is set before the field is cleared. Emptying the field fires afterTextChanged
        // with no text, which changes nothing, so the set stays chosen.
        adapter.setOnItemDeleteClickListener(position -> {
            selected = position;
            adapter.setSelectedIndex(position);
            et_chongzhi.setText("");
            tv_jine.setText("¥" + sets.get(position).getMoney());
        });
        et_chongzhi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only non-empty text takes over from a set; tv_jine then shows the typed count as
                // the price.
                if (s.length() > 0) {
                    selected = -1;
                    adapter.setSelectedIndex(-1);
                    tv_jine.setText("¥" + s.toString().trim());
                }
            }
        });
        quanPresenter = new QuanPresenter();
        quanPresenter.onCreate();
        quanPresenter.attachView(iQuanView);
    }

    @Override
    public void initData() {
        // One progress covers both requests, and only the account reply hides it.
        showProgress("");
        quanPresenter.oneselfInfo();
        quanPresenter.getTickitSet();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                startActivity(new Intent(this, BillActivity.class));
                break;
            case R.id.iv_zhibubao:
                // Alipay is the way of paying, chosen from the start.
                break;
            case R.id.iv_weixin:
                // Alipay is the only payment wired in, so WeChat only shows this toast.
                ToastUtil.showShort("暂不支持微信支付，请使用支付宝");
                break;
            case R.id.stv_operate:
                recharge();
                break;
        }
    }

    private void recharge() {
        PriOrderRequest request = new PriOrderRequest();
        if (loginEntity != null && loginEntity.getData() != null) {
            request.setUserId(loginEntity.getData().getId());
            request.setUserName(loginEntity.getData().getName());
        }
        String custom = et_chongzhi.getText().toString().trim();
        // A chosen set takes priority over any text, although typing normally clears the set.
        if (selected >= 0) {
            // Type 1 sends the set's own money and ticket figures.
            request.setSetMealType(1);
            request.setSetMealMoney(sets.get(selected).getMoney());
            request.setSetMealTicket(sets.get(selected).getTicket());
            showProgress("");
            quanPresenter.ticketAlipay(request);
        } else if (TextUtils.isEmpty(custom)) {
            ToastUtil.showShort("请选择优惠券套餐或输入充值数量");
        } else if (!custom.matches("[1-9]\\d{0,5}")) {
            ToastUtil.showShort("充值数量应为1-999999的整数");
        } else {
            // Type 2 sends the count both as the money text and as an integer ticket count, so
            // "12" gives money "12" and 12 tickets.
            request.setSetMealType(2);
            request.setSetMealMoney(custom);
            request.setRechargeTicket(Integer.valueOf(custom));
            showProgress("");
            quanPresenter.ticketRechargeCons(request);
        }
    }

    /**
     * Pays the order with Alipay off the main thread; a paid order opens the pay result.
     */
    private void pay(PriOrderBean order) {
        // payV2 blocks until Alipay returns, so it runs on Schedulers.io, and the result map is
        // read on the main thread.
        Observable.fromCallable(() -> new PayTask(this).payV2(order.getOrderInfo(), true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The progress shown by recharge stays up through the order and the payment,
                    // and is hidden here.
                    hideProgress();
                    if (PAID.equals(result.get("resultStatus"))) {
                        startActivity(new Intent(this, PayResultActivity.class));
                        // The screen closes after a successful payment, so the pay result screen
                        // takes its place.
                        finish();
                    } else {
                        ToastUtil.showShort("支付未完成");
                    }
                }, e -> {
                    // An error thrown by the pay call ends here with a toast.
                    hideProgress();
                    ToastUtil.showShort("支付失败");
                });
    }

    IQuanView iQuanView = new IQuanView() {
        @Override
        public void onSuccess(QuanBean quanBean) {
            hideProgress();
            // Each missing figure shows as 0.
            tv_yue.setText(String.valueOf(quanBean.getAccountBalance() == null ? 0 : quanBean.getAccountBalance()));
            tv_system.setText(String.valueOf(quanBean.getPersonGive() == null ? 0 : quanBean.getPersonGive()));
            tv_person.setText(String.valueOf(quanBean.getPersonCredit() == null ? 0 : quanBean.getPersonCredit()));
        }

        @Override
        public void onTickitSetSuccess(List<YouQuanBean> data) {
            // sets is refilled in place because the adapter holds this same list.
            sets.clear();
            if (data != null) {
                sets.addAll(data);
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onOrderSuccess(PriOrderBean order) {
            // No progress is hidden here; pay hides it once Alipay answers.
            pay(order);
        }

        @Override
        public void onFails(String msg) {
            // Any failed request, an order included, hides the progress and shows the message.
            hideProgress();
            ToastUtil.showShort(msg);
        }
    };

    @Override
    public boolean enableSlideClose() {
        return false;
    }
}
