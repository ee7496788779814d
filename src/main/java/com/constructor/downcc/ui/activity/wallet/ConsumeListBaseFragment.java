/*
 * One page of the account's transaction history, paged through ShareAccountPresenter and shown
 * with ConsumeListAdapter inside a refresh/load-more layout and a StateView for empty and error
 * states. A single ShareAccountInfoParam request carries the account id and operate filter from
 * the arguments. The page number, the date range and the page index are changed in place before
 * every fetch. The inherited page counter is shared by pull-to-refresh, load-more, TimeEvent
 * handling and the reply handlers, and page 1 means "replace the list" rather than "append".
 * TimeEvents are received over EventBus only while the fragment is resumed.
 */
package com.constructor.downcc.ui.activity.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseFragment;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.shareaccount.BankCard;
import com.constructor.downcc.entity.shareaccount.ShareAccount;
import com.constructor.downcc.entity.shareaccount.ShareAccountInfo;
import com.constructor.downcc.entity.shareaccount.ShareAccountInfoParam;
import com.constructor.downcc.eventbus.TimeEvent;
import com.constructor.downcc.ui.presenter.ShareAccountPresenter;
import com.constructor.downcc.ui.view.IShareAccountView;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.util.UIUtils;
import com.constructor.downcc.widget.pop.CustomBelowPopupView;
import com.github.nukc.stateview.StateView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupType;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 账户余额明细
 */

public class ConsumeListBaseFragment extends BaseFragment implements IShareAccountView {
    FrameLayout frameLayout;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView tvTime;
    View ll_root;
    protected StateView mStateView;
    private ShareAccountPresenter shareAccountPresenter;
    /**
     * Reused for every fetch; callers must set its page, and dates if needed, before getData,
     * because the delayed task reads it when it runs.
     */
    public ShareAccountInfoParam request = new ShareAccountInfoParam();
    private ConsumeListAdapter adapter;
    private ArrayList<ShareAccountInfo> list = new ArrayList<ShareAccountInfo>();
    /**
     * Set from the arguments in onCreate; compared with TimeEvent positions, and minus 1000 it
     * becomes the adapter's type (0, 1 or 2).
     */
    private int position;//1000,1001,1002
    private ShareAccount shareAccount;
    private CustomBelowPopupView popupView;

