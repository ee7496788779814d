/*
 * Pages through the user's demands with DemandPresenter, applying the three filters held in
 * filters, and manages several demands at once through OperatePresenter, whose reply reloads page
 * 1. TypePresenter fetches the cargo types lazily, the first time the cargo filter is opened, and
 * its reply opens that filter. All three presenters are built and attached by hand in initView:
 * the activity is the demand and operate view, and cargo replies go to iTypeView. Selection is
 * kept as ids in selectedIds and drawn onto rows through their activated state, both when it
 * changes and whenever a row is attached. A DEMANDEVENT on the event bus also reloads page 1.
 */
package com.constructor.downcc.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.DemandRequest;
import com.constructor.downcc.entity.response.BusinessTypeBean;
import com.constructor.downcc.entity.response.DemandBean;
import com.constructor.downcc.eventbus.TypeEvent;
import com.constructor.downcc.ui.activity.business.presenter.TypePresenter;
import com.constructor.downcc.ui.activity.business.view.ITypeView;
import com.constructor.downcc.ui.activity.me.presenter.DemandPresenter;
import com.constructor.downcc.ui.activity.me.view.IDemandView;
import com.constructor.downcc.ui.adapter.MyDemandAdapter;
import com.constructor.downcc.ui.presenter.OperatePresenter;
import com.constructor.downcc.ui.view.IOperateView;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.widget.pop.CustomBelowGridPopupView;
import com.github.nukc.stateview.StateView;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 我的需求: the user's demands page by page, filtered by settle type, cargo type and state. A row
 * opens its detail; in manage mode (tv_right) rows are selected instead, and the bottom bar
 * deletes, pauses or resumes them together. ibAdd publishes a new demand.
 */
public class MyDemandNewActivity extends BaseActivity<BasePresenter> implements IDemandView, IOperateView {
    /**
     * A state's position here is also the requireStatus sent: 1 进行中, 2 已暂停, 3 已完成, and 0 sends no
     * status.
     */
    private static final String[] STATES = {"全部", "进行中", "已暂停", "已完成"};
    /**
     * Indexes into filters, one for each filter grid.
     */
    private static final int JIESUAN = 0, LEIBIE = 1, STATE = 2;
    /** The page asked for last; page moves on to it once it has arrived, so a failed load-more is asked for again. */
    private int asked = 1;

    TextView tv_title;
    TextView tv_right;
    FrameLayout frameLayout;
    LinearLayout ll_root_xuqiu;
    TextView tv_jiesuan;
    TextView tv_leibie;
    TextView tv_state_complet;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    View viewBottom;

