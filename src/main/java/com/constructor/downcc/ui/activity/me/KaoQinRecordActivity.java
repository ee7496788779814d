/*
 * Shows one day's attendance for the logged-in user, with the day picked on a single-select month
 * calendar. The activity has no base presenter: it builds a KaoQinPresenter itself and attaches
 * the anonymous iKaoQinView, so replies reach that field's callbacks rather than the activity.
 * Each date change shows progress and queries that date; the reply replaces the list and the
 * count.
 */
package com.constructor.downcc.ui.activity.me;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.response.KaoQinEntity;
import com.constructor.downcc.ui.activity.home.presenter.KaoQinPresenter;
import com.constructor.downcc.ui.activity.home.view.IKaoQinView;
import com.constructor.downcc.ui.adapter.KaoQinRecordAdapter;
import com.constructor.downcc.util.ToastUtil;
import com.necer.calendar.MonthCalendar;
import com.necer.enumeration.SelectedModel;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 考勤记录: the attendance records of the date picked on the month calendar.
 */
public class KaoQinRecordActivity extends BaseActivity {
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

    private final List<KaoQinEntity> list = new ArrayList<>();
    private KaoQinRecordAdapter adapter;
    /**
     * Created and attached in initView, since createPresenter returns null.
     */
    private KaoQinPresenter kaoQinPresenter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_kaoqin_record;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        tv_title.setText("考勤记录");
        // The name stays blank when there is no login data.
        if (loginEntity != null && loginEntity.getData() != null) {
            tv_name.setText(loginEntity.getData().getName());
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new KaoQinRecordAdapter(this, list);
        recyclerView.setAdapter(adapter);
        kaoQinPresenter = new KaoQinPresenter();
        // onCreate and attachView both run before the calendar listener is set, so no date can be
        // queried before the view is attached.
        kaoQinPresenter.onCreate();
        kaoQinPresenter.attachView(iKaoQinView);
        // Single selection means each change names exactly one date, which is the only key the
        // query takes.
        monthCalendar.setSelectedMode(SelectedModel.SINGLE_SELECTED);
        monthCalendar.setOnCalendarChangedListener((baseCalendar, year, month, localDate) -> {
            // The date's toString text is both shown and sent, so the header always matches what
            // was queried.
            tv_time.setText(localDate.toString());
            showProgress("");
            kaoQinPresenter.getAttendInfo(localDate.toString());
        });
    }

    /**
     * A field initializer runs when the activity is constructed, before initView, so this is
     * non-null when it is attached.
     */
    IKaoQinView iKaoQinView = new IKaoQinView() {
        @Override
        public void onSuccess(List<KaoQinEntity> data) {
            hideProgress();
            list.clear();
            if (data != null) {
                list.addAll(data);
            }
            adapter.notifyDataSetChanged();
            // Three records give "考勤3次"; a null reply gives a count of zero.
            tv_number.setText("考勤" + list.size() + "次");
        }

        @Override
        public void onAddSuccess(CommonResponse data) {
        }

        @Override
        public void onFails(String msg) {
            // On failure the list is left as it was.
            hideProgress();
            ToastUtil.showShort(msg);
        }
    };

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }
}
