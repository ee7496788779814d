package com.constructor.downcc.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseFragment;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.response.OrderBean;
import com.constructor.downcc.eventbus.TimeEvent;
import com.constructor.downcc.ui.activity.order.OrderDetailActivity;
import com.constructor.downcc.ui.adapter.OrderAdapter;
import com.constructor.downcc.util.SpUtil;
import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;

/**
 * 待上传: the orders kept on the device (ORDER_OFF) until they are uploaded, filtered by the
 * driver keyword of the search (tab 1). A row opens OrderDetailActivity in mode "2" with the
 * list and its position, where the order is uploaded.
 */
public class OrderDaiShangChuanFragment extends BaseFragment {
    private static final int POSITION = 1;

    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    FrameLayout frameLayout;

    private StateView mStateView;
    private OrderAdapter adapter;
    private final ArrayList<OrderBean> list = new ArrayList<>();
    private String keyWord;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order_item;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        registerEventBus(this);
        mStateView = StateView.inject(frameLayout);
        mStateView.setEmptyResource(R.layout.page_empty);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new OrderAdapter(getActivity(), list, Constant.ORDER_OFF);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemDeleteClickListener(new OrderAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(String action, int position) {
                if ("item".equals(action)) {
                    startActivity(new Intent(getActivity(), OrderDetailActivity.class)
                            .putExtra("isOff", "2")
                            .putExtra("list", new ArrayList<>(list))
                            .putExtra("position", position));
                }
            }
        });
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(layout -> showKept());
    }

    /**
     * Each time the list is seen (again after an upload or a drop in the detail screen) it is
     * read anew.
     */
    @Override
    public void onFragmentResume() {
        showKept();
    }

    private void showKept() {
        list.clear();
        for (OrderBean order : SpUtil.getDataList(Constant.ORDER_OFF, OrderBean.class)) {
            if (TextUtils.isEmpty(keyWord) || (order.getReceiveDriverName() != null && order.getReceiveDriverName().contains(keyWord))) {
                list.add(order);
            }
        }
        refreshLayout.finishRefresh();
        adapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            mStateView.showEmpty();
        } else {
            mStateView.showContent();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(TimeEvent event) {
        if (Constant.ORDER_KEYWORD.equals(event.getType()) && event.getPosition() != null && event.getPosition() == POSITION) {
            keyWord = event.getKeyWord();
            showKept();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }
}
