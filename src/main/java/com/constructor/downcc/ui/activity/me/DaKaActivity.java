/*
 * Clock-in screen: it shows the user's name, company and work site from the login data stored in
 * SpUtil, a live clock, the current address and a choice of day or night shift. An intent flag
 * decides whether the button records the start or the end of work. The button asks for
 * confirmation and then sends the request through DaKaPresenter. A success shows a confirmation
 * dialog, after which the screen finishes with RESULT_OK. A CountDownTimer refreshes the clock
 * only between onResume and onPause.
 */
package com.constructor.downcc.ui.activity.me;

import android.app.Activity;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import cn.hutool.core.date.DateUtil;

import com.constructor.downcc.MyApplication;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.DaKaBean;
import com.constructor.downcc.entity.response.DaKaEntity;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.ui.activity.home.presenter.DaKaPresenter;
import com.constructor.downcc.ui.activity.home.view.IDaKaView;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.ToastUtil;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 打卡
 */
public class DaKaActivity extends BaseActivity {


    TextView tv_title;


    TextView tvName;
    TextView tvCompany;
    TextView tvGongDi;
    TextView tvBaiBan;
    TextView tvWanBan;
    TextView tvTime;
    TextView tvDaKa;//打卡
    TextView tvAddr;

    private LoginEntity loginEntity;


    private DaKaPresenter daKaPresenter;
    /**
     * 是显示上班打卡  false则显示下班打卡
     */
    private boolean showShangBan;
    /**
     * Record passed in by the caller; its id is what a clock-out request sends, so it must be
     * supplied whenever showShangBan is false.
     */
    private DaKaBean daKaBean;
    private List<DaKaBean> list = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_daka;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    public void initView() {
        loginEntity = (LoginEntity) SpUtil.getObjFromSP("SP_LOGINENTITY");
        if (loginEntity != null && loginEntity.getData() != null) {
            tvName.setText(loginEntity.getData().getName());
            tvCompany.setText(loginEntity.getData().getCompany());
            tvGongDi.setText(loginEntity.getData().getWorkPlaceName());
        }
        // With no extra given, the screen defaults to start-of-work clock-in.
        showShangBan = getIntent().getBooleanExtra("showShangBan", true);
        if (getIntent().hasExtra("daKaBean"))
            daKaBean = (DaKaBean) getIntent().getSerializableExtra("daKaBean");

        daKaPresenter = new DaKaPresenter();
        daKaPresenter.onCreate();

        tv_title.setText("考勤打卡");

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        // Hours 6 through 17 preselect the day shift and all others the night shift, e.g. 17:59
        // gives hour 17 (day), 18:00 gives night, 05:30 gives hour 5 (night).
        if (hour < 18 && hour >= 6) {
            tvBaiBan.setSelected(true);
            tvWanBan.setSelected(false);
        } else {
            tvBaiBan.setSelected(false);
            tvWanBan.setSelected(true);
        }

        // The address is read once when the screen opens, and the request later sends whatever
        // text this view shows.
        tvAddr.setText(MyApplication.addressCurrent);
        tvDaKa.setText((showShangBan ? "上班" : "下班") + "\n打卡");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starting here and cancelling in onPause keeps the clock ticking only while the screen is
        // visible; start() restarts the countdown from its full length.
        countDownTimer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        countDownTimer.cancel();
    }

    /**
     * A Long.MAX_VALUE length means the timer in practice never finishes; it ticks every 1000 ms,
     * so the clock updates once a second.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(Long.MAX_VALUE, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            updateClock();
        }

        @Override
        public void onFinish() {
        }
    };

    private void updateClock() {
        tvTime.setText(DateUtil.format(new Date(), "HH:mm:ss"));
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.viewDaKa:
                // Clocking in needs a confirm tap; the dialog text follows showShangBan, and only
                // onConfirm sends the request.
                new XPopup.Builder(getContext()).asConfirm("提示", showShangBan ? "确定打上班卡吗？" : "确定打下班卡吗？",
                        new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                sureDaka();
                            }
                        })
                        .show();
                break;
            // The two shift views act as a pair: selecting one always deselects the other, so
            // exactly one is selected.
            case R.id.tvBaiBan:
                tvBaiBan.setSelected(true);
                tvWanBan.setSelected(false);
                break;
            case R.id.tvWanBan:
                tvBaiBan.setSelected(false);
                tvWanBan.setSelected(true);
                break;
        }
    }

    private void sureDaka() {
        showProgressCanDis("");
        // The view is attached before the request is sent, so the result can reach iDaKaView.
        daKaPresenter.attachView(iDaKaView);
        if (showShangBan)
            daKaPresenter.loadDaKaUp(tvAddr.getText().toString(), tvBaiBan.isSelected() ? "1" : "2");
        else
            daKaPresenter.loadDaKaDown(daKaBean.getId(), tvAddr.getText().toString());
    }

    IDaKaView iDaKaView = new IDaKaView() {


        @Override
        public void onDaKaRecordSuccess(List<DaKaBean> entity) {
            hideProgress();
            // Replaces the stored records with the latest ones; a null result leaves the list
            // empty.
            list.clear();
            if (entity != null)
                list.addAll(entity);
        }

        @Override
        public void onUpSuccess(CommonResponse commonResponse) {
            hideProgress();
            // The dialog offers only a confirm button and no cancel text; confirming returns
            // RESULT_OK to the calling screen and closes this one.
            new XPopup.Builder(getContext()).asConfirm("提示", "打卡成功!", "", "确定",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }, null, true
            )
                    .show();
        }

        @Override
        public void onDaKaSuccess(DaKaEntity entity) {

        }

        @Override
        public void onDownSuccess(CommonResponse commonResponse) {
            hideProgress();
            // Clock-out success follows the same dialog-then-finish path as clock-in.
            new XPopup.Builder(getContext()).asConfirm("提示", "打卡成功!", "", "确定",
                    new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    }, null, true
            )
                    .show();
        }

        @Override
        public void onFails(String msg) {
            // On failure the screen stays open with its selections, so the user can try again.
            hideProgress();
            ToastUtil.showShort(msg);
        }
    };
}
