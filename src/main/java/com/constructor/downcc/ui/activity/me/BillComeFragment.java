/*
 * Shows a pull-to-refresh, paged list of bill entries of kind 1, which BillActivity places under
 * its first tab. initData injects a state view into frameLayout, creates the presenter and sets up
 * the list and its listeners. loadData requests the current page and attaches iBillView, and that
 * callback merges the results into list. The adapter displays that same list instance directly.
 * page is an inherited field: refresh sets it to 1, load-more raises it by one, and a failed later
 * page lowers it again.
 */
package com.constructor.downcc.ui.activity.me;

import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseFragment;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.response.BillBean;
import com.constructor.downcc.ui.adapter.BillAdapter;
import com.constructor.downcc.ui.presenter.BillPresenter;
import com.constructor.downcc.ui.view.IBillView;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.ToastUtil;
import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class BillComeFragment extends BaseFragment {


    protected static final String TAG = BillComeFragment.class.getSimpleName();
    private BillPresenter billPresenter;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private BillAdapter adapter;
    protected StateView mStateView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    private ArrayList<BillBean> list = new ArrayList<>();

    @Override
    public void initData() {
        MyLog.i(TAG, "加载了: initData()");

        // The state view switches frameLayout between content, an empty page and a network-error
        // page; tapping retry reloads the current page.
        mStateView = StateView.inject(frameLayout);
        mStateView.setEmptyResource(R.layout.page_empty);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });

        billPresenter = new BillPresenter();
        billPresenter.onCreate();

        initRecyclerView();
    }

    @Override
    protected void loadData() {
        MyLog.i(TAG, "加载了: loadData()");
        showProgress("");
        // The second argument selects the bill kind; BillGoFragment passes 2 for its list.
        billPresenter.billingDetails(page, 1);
        billPresenter.attachView(iBillView);
    }


    IBillView iBillView = new IBillView() {
        @Override
        public void onSuccess(List<BillBean> entity) {
            hideProgress();
            refreshLayout.finishRefresh();
            // A first page replaces everything shown. An empty result shows the empty page and
            // turns load-more off. A result shorter than Constant.PAGESIZE marks the end, so no
            // further pages are requested. A null result only clears the list and leaves the state
            // view unchanged.
            if (page == 1) {
                list.clear();
                if (entity != null) {
                    if (CommonUtils.isEmpty(entity)) {
                        adapter.notifyDataSetChanged();
                        mStateView.showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                        return;
                    }
                    refreshLayout.setEnableLoadMore(true);
                    if (entity.size() < Constant.PAGESIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    list.addAll(entity);
                    mStateView.showContent();
                }
            } else {
                // On later pages a short result ends paging, while a full or null result keeps
                // load-more available.
                if (entity != null && entity.size() < Constant.PAGESIZE)
                    refreshLayout.finishLoadMoreWithNoMoreData();
                else
                    refreshLayout.finishLoadMore();
                if (entity != null)
                    list.addAll(entity);
                mStateView.showContent();
            }
            // The adapter holds the same list object, so this notify is what makes the additions
            // and clears above appear on screen.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFails(String msg) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            hideProgress();
            ToastUtil.showShort(msg);
            // A failed later page is asked for again by the next load-more.
            if (page > 1)
                page--;

            // The retry page appears only when nothing is on screen; a failed later page keeps the
            // rows already loaded.
            if (CommonUtils.isEmpty(list))
                mStateView.showRetry();
        }
    };


    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter receives this fragment's list instance, not a copy, so it is never replaced,
        // only cleared and refilled.
        adapter = new BillAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        // 设置增加或删除条目的动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        // Delete clicks are accepted and ignored.
        adapter.setOnItemDeleteClickListener(new BillAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int position) {

            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes onSuccess clear the old rows before adding fresh ones.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, page 2 becomes 3 and is requested; if that request fails, onFails
                // sets it back to 2.
                page++;
                loadData();
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_bill;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }
}
