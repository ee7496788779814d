/*
 * Shows a paged order list in a RecyclerView with pull-to-refresh and load-more, and lets the user
 * open an order or settle its exception through a dialog. Each load goes through loadData, which
 * waits a fixed delay, asks OrderPresenter for the page described by the shared request, and gets
 * results back through the iOrderView callbacks. Filter changes come in as TimeEvent posts on the
 * main thread and also reload from page 1. initData registers for events and builds the request,
 * presenter and adapter that every later path uses.
 */
package com.constructor.downcc.ui.fragment;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseFragment;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.OrderRequest;
import com.constructor.downcc.entity.response.OrderBean;
import com.constructor.downcc.eventbus.TimeEvent;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.order.OrderDetailActivity;
import com.constructor.downcc.ui.activity.order.presenter.OrderPresenter;
import com.constructor.downcc.ui.activity.order.view.IOrderView;
import com.constructor.downcc.ui.adapter.OrderAdapter;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.util.UIUtils;
import com.constructor.downcc.widget.dialog.YiChangDialog;
import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;


import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：订单管理相关fragment
 */
public class OrderAllFragment extends BaseFragment {
    /**
     * EventBus事件接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(TimeEvent event) {
        MyLog.i(TAG, "接收事件: " + event);
        switch (event.getType()) {
            case Constant.ORDER_TIME: {
                // A null or 0 position selects this list; events with any other position, such as
                // 2, leave it untouched.
                if (event.getPosition() == null || event.getPosition() == 0) {
                    request.setBeginDate(event.getTimeStart());
                    request.setEndDate(event.getTimeEnd());
                    // Filter changes restart at page 1 so that onSuccess replaces the rows instead
                    // of appending to them.
                    page = 1;
                    request.setPage(page);
                    loadData();
                }
            }
            break;
            case Constant.ORDER_KEYWORD: {
                if (event.getPosition() == null || event.getPosition() == 0) {
                    // Only the driver name changes here, so any date range already set on the
                    // request stays in force.
                    request.setDriverName(event.getKeyWord());
                    page = 1;
                    request.setPage(page);
                    loadData();
                }
            }
            break;
            case Constant.ORDER_PROGRAM: {
                // There is no position check, so every subscriber reloads; null times from
                // onExceptionSuccess clear the date range.
                request.setBeginDate(event.getTimeStart());
                request.setEndDate(event.getTimeEnd());
                page = 1;
                request.setPage(page);
                loadData();
            }
        }
    }

    private OrderPresenter orderPresenter;
    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    FrameLayout frameLayout;

    protected StateView mStateView;
    protected static final String TAG = OrderAllFragment.class.getSimpleName();
    /**
     * Rows shown by the adapter; they are cleared and refilled in place and never reassigned, and
     * each change is followed by notifyDataSetChanged.
     */
    private ArrayList<OrderBean> list = new ArrayList<>();
    /**
     * Created in initData; it carries page, page size, dates and driver name across refresh,
     * load-more and event handling.
     */
    private OrderRequest request;
    private OrderAdapter adapter;
    /**
     * orderId is set from the tapped row, and remark from the dialog, before exceptionDispose is
     * called.
     */
    private String orderId, remark;
    private int completeStatus;
    /**
     * 逻辑实现通过接口回调
     */
    IOrderView iOrderView = new IOrderView() {
        @Override
        public void onSuccess(List<OrderBean> list) {
            hideProgress();
            refreshLayout.finishRefresh();
            // Page 1 replaces the list and any other page appends. An empty first page is told to
            // the adapter before the empty view covers the list.
            if (request.getPage() == 1) {
                OrderAllFragment.this.list.clear();
                // A null first page clears the rows but leaves the empty view and load-more state
                // as they were.
                if (list != null) {
                    if (CommonUtils.isEmpty(list)) {
                        mStateView.showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        // A short page is the last one: 7 rows with a page size of 10 marks no
                        // more data.
                        if (list.size() < Constant.PAGESIZE) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                        OrderAllFragment.this.list.addAll(list);
                        mStateView.showContent();
                    }
                }
            } else {
                // page catches up with the requested page only here, once that page has arrived.
                page = request.getPage();
                // A null later page counts as "more may follow": finishLoadMore is called and
                // nothing is appended.
                if (list != null && list.size() < Constant.PAGESIZE) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (list != null) {
                    OrderAllFragment.this.list.addAll(list);
                }
                mStateView.showContent();
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFails(String message) {
            hideProgress();
            ToastUtil.showShort(message);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Here list is the fragment's field, so a failed load-more keeps the loaded rows and
            // only an empty list shows the retry view.
            if (CommonUtils.isEmpty(list)) {
                mStateView.showRetry();
            }
        }

        @Override
        public void onDetailSuccess(OrderBean orderBean) {
        }

        @Override
        public void onDepartureUploadSuccess(CommonResponse response) {
        }

        @Override
        public void onExceptionSuccess(CommonResponse response) {
            hideProgress();
            // The request's page and dates are reset, then an ORDER_PROGRAM event with null times
            // makes setRefresh reload page 1 in every registered list.
            page=1;
            request.setPage(page);
            request.setBeginDate(null);
            request.setEndDate(null);
            EventBus.getDefault().post(new TimeEvent(Constant.ORDER_PROGRAM,null,null,null,null));
        }

        @Override
        public void onFails(ExceptionHandle.ResponseException responseException) {
        }
    };

    @Override
    public void initData() {
        MyLog.i(TAG, "加载了: initData()");
        // Registered before request exists, so a TimeEvent that arrived in that window would find
        // request still null.
        registerEventBus(this);
        MyLog.i(TAG, "注册");
        //显示布局
        mStateView = StateView.inject(frameLayout);
        //空布局
        mStateView.setEmptyResource(R.layout.page_empty);
        //重试布局
        mStateView.setRetryResource(R.layout.page_net_error);
        //重试点击事件
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                //重试可以复用加载数据fun,不需要另写fun
                loadData();
            }
        });
        //实例列表请求体
        request = new OrderRequest();
        request.setPage(page);
        //设置分页大小,固定为10
        request.setPageSize(Constant.PAGESIZE);
        //实例presenter
        orderPresenter = new OrderPresenter();
        orderPresenter.onCreate();
        //初始化recyclerView
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        MyLog.i(TAG, "加载了: loadData()");
        // The progress indicator shows at once; the request itself goes out after the
        // Constant.COUNT_TIME_REFRESH delay.
        showProgress("");
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                // The view is attached again on each call, just after the request is sent, so
                // results come back to iOrderView.
                orderPresenter.getOrder(request);
                orderPresenter.attachView(iOrderView);
            }
        }, Constant.COUNT_TIME_REFRESH);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null; this fragment builds its own OrderPresenter in initData instead.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order_item;
    }

    private void initRecyclerView() {
        // 设置线性布局
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        //实例adapter
        adapter =  new OrderAdapter(getActivity(),list,Constant.ORDER_ON);
        recyclerView.setAdapter(adapter);
        //加入动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        //item点击事件回调
        adapter.setOnItemDeleteClickListener(new OrderAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(String str, int i) {
                // The tapped row's id is kept before branching so that the dialog's confirm
                // callback can use it later.
                orderId = list.get(i).getId();
                switch (str) {
                    case "item": {
                        startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("id",list.get(i).getId()));
                    }
                    break;
                    case "dialog": {
                        // The dialog is given the row's exception type name and driver exception;
                        // confirming sends the chosen flag and reason.
                        new YiChangDialog(getActivity(),list.get(i).getExceptionTypeName(),list.get(i).getDriverException()) {
                            @Override
                            public void onPositive(YiChangDialog dialog, int flag, String reason) {
                                dismiss();
                                remark = reason;
                                completeStatus = flag;
                                // The loading view covers the list while exceptionDispose runs;
                                // the list comes back through the reload that onExceptionSuccess
                                // triggers.
                                mStateView.showLoading();
                                orderPresenter.exceptionDispose(completeStatus, orderId, remark);
                                orderPresenter.attachView(iOrderView);
                            }
                            @Override
                            public void onNegative(YiChangDialog dialog) {
                                dismiss();
                            }
                        }.show();
                    }
                    break;
                    case "refresh": {
                        // autoRefresh starts the pull-to-refresh animation, which in turn calls
                        // onRefresh below.
                        refreshLayout.autoRefresh();
                    }
                }}
        });
        //下拉刷新和加载更多监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                request.setPage(page);
                // A pull refresh drops the date range but keeps any driver-name filter.
                request.setBeginDate(null);
                request.setEndDate(null);
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The next page is asked for; page moves on to it only once it has arrived, so a
                // failed load asks for the same page again.
                request.setPage(page + 1);
                loadData();
            }
        });
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initData so that a destroyed fragment no longer gets
        // TimeEvents.
        unregisterEventBus(this);
        MyLog.i(TAG,"取消注册");
    }
}
