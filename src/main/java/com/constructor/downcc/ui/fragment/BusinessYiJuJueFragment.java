/*
 * Loads the business records requested with isMe 1 and audit status 3 into a RecyclerView, page by
 * page, and switches that area between content, empty and retry pages. initData builds one
 * BusinessRequest and a BusinessPresenter. Retry, pull-to-refresh and load-more all call loadData,
 * which shows progress and, after a delay, sends the request and attaches iBusinessView. That
 * callback replaces or extends list, ends the matching indicator and notifies the adapter. The
 * page counter ties these steps together: refresh sets it to 1, load-more increments it, and a
 * failed later page decrements it.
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

import butterknife.BindView;

public class BusinessYiJuJueFragment extends BaseFragment {

    protected final static String TAG = BusinessYiJuJueFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Overlay placed in frameLayout during initData; it shows the list, the page_empty layout or
     * the page_net_error layout.
     */
    protected StateView mStateView;
    private BusinessAdapter adapter;
    /**
     * Accumulates rows across pages. Only a page-1 reply clears it, so a refresh keeps the old
     * rows visible until the new ones arrive.
     */
    private ArrayList<BusinessBean> list = new ArrayList<>();
    private BusinessPresenter businessPresenter;
    /**
     * A single request object kept for the fragment's life; only its page changes after initData,
     * and it is set just before each loadData.
     */
    private BusinessRequest request;

    @Override
    public void initData() {
        MyLog.i(TAG, "加载了: initData()");
        // Set up before anything else because both callbacks and retry use mStateView.
        mStateView = StateView.inject(frameLayout);
        mStateView.setEmptyResource(R.layout.page_empty);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Re-sends the request unchanged, so it asks for the page the counter currently
                // holds, which onFails has already lowered after a failed load-more.
                loadData();
            }
        });

        request = new BusinessRequest();
        request.setIsMe(1);
        request.setPage(page);
        request.setAuditStatus(3);
        request.setPageSize(Constant.PAGESIZE);

        // Started by hand because createPresenter returns null; the view is attached only once a
        // request goes out.
        businessPresenter = new BusinessPresenter();
        businessPresenter.onCreate();
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        MyLog.i(TAG, "加载了: loadData()");
        // Progress appears immediately, while the request waits Constant.COUNT_TIME_REFRESH; both
        // callbacks hide it.
        showProgress("");
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                // A list whose views are gone (the screen was left) asks nothing more.
                if (getView() == null) return;
                // The callback is attached on each load because onDestroyView sets it to null.
                businessPresenter.getBusiness(request);
                businessPresenter.attachView(iBusinessView);
            }
        }, Constant.COUNT_TIME_REFRESH);
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new BusinessAdapter(getActivity(), list, 1);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // The tap opens BusinessDetailActivity, not a delete, passing the row's id as the "id"
        // extra; position indexes list.
        adapter.setOnItemDeleteClickListener(new BusinessAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int position) {
                startActivity(new Intent(getActivity(), BusinessDetailActivity.class)
                        .putExtra("id", list.get(position).getId())
                );

            }
        });


        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Page 1 makes onSuccess clear list before it adds the reply.
                page = 1;
                request.setPage(page);
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Moves to the next page, e.g. 3 to 4; a failed call moves it back.
                page++;
                request.setPage(page);
                loadData();
            }
        });
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_business_my_item;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Decides whether to replace or append from the value of page when the reply arrives.
     */
    IBusinessView iBusinessView = new IBusinessView() {
        @Override
        public void onSuccess(List<BusinessBean> mList) {
            hideProgress();
            refreshLayout.finishRefresh();
            // The first page replaces the contents. An empty result shows the empty view, disables
            // load-more and tells the adapter of the cleared list before it returns.
            if (page == 1) {
                list.clear();//清空
                // On page 1 a null reply leaves list empty and the state view unchanged; only the
                // notify at the end runs.
                if (mList != null) {
                    if (CommonUtils.isEmpty(mList)) {
                        mStateView.showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    refreshLayout.setEnableLoadMore(true);
                    // Fewer than PAGESIZE rows on page 1 means no page 2, so the footer goes
                    // straight to no-more-data.
                    if (mList.size() < Constant.PAGESIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    list.addAll(mList);
                    mStateView.showContent();
                }
            } else {
                // A short later page closes load-more. A full page or a null reply just ends it,
                // so the user can pull for more.
                if (mList != null && mList.size() < Constant.PAGESIZE) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (mList != null) {
                    // Appending keeps the earlier rows at their positions.
                    list.addAll(mList);
                }
                mStateView.showContent();
            }
            // Every path reaches this except an empty first page, which already notified and
            // returned.
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onDetailSuccess(BusinessBean businessBean) {

        }

        // Ends both indicators because either a refresh or a load-more may have started the call.
        // The retry view replaces only an empty list, so rows already shown stay. A failed
        // load-more gives its page back, so the next one asks for it again.
        @Override
        public void onFails(String msg) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            hideProgress();
            ToastUtil.showShort(msg);
            if (CommonUtils.isEmpty(list)) {
                mStateView.showRetry();
            }
            if (page > 1) {
                // E.g. page 4 fails: page and request return to 3, and the next load-more asks for
                // 4 again.
                page--;
                request.setPage(page);
            }
        }
    };

    @Override
    public void onDestroyView() {
        // A reply that comes after the views are gone is dropped.
        businessPresenter.attachView(null);
        super.onDestroyView();
    }
}
