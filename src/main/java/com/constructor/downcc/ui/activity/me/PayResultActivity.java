/*
 * Shows an order-paid confirmation screen. Back closes it, and the view-order button opens
 * BillActivity and also closes this screen, so going back from the bill list does not return here.
 */
package com.constructor.downcc.ui.activity.me;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;

public class PayResultActivity extends BaseActivity {

    TextView tv_title;
    TextView tv_payway;
    TextView tv_money;

    @Override
    public void initView() {
        tv_title.setText("订单支付成功");

    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.stv_lookorder:
                // finish() after starting BillActivity removes this screen from the back stack.
                startActivity(new Intent(PayResultActivity.this, BillActivity.class));
                finish();
                break;
        }
    }
}
