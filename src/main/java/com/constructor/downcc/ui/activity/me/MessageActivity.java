/*
 * Shows the user's messages in a RecyclerView with pull-to-refresh and load-more paging. Refresh
 * resets the inherited page counter to 1 and load-more increments it. Both then go through
 * initData, which asks MessagePresenter for that page. Replies arrive in the iMessageView
 * callback. That callback replaces or extends the shared list behind the adapter, closes the
 * refresh or load-more animation, and switches the StateView between content, empty and retry
 * pages.
 */
package com.constructor.downcc.ui.activity.me;

import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.response.MessageBean;
import com.constructor.downcc.ui.activity.home.presenter.MessagePresenter;
import com.constructor.downcc.ui.activity.home.view.IMessageView;
import com.constructor.downcc.ui.adapter.MessageAdapter;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.ToastUtil;
import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class MessageActivity extends BaseActivity  {
    @BindView(R.id.tv_right)
    TextView tv_right;
    @BindView(R.id.tv_title)
    TextView tv_title;
    //消息
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.mRefreshLayout)
    RefreshLayout refreshLayout;
    @BindView(R.id.fl_root)
    FrameLayout frameLayout;
    /**
     * Overlays loading, empty and retry pages on fl_root; retry re-runs initData with whatever
     * page is current.
     */
    protected StateView mStateView;
    //消息
    private MessageAdapter adapter;
    /**
     * The same list object is handed to MessageAdapter, so it is only ever cleared or filled in
     * place and then followed by notifyDataSetChanged.
     */
    private ArrayList<MessageBean> list = new ArrayList<>();
    private MessagePresenter messagePresenter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_message;
    }

    /**
     * The base presenter slot stays empty; this screen drives its own MessagePresenter, created in
     * initView.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        mStateView = StateView.inject(frameLayout);
        mStateView.setLoadingResource(R.layout.page_loading);
        mStateView.setEmptyResource(R.layout.page_empty);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                initData();
            }
        });
        tv_title.setText("消息列表");
        // Created before initRecyclerView, so the refresh and load-more listeners registered there
        // always find a presenter when they call initData.
        messagePresenter = new MessagePresenter();
        messagePresenter.onCreate();
        initRecyclerView();
    }

    @Override
    public void initData() {
        showProgress("");
        // page is the counter inherited from BaseActivity; refresh sets it to 1 and load-more
        // increments it before calling here.
        messagePresenter.getMessage(page);
        messagePresenter.attachView(iMessageView);
    }


    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MessageAdapter(this, list);
        recyclerView.setAdapter(adapter);

        //设置增加或删除条目的动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter.setOnItemDeleteClickListener(new MessageAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int p) {
            }
        });
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        //加载更多
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                initData();
            }
        });
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @OnClick({R.id.iv_left, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                ToastUtil.showShort("全部忽略");
                break;
        }
    }


    IMessageView iMessageView = new  IMessageView() {
        @Override
        public void onSuccess(List<MessageBean> body) {
            hideProgress();
            refreshLayout.finishRefresh();
            // Page 1 replaces the whole list; a null body leaves the list cleared and changes no
            // state page.
            if (page == 1) {
                //下拉刷新
                list.clear();
                if (body != null) {
                    if (CommonUtils.isEmpty(body)) {
                        //为空
                        adapter.notifyDataSetChanged();
                        mStateView.showEmpty();
                        return;
                    }
                    // A first page shorter than Constant.PAGESIZE means nothing further exists, so
                    // load-more is switched off.
                    if (body.size() < Constant.PAGESIZE) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    list.addAll(body);
                    mStateView.showContent();
                }
            } else {
                // Later pages append; a short page ends paging, while a null or full page just
                // stops the load-more spinner so the user can pull again.
                if (body != null && body.size() < Constant.PAGESIZE) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (body != null) {
                    list.addAll(body);
                }
                mStateView.showContent();
            }
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onFails(String message) {
            // Both spinners are stopped because the failing call may have come from either a
            // refresh or a load-more.
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            hideProgress();
            ToastUtil.showShort(message);
            // A failed later page is asked for again by the next load-more.
            if (page > 1) {
                page--;
            }
            //空界面
            if (CommonUtils.isEmpty(list)) {
                mStateView.showRetry();
            }
        }
    };
}
