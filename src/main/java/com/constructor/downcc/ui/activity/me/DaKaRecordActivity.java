/*
 * Shows one user's clock-in records for a day picked on a month calendar. initView fills in the
 * cached user name and creates its own DaKaPresenter. Picking a date shows progress and requests
 * that day's records; iDaKaView receives the reply, refills the list the adapter shows and updates
 * the count. Failures hide the progress and show the message as a toast.
 */
package com.constructor.downcc.ui.activity.me;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.DaKaBean;
import com.constructor.downcc.entity.response.DaKaEntity;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.ui.activity.home.presenter.DaKaPresenter;
import com.constructor.downcc.ui.activity.home.view.IDaKaView;
import com.constructor.downcc.ui.adapter.DaKaAdapter;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.ToastUtil;
import com.necer.calendar.BaseCalendar;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.SelectedModel;
import com.necer.listener.OnCalendarChangedListener;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.LocalDate;

import butterknife.BindView;
import butterknife.OnClick;

//日历
public class DaKaRecordActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_number)
    TextView tv_number;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.monthCalendar)
    MonthCalendar monthCalendar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private LoginEntity loginEntity;
    private DaKaPresenter daKaPresenter;
    private DaKaAdapter adapter;
    /**
     * The adapter gets this same list instance, so results are copied into it with clear and
     * addAll rather than by assigning a new list.
     */
    private List<DaKaBean> list = new ArrayList<>();
    @Override
    protected BasePresenter createPresenter() {
        // No base presenter is used; requests go through daKaPresenter, which initView creates.
        return null;
    }
    @Override
    public boolean enableSlideClose() {
        return false;
    }
    @Override
    protected int provideContentViewId() {
        return R.layout.activity_daka_record;
    }
    @Override
    public void initView() {
        // The cached login may be missing or have no data, in which case the name label stays as
        // laid out.
        loginEntity = (LoginEntity) SpUtil.getObjFromSP("SP_LOGINENTITY");
        if (loginEntity != null) {
            if (loginEntity.getData() != null) {
                tv_name.setText(loginEntity.getData().getName());
            }
        }

        daKaPresenter = new DaKaPresenter();
        // The presenter is set up in initView, before any calendar change can issue a request.
        daKaPresenter.onCreate();
        tv_title.setText("打卡记录");
        monthCalendar.setSelectedMode(SelectedModel.SINGLE_SELECTED);//单选
        monthCalendar.setOnCalendarChangedListener(new OnCalendarChangedListener() {
            @Override
            public void onCalendarChange(BaseCalendar baseCalendar, int year, int month, LocalDate localDate) {
                //拿到选中的日期
                String time = localDate.toString();
                tv_time.setText(time);
                MyLog.i(TAG, "setOnCalendarChangedListener--" + year + "年" + month + "月" + "   " + "当前页面选中 " + localDate);
                showProgress("");
                daKaPresenter.getCardRecords(time);
                // iDaKaView is the listener whose success and failure callbacks hide the progress
                // started just above.
                daKaPresenter.attachView(iDaKaView);
            }
        });

        initRecyclerView();
    }

    private void initRecyclerView() {
        // 创建一个线性布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // 设置RecyclerView 布局
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //创建适配器
        adapter = new DaKaAdapter(this, list);
        //设置适配器
        recyclerView.setAdapter(adapter);
        //设置默认动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    /**
     * Only the record and failure callbacks act; the clock-in, up and down callbacks are empty on
     * this screen.
     */
    IDaKaView iDaKaView = new IDaKaView() {
        @Override
        public void onDaKaSuccess(DaKaEntity entity) {

        }

        @Override
        public void onUpSuccess(CommonResponse entity) {

        }

        @Override
        public void onDownSuccess(CommonResponse entity) {

        }

        @Override
        public void onDaKaRecordSuccess(List<DaKaBean> result) {
            hideProgress();
            list.clear();
            // A null result leaves the list empty, so the screen shows no rows and a count of
            // zero.
            if (result != null) {
                list.addAll(result);
            }
            adapter.notifyDataSetChanged();
            // The count shown is twice the number of records, so three records display as 今日打卡6次.
            tv_number.setText("今日打卡" + list.size() * 2 + "次");
        }

        @Override
        public void onFails(String msg) {
            hideProgress();
            ToastUtil.showShort(msg);
        }
    };

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        // Only iv_left is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
