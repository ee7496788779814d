/*
 * Shows four order lists as pages of a NoScrollViewPager that changes page only through the tab
 * rows. The tabs set `position`, the selected tab index. The filter button opens
 * CustomBelowPopupView with that index and the last time range received in an ORDER_TIME
 * TimeEvent. The search button posts an ORDER_KEYWORD TimeEvent carrying the index and the current
 * search text, so each list fragment can decide whether the event is meant for it. A red dot on
 * the second tab is shown while the ORDER_OFF list cached in SpUtil is non-empty. It is rechecked
 * on resume and on UpdateDotEvent type 1.
 */
package com.constructor.downcc.ui.fragment;

import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseFragment;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.response.OrderBean;
import com.constructor.downcc.eventbus.TimeEvent;
import com.constructor.downcc.eventbus.UpdateDotEvent;
import com.constructor.downcc.ui.adapter.MyViewPagerAdapter;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.widget.NoScrollViewPager;
import com.constructor.downcc.widget.pop.CustomBelowPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class OrderFragment extends BaseFragment {
    protected static final String TAG = OrderFragment.class.getSimpleName();


    CheckedTextView tvTitle1;
    CheckedTextView tvTitle2;
    CheckedTextView tvTitle3;
    CheckedTextView tvTitle4;
    NoScrollViewPager viewPager;
    TextView tvDot2;

    TextView tv_shaixuan;
    EditText et_search;
    TextView tv_search;

    LinearLayout ll_root;
    private CustomBelowPopupView popupView;
    /**
     * Selected tab index, 0 to 3, matching the order of fragmentList. It is null until initData
     * sets it to 0, and onSelect updates it. It is passed to the popup and to keyword events so
     * receivers can tell which tab the action came from.
     */
    private Integer position;
    /**
     * Last time range taken from an ORDER_TIME event. It is handed back to the popup so the filter
     * reopens with the previous range, and it stays null until the first such event arrives.
     */
    private String timeStart;
    private String timeEnd;
    /**
     * Trimmed search text kept by the TextWatcher. It stays null until the field is first edited,
     * and is posted unchanged when the search button is tapped.
     */
    private String keyWord;


    /**
     * The list order decides the pager index: onSelect(1) shows the second fragment added in
     * initData, and so on.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private OrderAllFragment orderAllFragment = new OrderAllFragment();
    private OrderDaiShangChuanFragment orderDaiShangChuanFragment = new OrderDaiShangChuanFragment();
    private OrderDaiChuLiFragment orderDaiChuLiFragment = new OrderDaiChuLiFragment();
    private OrderYiWanChengFragment orderYiWanChengFragment = new OrderYiWanChengFragment();


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(TimeEvent event) {
        MyLog.i(TAG, "接收事件: " + event);
        switch (event.getType()) {
            // Only the time range is stored here. The ORDER_KEYWORD events this fragment posts
            // itself also arrive and fall through to default.
            case Constant.ORDER_TIME:
                //时间
                if (event.getPosition() >= 0 && event.getPosition() <= 3) {
                    timeStart = event.getTimeStart();
                    timeEnd = event.getTimeEnd();
                }
                break;
            default:
                break;
        }


    }


    public void initData() {
        MyLog.i(TAG, "加载了:initData() ");
        // The registration lasts until onDestroy, so time events are tracked even while this
        // fragment's view is off screen.
        registerEventBus(this);
        position = 0;
        fragmentList.add(orderAllFragment);
        fragmentList.add(orderDaiShangChuanFragment);

        fragmentList.add(orderDaiChuLiFragment);
        fragmentList.add(orderYiWanChengFragment);

        // The child fragment manager makes the four pages children of this fragment rather than of
        // the activity.
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), fragmentList));

        tvTitle1.setSelected(true);
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing only records the text; no search runs until tv_search is tapped.
                keyWord = s.toString().trim();

            }
        });

    }


    public void loadData() {

        MyLog.i(TAG, "加载了:loadData() ");


    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                onSelect(0);
                break;
            case R.id.rl_2:
                onSelect(1);
                break;
            case R.id.rl_3:
                onSelect(2);
                break;
            case R.id.rl_4:
                onSelect(3);
                break;
            case R.id.tv_shaixuan:
                // A new popup is built on every tap, so it always opens with the current tab index
                // and the stored time range.
                popupView = (CustomBelowPopupView) new XPopup.Builder(getContext())
                        .atView(ll_root)
                        .autoOpenSoftInput(true).setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow() {
                            }


                            @Override
                            public void onDismiss() {

                            }
                        })
                        .asCustom(new CustomBelowPopupView(getContext(), position, timeStart, timeEnd));
                popupView.show();
                break;
            case R.id.tv_search:
                // Only list fragments whose own index matches `position` react. For example, on
                // tab 3 OrderYiWanChengFragment sets the driver name to keyWord and reloads from
                // page 1.
                EventBus.getDefault().post(new TimeEvent(Constant.ORDER_KEYWORD, position, null, null, keyWord));
                break;
        }
    }

    /**
     * 条件
     * 0  0 -3全部 -- 时间搜索 关键字搜索
     * 1 未上传装车单 关键字搜索
     * 2 已出发 关键字搜索
     * 3 已完单 -- 时间搜索 关键字搜索
     */
    private void onSelect(int index) {
        // The page, the checked title and `position` are changed together so the highlighted tab
        // always matches the visible page.
        viewPager.setCurrentItem(index);
        tvTitle1.setSelected(index == 0);
        tvTitle2.setSelected(index == 1);
        tvTitle3.setSelected(index == 2);
        tvTitle4.setSelected(index == 3);
        position = index;

    }

    @Override
    public void onResume() {
        super.onResume();
        // The cached list can change while this fragment is off screen, so the dot is recomputed
        // each time it returns.
        checkUnRead();
    }

    private void checkUnRead() {
        // The dot is hidden first so it reflects only the current cache. If reading the cache
        // throws, it stays hidden.
        tvDot2.setVisibility(View.GONE);
        try {
            List<OrderBean> listOff = SpUtil.getDataList(Constant.ORDER_OFF, OrderBean.class);
            //查看有无未阅读
            if (listOff.size() > 0) {
                tvDot2.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRedDot(UpdateDotEvent event) {
        //1 刷新红点
        if (event.getType() == 1) {
            checkUnRead();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);

    }


}
