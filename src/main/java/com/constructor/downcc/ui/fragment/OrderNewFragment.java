/*
 * Holds two pages: order lists (OrderFragment) and handmade orders (HandMadeOrderFragment),
 * switched by the two tab rows. A red dot on each tab shows pending items. The first dot uses the
 * ORDER_OFF list cached in SpUtil, the second uses the list from HandMadeOrderCacheManager. Both
 * dots are recomputed on resume and whenever an UpdateDotEvent of type 1 arrives while the view
 * exists.
 */
package com.constructor.downcc.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseFragment;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.request.HandmadeOrder;
import com.constructor.downcc.entity.response.OrderBean;
import com.constructor.downcc.eventbus.UpdateDotEvent;
import com.constructor.downcc.ui.activity.order.HandMadeOrderCacheManager;
import com.constructor.downcc.ui.adapter.MyViewPagerAdapter;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class OrderNewFragment extends BaseFragment {
    protected static final String TAG = OrderNewFragment.class.getSimpleName();


    CheckedTextView tvTitle1;
    CheckedTextView tvTitle2;
    TextView tvDot1;
    TextView tvDot2;

    NoScrollViewPager viewPager;
    TextView tv_fabu;

    /**
     * Index 0 is the order page and index 1 the handmade page, matching the rl_1 and rl_2 cases in
     * onViewClicked.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private OrderFragment orderFragment = new OrderFragment();
    private HandMadeOrderFragment handMadeOrderFragment = new HandMadeOrderFragment();


    protected void loadData() {

        MyLog.i(TAG, "加载了: loadData()");

    }

    public void initData() {
        MyLog.i(TAG, "加载了: initData()");
        fragmentList.add(orderFragment);
        fragmentList.add(handMadeOrderFragment);
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), fragmentList));
        tvTitle1.setSelected(true);
        // The publish button is kept hidden on this screen.
        tv_fabu.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkUnRead();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registration follows the view lifecycle, from here to onDestroyView, so dot events only
        // reach checkUnRead while the dot views exist.
        registerEventBus(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unregisterEventBus(this);
    }

    private void checkUnRead() {
        // Both dots are reset first, so each shows only if its current source is non-empty. A
        // source that fails to load leaves its dot hidden.
        tvDot1.setVisibility(View.GONE);
        tvDot2.setVisibility(View.GONE);
        try {
            List<OrderBean> listOff = SpUtil.getDataList(Constant.ORDER_OFF, OrderBean.class);
            //查看订单未阅读
            if (listOff.size() > 0) {
                tvDot1.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This is a separate try block, so a failure reading the handmade cache does not affect
        // the first dot, and the reverse.
        try {
            //查看手工订单缓存
            List<HandmadeOrder> list = new HandMadeOrderCacheManager(getContext()).getHandmadeOrderList(getContext());
            if (list.size() > 0) {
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
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_new_order;
    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The page and both title states are set together so the checked title always matches
            // the visible page.
            case R.id.rl_1:
                viewPager.setCurrentItem(0);
                tvTitle1.setSelected(true);
                tvTitle2.setSelected(false);
                break;
            case R.id.rl_2:
                viewPager.setCurrentItem(1);
                tvTitle1.setSelected(false);
                tvTitle2.setSelected(true);
                break;

        }
    }


}