    /**
     * ORDER_PROGRAM applies the date range to every page. ORDER_KEYWORD and ORDER_TIME apply only
     * when the event has no position or its position matches this page's code. Each accepted event
     * restarts at page 1 with the progress dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(TimeEvent event) {
        MyLog.i(TAG, "接收事件: " + event);
        switch (event.getType()) {
            case Constant.ORDER_PROGRAM:
                request.setBeginDate(event.getTimeStart());
                request.setEndDate(event.getTimeEnd());
                page = 1;
                request.setPage(page);
                getData(true);
                break;
            case Constant.ORDER_KEYWORD:
                if (event.getPosition() != null && event.getPosition() != position)
                    return;
                page = 1;
                request.setPage(page);
                getData(true);
                break;

            case Constant.ORDER_TIME:
                if (event.getPosition() != null && event.getPosition() != position)
                    return;
                request.setBeginDate(event.getTimeStart());
                request.setEndDate(event.getTimeEnd());
                page = 1;
                request.setPage(page);
                getData(true);

                // The label shows "start - end" only when both bounds are set; otherwise it is
                // cleared.
                if (event.getTimeStart() != null && event.getTimeEnd() != null) {
                    tvTime.setText(event.getTimeStart() + " - " + event.getTimeEnd());
                } else {
                    tvTime.setText("");
                }

                break;
        }
    }

    @Override
    public void initData() {
        // Empty and network-error layouts are placed over frameLayout; the retry button reloads
        // with the request as it stands, progress dialog included.
        mStateView = StateView.inject(frameLayout);
        mStateView.setEmptyResource(R.layout.page_empty);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                getData(true);
            }
        });
        request.setPage(page);
        // Pages ask for Constant.PAGESIZE rows, and the same constant later decides whether more
        // pages may follow.
        request.setPageSize(Constant.PAGESIZE);
        shareAccountPresenter = new ShareAccountPresenter(this);
        shareAccountPresenter.onCreate();

        //数据
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed only while resumed, so TimeEvents posted while this page is paused are not
        // delivered to it.
        registerEventBus(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        unregisterEventBus(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from ConsumeListActivity. If "data" is missing, getId throws before
        // setOperate runs, so both the account id and the filter stay unset.
        position = getArguments().getInt("position");
        try {
            shareAccount = (ShareAccount) getArguments().getSerializable("data");
            request.setShareAccountId(shareAccount.getId());
            request.setOperate(getArguments().getString("operate", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void loadData() {
        getData(true);
    }

    /**
     * Waits Constant.COUNT_TIME_REFRESH before calling the presenter. isShow adds the progress
     * dialog; the refresh and load-more gestures pass false because the layout shows its own
     * indicator.
     */
    private void getData(boolean isShow) {
        if (isShow) {
            showProgress("");
        }
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                shareAccountPresenter.getShareAccountInfoList(request);
            }
        }, Constant.COUNT_TIME_REFRESH);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_comsume_list;
    }


    private void initRecyclerView() {
        //设置layoutManager
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        //设置为垂直布局==这也是默认的
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Converts the position code into 0, 1 or 2 for the adapter, e.g. 1001 becomes 1.
        adapter = new ConsumeListAdapter(getActivity(), list, position - 1000);
        recyclerView.setAdapter(adapter);


        recyclerView.setItemAnimator(new DefaultItemAnimator());

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                request.setPage(page);
                getData(false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advances before the request; if it fails, onFails steps it back.
                page = page + 1;
                request.setPage(page);
                getData(false);

            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvTime:
                if (popupView != null && popupView.isShown()) {
                    popupView.dismiss();
                } else {
                    // The popup receives this page's position code and current date range to start
                    // from.
                    popupView = (CustomBelowPopupView) new XPopup.Builder(getContext())
                            .atView(tvTime)
                            .popupType(PopupType.Center)
                            .asCustom(new CustomBelowPopupView(getContext(), position, request.getBeginDate(), request.getEndDate(), false));
                    popupView.show();
                }
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    ///////////////////////////////iShareAccountView////////////////////////////////////////////////


    @Override
    public void onTransPaySuccess(CommonResponse response) {

    }

    @Override
    public void onTransPayFail(String message) {

    }

    @Override
    public void onGetBankCardSuccess(CommonResponse<BankCard> response) {

    }

    @Override
    public void onGetShareAccountSuccess(CommonResponse<ShareAccount> response) {

    }

    /**
     * Page 1 replaces the rows and later pages append. A reply with fewer rows than PAGESIZE
     * closes load-more. A full page leaves load-more open, so the next pull may return zero rows
     * and close it then.
     */
    @Override
    public void onGetShareAccountInfoListSuccess(CommonResponse<List<ShareAccountInfo>> response) {
        List<ShareAccountInfo> rows = response.getData();
        hideProgress();
        refreshLayout.finishRefresh();
        if (page == 1) {
            list.clear();
        }
        if (rows.size() < Constant.PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        list.addAll(rows);
        // The empty view appears only when nothing is left after merging, so an empty later page
        // keeps the rows already shown.
        if (list.size() > 0) {
            mStateView.showContent();
        } else {
            mStateView.showEmpty();
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onSaveOrUpdateBankCardSuccess(CommonResponse response) {

    }

    @Override
    public void onFails(String message) {
        hideProgress();
        ToastUtil.showShort(message);
        // A failed load-more goes back to the page it came from, so the next one asks again.
        if (page > 1) {
            page--;
        }
        // Both indicators are stopped because the failure may belong to either gesture.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // The retry view replaces the list only when nothing is shown; otherwise the old rows stay
        // and only the toast appears.
        if (CommonUtils.isEmpty(list)) {
            mStateView.showRetry();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Result 256 with RESULT_OK starts the refresh animation, which runs onRefresh and reloads
        // from page 1.
        if (Activity.RESULT_OK == resultCode && 256 == requestCode) {
            refreshLayout.autoRefresh();
        }
    }
}
