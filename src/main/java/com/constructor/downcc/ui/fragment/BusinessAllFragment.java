/*
 * Shows the current user's business entries (isMe 1, no audit filter) in a paged list with
 * pull-to-refresh and load-more. initData builds the empty and retry views, the reusable request
 * and the presenter, then wires the list. Pull-to-refresh, load-more, the retry button and a
 * matching BusinessEvent all go through loadData. loadData shows a progress view and, after a
 * delay, sends the request and attaches iBusinessView. On page 1 iBusinessView replaces the rows;
 * on later pages it appends them. On failure it moves the page counter back one. The inherited
 * page field and the single request object are the shared state; only the request's page number
 * changes between calls.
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
import com.constructor.downcc.entity.request.BusinessRequest;
import com.constructor.downcc.entity.response.BusinessBean;
import com.constructor.downcc.eventbus.BusinessEvent;
import com.constructor.downcc.ui.activity.business.BusinessDetailActivity;
import com.constructor.downcc.ui.activity.business.presenter.BusinessPresenter;
import com.constructor.downcc.ui.activity.business.view.IBusinessView;
import com.constructor.downcc.ui.adapter.BusinessAdapter;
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

import butterknife.BindView;

/**
 * 我的商情
 */
public class BusinessAllFragment extends BaseFragment {

    protected static final String TAG = BusinessAllFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    protected StateView mStateView;

    /**
     * The adapter is built on this same instance. Rows are therefore cleared and appended in place
     * and never replaced, and each change is followed by a notify call.
     */
    private ArrayList<BusinessBean> list = new ArrayList<>();
    private BusinessPresenter businessPresenter;
    private BusinessAdapter adapter;
    private BusinessRequest request;


    /**
     * Delivered on the main thread. Only the BUSINESSEVENT type restarts from page 1; any other
     * BusinessEvent type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(BusinessEvent event) {
        if (Constant.BUSINESSEVENT.equals(event.getType())) {
            page = 1;
            request.setPage(page);
            loadData();
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_business_my_item;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No base presenter is used here; BusinessPresenter is created and started by hand in
        // initData.
        return null;
    }

    @Override
    public void initData() {
        MyLog.i(TAG, "加载了: initData()");
        // Paired with unregisterEventBus in onDestroy, so events reach this fragment from initData
        // until it is destroyed.
        registerEventBus(this);
        MyLog.i(TAG, "注册");
        mStateView = StateView.inject(frameLayout);
        //根布局
        mStateView.setEmptyResource(R.layout.page_empty);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {

                loadData();
            }
        });
        // onSuccess takes a page shorter than this page size for the last page.
        request = new BusinessRequest();
        request.setIsMe(1);
        request.setPage(page);
        request.setPageSize(Constant.PAGESIZE);
        businessPresenter = new BusinessPresenter();
        businessPresenter.onCreate();
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        MyLog.i(TAG, "加载了: loadData()");
        showProgress("");
        // The progress view shows at once, but the request only goes out after
        // Constant.COUNT_TIME_REFRESH.
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                // A list whose views are gone (the screen was left) asks nothing more.
                if (getView() == null) return;
                businessPresenter.getBusiness(request);
                // The view is attached right after the request is started. onDestroyView sets it
                // back to null.
                businessPresenter.attachView(iBusinessView);
            }
        }, Constant.COUNT_TIME_REFRESH);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The adapter shares this fragment's list, so row index i in a click matches list.get(i).
        adapter = new BusinessAdapter(getActivity(), list, 1);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter.setOnItemDeleteClickListener(new BusinessAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {


                // 跳转到商情详情
                startActivity(new Intent(getActivity(), BusinessDetailActivity.class).putExtra("id", list.get(i).getId()));

            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh restarts at page 1, which onSuccess treats as a full replace.
                page = 1;
                request.setPage(page);
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request is sent. onFails steps it back if the
                // load fails.
                page++;
                request.setPage(page);
                loadData();


            }
        });
    }


    IBusinessView iBusinessView = new IBusinessView() {
        @Override
        public void onSuccess(List<BusinessBean> list) {
            hideProgress();

            // The refresh indicator is closed on every success, including load-more replies.
            refreshLayout.finishRefresh();
            if (page == 1) {
                BusinessAllFragment.this.list.clear();
                if (list != null) {
                    // An empty first page shows the empty layout and turns off load-more. The
                    // adapter is told of the cleared list before it returns.
                    if (CommonUtils.isEmpty(list)) {
                        mStateView.showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    refreshLayout.setEnableLoadMore(true);
                    // With a PAGESIZE of 10, a first page of 7 rows shows the no-more-data footer.
                    // A page of exactly 10 leaves load-more open.
                    if (list.size() < Constant.PAGESIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    // 实际加载数据
                    BusinessAllFragment.this.list.addAll(list);

                    mStateView.showContent();
                }
            } else {
                // On later pages an empty reply (size 0) ends paging. A null reply only closes the
                // load-more spinner, leaves paging open and adds nothing.
                if (list != null && list.size() < Constant.PAGESIZE) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (list != null) {
                    BusinessAllFragment.this.list.addAll(list);
                }
                mStateView.showContent();
            }

            // A null first page still reaches this point: the rows are cleared and redrawn, and
            // the state view keeps whatever it showed before.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFails(String msg) {
            hideProgress();

            ToastUtil.showShort(msg);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            // Here list is the fragment's row list. The retry layout replaces the screen only when
            // no rows are loaded; otherwise the toast alone reports the failure and the loaded
            // rows stay.
            if (CommonUtils.isEmpty(list)) {
                mStateView.showRetry();
            }
            // A failed load-more gives its page back, so the next one asks for it again.
            if (page > 1) {
                page--;
                request.setPage(page);
            }
        }

        @Override
        public void onDetailSuccess(BusinessBean entity) {

        }
    };


    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
        MyLog.i(TAG, "取消注册");
    }

    @Override
    public void onDestroyView() {
        // A reply that comes after the views are gone is dropped.
        businessPresenter.attachView(null);
        super.onDestroyView();
    }
}
