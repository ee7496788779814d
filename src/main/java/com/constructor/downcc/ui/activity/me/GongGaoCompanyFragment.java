/*
 * Lists the company's announcements one page at a time in a pull-to-refresh list. initData sets up
 * the state view, the GongGaoPresenter and the RecyclerView, and it must run before loadData,
 * which uses the presenter. loadData requests the current page and hands results to iGongGaoView.
 * That callback merges them into the list shared with the adapter and updates the refresh layout
 * and state view. The inherited page counter ties it together: refresh resets it to 1, load-more
 * raises it, and a failed later page lowers it again.
 */
package com.constructor.downcc.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseFragment;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.response.GongGaoBean;
import com.constructor.downcc.ui.adapter.GongGaoAdapter;
import com.constructor.downcc.ui.presenter.GongGaoPresenter;
import com.constructor.downcc.ui.view.IGongGaoView;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.ToastUtil;
import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class GongGaoCompanyFragment extends BaseFragment {
    protected static final String TAG = GongGaoCompanyFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    /**
     * Switches frameLayout between the list, the empty page and the network-error page with its
     * retry button.
     */
    protected StateView mStateView;

    /**
     * Holds every loaded page in order; the adapter reads this same list, so each change here is
     * followed by a notify call.
     */
    private ArrayList<GongGaoBean> list = new ArrayList<>();
    private GongGaoAdapter adapter;

    private GongGaoPresenter gongGaoPresenter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_gonggao;
    }

    //初始化需要数据用Api
    @Override
    public void initData() {
        MyLog.i(TAG, "加载了: initData()");
        mStateView = StateView.inject(frameLayout);
        mStateView.setEmptyResource(R.layout.page_empty);
        mStateView.setRetryResource(R.layout.page_net_error);
        // Retry reloads whatever page the counter currently holds.
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });

        // The presenter is made here rather than through createPresenter, which returns null.
        gongGaoPresenter = new GongGaoPresenter();
        gongGaoPresenter.onCreate();
        initRecyclerView();
    }

    @Override
    protected void loadData() {
        MyLog.i(TAG, "加载了: loadData()");
        // The platform type sent with the request is the same value given to GongGaoAdapter below.
        gongGaoPresenter.getAnnouncement(page,platformType());
        // The callback is attached again on every load, after the request is issued.
        gongGaoPresenter.attachView(iGongGaoView);

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        adapter = new GongGaoAdapter(getActivity(), list,platformType());
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Despite the listener's name, a tap on item i opens CommonWebViewActivity with that
        // item's link and type 6; i must be a valid index into list.
        adapter.setOnItemDeleteClickListener(new GongGaoAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                startActivity(new Intent(getActivity(), CommonWebViewActivity.class).putExtra("link",list.get(i).getLink()).putExtra("type",6));
            }

        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes onSuccess clear the list before adding results.
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The counter moves forward before the request; onFails moves it back if that page
                // fails.
                page++;
                loadData();
            }
        });


    }


    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * 2: the company's announcements; GongGaoSystemFragment lists the system's (1).
     */
    protected int platformType() {
        return 2;
    }

    IGongGaoView iGongGaoView = new IGongGaoView() {
        @Override
        public void onSuccess(List<GongGaoBean> data) {
            hideProgress();
            refreshLayout.finishRefresh();
            // The first page replaces the list contents; later pages are appended.
            if (page == 1) {
                list.clear();
                // With null data the list is still cleared and the adapter notified below, but the
                // state view and load-more setting stay as they were.
                if (data != null) {
                    // An empty first page shows the empty layout and turns load-more off; the
                    // adapter is notified here because of the early return.
                    if (CommonUtils.isEmpty(data)) {
                        adapter.notifyDataSetChanged();
                        mStateView.showEmpty();
                        refreshLayout.setEnableLoadMore(false);
                        return;
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                        // A page shorter than PAGESIZE is taken as the last one; with a page size
                        // of 10, a first page of 7 items ends load-more at once.
                        if (data.size() < Constant.PAGESIZE)
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        list.addAll(data);
                        mStateView.showContent();
                    }
                }
            } else {
                // For later pages, null data counts as a full page: load-more just finishes and
                // nothing is added.
                if (data != null && data.size() < Constant.PAGESIZE)
                    refreshLayout.finishLoadMoreWithNoMoreData();
                else
                    refreshLayout.finishLoadMore();
                if (data != null)
                    list.addAll(data);
                mStateView.showContent();
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFails(String msg) {
            // Both refresh and load-more are finished, since the failure does not say which one
            // started the request.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            hideProgress();
            ToastUtil.showShort(msg);
            // A failed later page is asked for again by the next load-more.
            if (page > 1) {
                page--;
            }
            // The error page with retry only replaces the list when nothing is loaded; otherwise
            // the items stay and only the toast reports the failure.
            if (CommonUtils.isEmpty(list)) {
                mStateView.showRetry();
            }
        }
    };

}