    /**
     * Holds every page loaded so far; page 1 replaces it and later pages are appended.
     */
    private final List<DemandBean> list = new ArrayList<>();
    /**
     * Holds ids rather than positions, so a selection still holds when a reload shifts rows.
     */
    private final Set<String> selectedIds = new HashSet<>();
    private MyDemandAdapter adapter;
    private StateView stateView;
    private DemandPresenter demandPresenter;
    private OperatePresenter operatePresenter;
    private TypePresenter typePresenter;
    /**
     * Null until the first cargo reply and never null afterwards, so the LEIBIE filter can only be
     * non-zero once this is set.
     */
    private List<BusinessTypeBean> cargoList;
    /**
     * In manage mode, rows toggle selection instead of opening their detail, and the bottom bar is
     * shown.
     */
    private boolean managing;
    /** The chosen position in each filter grid (JIESUAN, LEIBIE, STATE); 0 is 全部. */
    private final int[] filters = new int[3];

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_demand_new;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        tv_title.setText("我的需求");
        tv_right.setText("管理");
        tv_right.setVisibility(View.VISIBLE);
        stateView = StateView.inject(frameLayout);
        stateView.setEmptyResource(R.layout.page_empty);
        adapter = new MyDemandAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemDeleteClickListener(this::onRowClick);
        // A row that scrolls into view may be a recycled one that still shows another row's state.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View row) {
                markSelected(row);
            }

            @Override
            public void onChildViewDetachedFromWindow(View row) {
            }
        });
        // Refresh starts again at page 1; load-more asks for the page after the last one that
        // arrived.
        refreshLayout.setOnRefreshListener(layout -> load(1));
        refreshLayout.setOnLoadMoreListener(layout -> load(page + 1));
        demandPresenter = new DemandPresenter();
        demandPresenter.onCreate();
        demandPresenter.attachView(this);
        operatePresenter = new OperatePresenter();
        operatePresenter.onCreate();
        operatePresenter.attachView(this);
        typePresenter = new TypePresenter();
        typePresenter.onCreate();
        typePresenter.attachView(iTypeView);
        // Paired with unregisterEventBus in onDestroy.
        registerEventBus(this);
    }

    @Override
    public void initData() {
        load(1);
    }

    /**
     * Builds the request from filters. Each grid puts 全部 at position 0, so a position p above 0
     * reads index p - 1: settle position 2 sends jiesuan_fangshi_code[1] as an Integer, and cargo
     * position 3 sends the id of cargoList.get(2). The state position is sent as it is.
     */
    private void load(int page) {
        // Recorded so that onListSuccess knows which page a reply belongs to; page itself does not
        // move yet.
        asked = page;
        DemandRequest request = new DemandRequest();
        request.setPage(page);
        request.setPageSize(Constant.PAGESIZE);
        request.setIsMoneyNow(filters[JIESUAN] == 0 ? null
                : Integer.valueOf(getResources().getStringArray(R.array.jiesuan_fangshi_code)[filters[JIESUAN] - 1]));
        request.setCargoId(filters[LEIBIE] == 0 ? null : cargoList.get(filters[LEIBIE] - 1).getId());
        request.setRequireStatus(filters[STATE] == 0 ? null : filters[STATE]);
        demandPresenter.getRequire(request);
    }

    /**
     * Outside manage mode, the row opens its detail by id. Inside it, remove returns false when
     * the id was not selected, and the id is then added, so a single tap toggles it.
     */
    private void onRowClick(int position) {
        DemandBean bean = list.get(position);
        if (!managing) {
            startActivity(new Intent(this, MyDemandDetailActivity.class).putExtra("id", bean.getId()));
            return;
        }
        if (!selectedIds.remove(bean.getId())) {
            selectedIds.add(bean.getId());
        }
        // Only rows on screen need redrawing now; rows scrolled in later are marked by the attach
        // listener.
        markSelected();
    }

    /** Shows which rows are selected on the rows on screen. */
    private void markSelected() {
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            markSelected(recyclerView.getChildAt(i));
        }
    }

    private void markSelected(View row) {
        // A row that is not bound has position -1 and shows as unselected, as does any row past
        // the end of list.
        int position = recyclerView.getChildAdapterPosition(row);
        row.setActivated(managing && position >= 0 && position < list.size()
                && selectedIds.contains(list.get(position).getId()));
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_right:
                // Switching mode in either direction drops the selection, so no selection carries
                // into or out of manage mode.
                managing = !managing;
                selectedIds.clear();
                tv_right.setText(managing ? "完成" : "管理");
                viewBottom.setVisibility(managing ? View.VISIBLE : View.GONE);
                markSelected();
                break;
            case R.id.ll_jiesuan:
                List<String> jiesuan = new ArrayList<>();
                jiesuan.add("全部");
                // 全部 goes ahead of the resource names, which is why load subtracts one from the
                // position.
                jiesuan.addAll(Arrays.asList(getResources().getStringArray(R.array.jiesuan_fangshi)));
                showFilter(Constant.TYPE_JIESUAN, jiesuan, JIESUAN, tv_jiesuan);
                break;
            case R.id.ll_leibie:
                // The first tap fetches the cargo types and the filter opens from onCargoSuccess;
                // later taps open it at once.
                if (cargoList == null) {
                    showProgress("");
                    typePresenter.getCargoType();
                } else {
                    showCargoFilter();
                }
                break;
            case R.id.ll_state_complete:
                showFilter(Constant.TYPE_JIESUAN, Arrays.asList(STATES), STATE, tv_state_complet);
                break;
            case R.id.tvDel:
                if (hasSelection()) {
                    // Only delete asks for confirmation; status 0 is sent once the user confirms.
                    new XPopup.Builder(this).asConfirm("提示", "确定删除选中的" + selectedIds.size() + "条需求?",
                            () -> operate(0)).show();
                }
                break;
            case R.id.tvPause:
                if (hasSelection()) {
                    // Status 2 pauses the selected demands, and status 1 below resumes them.
                    operate(2);
                }
                break;
            case R.id.tvHuiFu:
                if (hasSelection()) {
                    operate(1);
                }
                break;
            case R.id.ibAdd:
                startActivity(new Intent(this, MyDemandFaBuActivity.class));
                break;
        }
    }

    private boolean hasSelection() {
        if (selectedIds.isEmpty()) {
            ToastUtil.showShort("请选择需求");
            return false;
        }
        return true;
    }

    private void operate(int status) {
        showProgress("");
        // All selected ids go in one request, joined by commas: ids 7 and 9 give "7,9" or "9,7",
        // since a HashSet keeps no order.
        operatePresenter.manageRequire(TextUtils.join(",", selectedIds), status);
    }

    /**
     * Positions are cargoList's positions plus one, the shift that load undoes.
     */
    private void showCargoFilter() {
        List<String> names = new ArrayList<>();
        names.add("全部");
        for (BusinessTypeBean bean : cargoList) {
            names.add(bean.getCargoName());
        }
        showFilter(Constant.TYPE_HUOWU, names, LEIBIE, tv_leibie);
    }

    /**
     * The grid below the filter bar; confirming sets the filter, shows its label and reloads.
     */
    private void showFilter(String type, List<String> items, int filter, TextView label) {
        // The grid opens on this filter's current choice and is anchored below ll_root_xuqiu.
        new XPopup.Builder(this).atView(ll_root_xuqiu).asCustom(new CustomBelowGridPopupView(this, type, items, filters[filter]) {
            @Override
            public void onNegative(CustomBelowGridPopupView popupView) {
                popupView.dismiss();
            }

            @Override
            public void onPositive(CustomBelowGridPopupView popupView, int chosen) {
                popupView.dismiss();
                // Every confirm reloads from page 1, even when the choice is unchanged, because
                // the pages already loaded may not match the filters.
                filters[filter] = chosen;
                label.setText(items.get(chosen));
                load(1);
            }
        }).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TypeEvent event) {
        // Events of other types are ignored.
        if (Constant.DEMANDEVENT.equals(event.getType())) {
            load(1);
        }
    }

    @Override
    public void onListSuccess(List<DemandBean> data) {
        hideProgress();
        refreshLayout.finishRefresh();
        // Only now does the reply's page become current. If a load-more of page 2 fails, page
        // stays at 1 and the next load-more asks for page 2 again.
        page = asked;
        if (page == 1) {
            list.clear();
        }
        if (data != null) {
            list.addAll(data);
        }
        // A null page or one shorter than PAGESIZE ends load-more. A full page allows another
        // request, which may come back empty.
        if (data == null || data.size() < Constant.PAGESIZE) {
            refreshLayout.finishLoadMoreWithNoMoreData();
        } else {
            refreshLayout.finishLoadMore();
        }
        adapter.notifyDataSetChanged();
        if (list.isEmpty()) {
            stateView.showEmpty();
        } else {
            stateView.showContent();
        }
        // Posted so that rows are marked after the RecyclerView has laid out the changed data, and
        // not against the old children.
        recyclerView.post(this::markSelected);
    }

    @Override
    public void onSuccess(CommonResponse response) {
        hideProgress();
        ToastUtil.showShort(response.getMsg());
        // The ids just operated on are dropped before reloading; manage mode stays on.
        selectedIds.clear();
        load(1);
    }

    @Override
    public void onFails(String msg) {
        // Stops both spinners so that a failed refresh or load-more does not keep spinning; page
        // and list stay as they were.
        hideProgress();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        ToastUtil.showShort(msg);
    }

    /**
     * This screen's requests never reach the demand view's other callbacks, so they are left
     * empty.
     */
    @Override
    public void onDetailSuccess(DemandBean demandBean) {
    }

    @Override
    public void onAddSuccess(CommonResponse response) {
    }

    @Override
    public void onCompleteSuccess(CommonResponse response) {
    }

    @Override
    public void onStopSuccess(CommonResponse response) {
    }

    private final ITypeView iTypeView = new ITypeView() {
        @Override
        public void onCargoSuccess(List<BusinessTypeBean> data) {
            hideProgress();
            // A null reply becomes an empty list, so cargoList is set and the next tap does not
            // fetch again; the filter then offers only 全部.
            cargoList = data == null ? new ArrayList<>() : data;
            showCargoFilter();
        }

        @Override
        public void onMotorcycleSuccess(List<BusinessTypeBean> data) {
        }

        @Override
        public void onBusinessSuccess(List<BusinessTypeBean> data) {
        }

        @Override
        public void onFails(String msg) {
            hideProgress();
            ToastUtil.showShort(msg);
        }
    };

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, matching the registration in initView.
        unregisterEventBus(this);
        super.onDestroy();
    }
}
