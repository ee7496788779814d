/*
 * Shows the paged list of orders requested with status 3, using the shared OrderRequest as the
 * query. The request is built in initData. loadData shows progress and, after a delay, sends it
 * through OrderPresenter, with results arriving in iOrderView. Pull-to-refresh, load-more, retry
 * and TimeEvents all edit the request and then call loadData. onSuccess either replaces the list
 * (page 1) or appends to it (later pages), then notifies the adapter. The EventBus registration
 * made in initData is removed in onDestroy.
 */
package com.constructor.downcc.ui.fragment;

import android.content.Intent;
import android.support.annotation.NonNull;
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
import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


public class OrderYiWanChengFragment extends BaseFragment {
    protected static final String TAG = OrderYiWanChengFragment.class.getSimpleName();

    RecyclerView recyclerView;
    FrameLayout frameLayout;
    RefreshLayout refreshLayout;
    //状态View
    protected StateView mStateView;

    private OrderAdapter adapter;
    /**
     * One query object is reused for every load, so a date range or driver name stays applied
     * across pages and refreshes until something overwrites it.
     */
    private OrderRequest request;

    /**
     * The adapter holds this same list. It is only changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    private ArrayList<OrderBean> list = new ArrayList<>();

    //Presenter
    private OrderPresenter orderPresenter;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(TimeEvent event) {
        MyLog.i(TAG, "接收事件: " + event);
        switch (event.getType()) {
            case Constant.ORDER_TIME:
                //时间
                if (event.getPosition() == null) {
                    return;
                }
                // Only events from the fourth tab of OrderFragment apply to this list. Each one
                // resets to page 1 so the new filter starts from the top.
                if (event.getPosition() == 3) {
                    //刷新
                    request.setBeginDate(event.getTimeStart());
                    request.setEndDate(event.getTimeEnd());
                    page = 1;
                    request.setPage(page);
                    loadData();
                }

                break;
            case Constant.ORDER_KEYWORD:
                //关键字
                if (event.getPosition() == null) {
                    return;
                }
                if (event.getPosition() == 3) {
                    //刷新
                    request.setDriverName(event.getKeyWord());
                    page = 1;
                    request.setPage(page);
                    loadData();
                }
                break;
            // This branch has no position check, so every such event applies its dates to this
            // list.
            case Constant.ORDER_PROGRAM:
                //时间
                request.setBeginDate(event.getTimeStart());
                request.setEndDate(event.getTimeEnd());
                page = 1;
                request.setPage(page);
                loadData();
                break;
            default:
                break;
        }


    }

    public void initData() {
        MyLog.i(TAG, "加载了: initData()");
        registerEventBus(this);
        MyLog.i(TAG, "注册");
        // The state view wraps frameLayout and switches between content, the empty page and the
        // network-error page.
        mStateView = StateView.inject(frameLayout);
        mStateView.setEmptyResource(R.layout.page_empty);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry resends the request as it stands, including its current page and filters.
                loadData();
            }
        });
        request = new OrderRequest();
        // The request is built before initRecyclerView, whose listeners and iOrderView all read
        // and write it.
        request.setPage(page);
        request.setPageSize(Constant.PAGESIZE);
        request.setOrderStatus(3);
        orderPresenter = new OrderPresenter();
        // The presenter is created before any getOrder call. loadData attaches iOrderView to
        // receive the results.
        orderPresenter.onCreate();
        initRecyclerView();
    }

    protected void loadData() {
        MyLog.i(TAG, "加载了: loadData()");
        showProgress("");
        // The fetch runs after Constant.COUNT_TIME_REFRESH through UIUtils.postTaskDelay, while
        // the progress shown above stays up until iOrderView hides it.
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                orderPresenter.getOrder(request);
                orderPresenter.attachView(iOrderView);
            }
        }, Constant.COUNT_TIME_REFRESH);
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    private void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(mLinearLayoutManager);
        adapter = new OrderAdapter(getActivity(), list, Constant.ORDER_ON);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemDeleteClickListener(new OrderAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(String status, int pos) {
                switch (status) {
                    case "item":
                        // The position from the adapter indexes the shared list to get the id
                        // passed to OrderDetailActivity.
                        startActivity(new Intent(getActivity(), OrderDetailActivity.class).putExtra("id", list.get(pos).getId()));
                        break;
                    case "dialog":

                        break;
                }
            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh returns to page 1 and drops the date range, but keeps any driver name
                // set by a keyword search.
                page = 1;
                request.setPage(page);
                request.setBeginDate(null);
                request.setEndDate(null);
                loadData();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The next page is asked for; page moves on to it only once it has arrived.
                request.setPage(page + 1);

                // If this load fails, page is unchanged, so the next attempt asks for the same
                // page again. For example, after page 2 loaded, a failed request for page 3 is
                // followed by another request for page 3.
                loadData();
            }
        });


    }


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_order_item;
    }


    IOrderView iOrderView = new IOrderView() {
        @Override
        public void onSuccess(List<OrderBean> orderBeanList) {
            hideProgress();
            refreshLayout.finishRefresh();

            // Page 1 replaces the list. If orderBeanList is null, the list stays cleared and the
            // adapter is notified at the end without changing the state view.
            if (request.getPage() == 1) {
                list.clear();
                if (orderBeanList != null) {
                    if (CommonUtils.isEmpty(orderBeanList)) {
                        //页面加载为空
                        mStateView.showEmpty();
                        //刷新控件不能加载
                        refreshLayout.setEnableLoadMore(false);
                        adapter.notifyDataSetChanged();
                        return;
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    // A short first page means there is nothing more to fetch. For example, if
                    // PAGESIZE were 10, a first page of 7 rows ends paging at once.
                    if (orderBeanList.size() < Constant.PAGESIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    list.addAll(orderBeanList);
                    mStateView.showContent();
                }

            } else {
                // The requested page becomes the current one only after it arrives; this is the
                // counterpart of the load-more listener.
                page = request.getPage();
                // A null result is not treated as the end of data; it only finishes the load-more
                // animation.
                if (orderBeanList != null && orderBeanList.size() < Constant.PAGESIZE) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (orderBeanList != null) {
                    list.addAll(orderBeanList);
                }
                mStateView.showContent();
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFails(String error) {
            hideProgress();
            ToastUtil.showShort(error);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // The retry page replaces the list only when nothing is shown, so rows already loaded
            // stay visible after a failed refresh or load-more.
            if (CommonUtils.isEmpty(list)) {
                mStateView.showRetry();

            }
        }


        @Override
        public void onFails(ExceptionHandle.ResponseException e) {

        }

        @Override
        public void onDepartureUploadSuccess(CommonResponse commonResponse) {

        }

        @Override
        public void onExceptionSuccess(CommonResponse commonResponse) {

        }

        @Override
        public void onDetailSuccess(OrderBean orderBean) {

        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
        MyLog.i(TAG, "取消注册");
    }


}
