/*
 * Shows one tab of handmade orders in a pull-to-refresh list, chosen by the integer position
 * passed in the fragment arguments. initData builds the HandmadeParam filter from position and
 * wires the state view, RecyclerView and refresh listeners. loadData then either reads the locally
 * cached orders (position 103) or asks HandMakeOrderFaBuPresenter for a page, whose reply comes
 * back through onGetHandOrderListSuccess or onFails. TimeEvent events change the date or keyword
 * filter and reload from page 1, while HandMadeOrderMessage events report the outcome of uploading
 * a cached order. Row actions open the edit or detail screen, show a records popup, upload a
 * cached order, or change an order's status on the server and then refresh.
 */
package com.constructor.downcc.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseFragment;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.HandmadeOrder;
import com.constructor.downcc.entity.request.HandmadeParam;
import com.constructor.downcc.entity.response.BusinessTypeBean;
import com.constructor.downcc.entity.response.Convoy;
import com.constructor.downcc.entity.response.ProgramBean;
import com.constructor.downcc.entity.response.UninstallPlace;
import com.constructor.downcc.eventbus.TimeEvent;
import com.constructor.downcc.net.RetrofitHelper;
import com.constructor.downcc.net.exception.BaseObserver;
import com.constructor.downcc.net.exception.ExceptionHandle;
import com.constructor.downcc.ui.activity.order.HandMadeOrderCacheManager;
import com.constructor.downcc.ui.activity.order.HandMadeOrderDetailActivity;
import com.constructor.downcc.ui.activity.order.HandMadeOrderMessage;
import com.constructor.downcc.ui.activity.order.HandMakeOrderFaBuActivity;
import com.constructor.downcc.ui.activity.order.presenter.HandMakeOrderFaBuPresenter;
import com.constructor.downcc.ui.activity.order.view.IHandMakeOrderFaBuView;
import com.constructor.downcc.ui.adapter.HandMadeOrderAdapter;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.util.UIUtils;
import com.constructor.downcc.widget.pop.HandMadeOrderRecordsCenterPopupView;
import com.github.nukc.stateview.StateView;
import com.lxj.xpopup.XPopup;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HandMadeOrderBaseFragment extends BaseFragment implements IHandMakeOrderFaBuView {
    protected static final String TAG = HandMadeOrderBaseFragment.class.getSimpleName();
    RecyclerView recyclerView;
    RefreshLayout refreshLayout;
    FrameLayout frameLayout;
    protected StateView mStateView;
    /**
     * Rows currently shown. They are cleared and refilled on each first-page or cache load,
     * appended to on later pages, and read by index in the row click listener, so the index an
     * action gets must match this list.
     */
    private ArrayList<HandmadeOrder> list = new ArrayList<>();
    private HandMadeOrderAdapter adapter;
    /**
     * Tab index read from the fragment arguments. 103 selects the local cache, 104 filters by
     * order status 3, and any other value becomes audit status position - 100.
     */
    private int position;           //位置
    /**
     * Filter and paging state sent with every server load. It is only created in initData, so
     * events and listeners that write to it must arrive after that.
     */
    public HandmadeParam request;   //请求参数
    private HandMakeOrderFaBuPresenter handmadeOrderPresenter;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_handmade_order_item;
    }
    
    //筛选信息接收
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(TimeEvent timeEvent) {
        // Time and keyword events apply only when they carry no position or this fragment's
        // position. Each accepted event restarts at page 1, so onGetHandOrderListSuccess replaces
        // the list instead of appending to it.
        MyLog.i(TAG, "接收事件: " + timeEvent);
        switch (timeEvent.getType()) {
            //时间
            case Constant.ORDER_TIME:
                if ((timeEvent.getPosition() == null || (timeEvent.getPosition() == position))) {
                    request.setBeginDate(timeEvent.getTimeStart());
                    request.setEndDate(timeEvent.getTimeEnd());

                    page = 1;
                    request.setPage(page);
                    loadData();
                }
                break;
            //订单号与关键字查询
            case Constant.ORDER_KEYWORD:
                if ((timeEvent.getPosition() == null || (timeEvent.getPosition() == position))) {
                    request.setKeyWord(timeEvent.getKeyWord());
                    page = 1;
                    request.setPage(page);
                    loadData();
                }
                break;
            case Constant.ORDER_PROGRAM:
                // Unlike the two cases above there is no position check, so every instance that
                // receives this event resets its date range and reloads.
                request.setBeginDate(timeEvent.getTimeStart());
                request.setEndDate(timeEvent.getTimeEnd());

                page = 1;
                request.setPage(page);
                loadData();
        }
    }

    @Override
    public void initData() {
        MyLog.i(TAG, "加载了: initData()");
        //注册EventBus
        registerEventBus(this);
        MyLog.i(TAG, "注册");
        //初始化状态视图
        mStateView = StateView.inject(frameLayout);
        mStateView.setEmptyResource(R.layout.page_empty);
        mStateView.setRetryResource(R.layout.page_net_error);
        mStateView.setOnRetryClickListener(new StateView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });

        request = new HandmadeParam();
        // Example: position 101 gives order status 2 and audit status 1; position 104 gives order
        // status 3 and sets no audit status.
        if (position == 104)
            request.setOrderStatus(3);
        else {
            request.setOrderStatus(2);     //状态 2 正常
            request.setAuditStatus(position - 100); //审核的判断
        }
        request.setPage(page);              //请求页面
        request.setPageSize(Constant.PAGESIZE);            //每页显示的订单数量
        // The presenter gets this fragment as its view, so its replies arrive through the
        // IHandMakeOrderFaBuView callbacks below.
        handmadeOrderPresenter = new HandMakeOrderFaBuPresenter(this);

        initRecyclerView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here, before initData, because initData, loadData and the adapter all depend on it.
        // If the key is missing, getInt returns 0, which lands in the audit branch with audit
        // status -100.
        position = getArguments().getInt("position");
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }


    @Override
    protected void loadData() {
        MyLog.i(TAG, "加载了: loadData()");
        // The work runs after Constant.COUNT_TIME_REFRESH, so the refresh and load-more listeners
        // return at once and the spinner stays until a result arrives.
        UIUtils.postTaskDelay(new Runnable() {
            @Override
            public void run() {
                // The cache tab has no paging: it finishes both refresh and load-more, ignores
                // request, and replaces the whole list on every load.
                if (position == 103) {
                    //本地缓存的手工单
                    hideProgress();
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    list.clear();
                    List<HandmadeOrder> handmadeOrderList = new HandMadeOrderCacheManager(getContext()).getHandmadeOrderList(getContext());
                    //空则显示空页面
                    if (CommonUtils.isEmpty(handmadeOrderList)) {
                        mStateView.showEmpty();
                        adapter.notifyDataSetChanged();
                    } else {
                        list.addAll(handmadeOrderList);
                        //显示内容
                        mStateView.showContent();
                        //更新数据
                        adapter.notifyDataSetChanged();
                    }

                } else {
                    // On the server path the refresh indicators are finished by
                    // onGetHandOrderListSuccess or onFails, not here.
                    handmadeOrderPresenter.getHandOrderList(request);
                }
            }
        }, Constant.COUNT_TIME_REFRESH);
    }

    /**
     * 初始化recyclerView
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter gets the same offset used for audit status; for example, 103 becomes 3 and
        // 104 becomes 4.
        adapter = new HandMadeOrderAdapter(getActivity(), list, position - 100);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter.setOnItemListener(new HandMadeOrderAdapter.OnItemListener() {
            @Override
            public void onClickListener(String action, int index) {
                // Rows from the cache tab, and rows without an id, are passed whole as "data".
                // Other rows pass only "id", so the target screen works from the id alone.
                boolean isCacheTemp = position == 103;

                if ("edit".equals(action)) {
                    //在点击监听器中判断点击的是编辑还是item
                    HandmadeOrder order = list.get(index);
                    Intent editOrderIntent = new Intent(getContext(), HandMakeOrderFaBuActivity.class);

                    //组织数据
                    if (isCacheTemp || TextUtils.isEmpty(order.getId())) {
                        editOrderIntent.putExtra("data", order);
                    } else {
                        editOrderIntent.putExtra("id", order.getId());
                    }
                    //发布手工单（编辑手工单）
                    startActivity(editOrderIntent);

                } else if ("item".equals(action)) {
                    HandmadeOrder order = list.get(index);
                    Intent intent = new Intent(getContext(), HandMadeOrderDetailActivity.class);
                    if (isCacheTemp || TextUtils.isEmpty(order.getId())) {
                        intent.putExtra("data", order);
                    } else {
                        intent.putExtra("id", order.getId());
                    }
                    startActivity(intent);

                }  //手动上传
                else if ("upload".equals(action)) {
                    HandmadeOrder order = list.get(index);
                    showProgress("");
                    // The progress shown here stays until onEvent receives the
                    // HandMadeOrderMessage for this upload.
                    new HandMadeOrderCacheManager(getContext()).uploadHandmadeOrder(order);

                    //显示记录
                } else if ("record".equals(action)) {
                    HandmadeOrder order = list.get(index);
                    showRecords(order);

                    //作废
                } else if ("cancel".equals(action)) {
                    HandmadeOrder handmadeOrder = list.get(index);
                    new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("确认作废这个订单吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Integer.valueOf needs the order id to be a numeric string.
                                    // "3" is the same order status that the position 104 tab
                                    // filters on.
                                    orderStatus(Integer.valueOf(handmadeOrder.getId()), "3");
                                }
                            }).show();

                    //恢复
                } else if ("normal".equals(action)) {
                    HandmadeOrder handmadeOrder = list.get(index);
                    new AlertDialog.Builder(getContext()).setTitle("提示").setMessage("确认把这个订单恢复正常吗？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // "2" is the order status requested by every server tab except
                                    // 104.
                                    orderStatus(Integer.valueOf(handmadeOrder.getId()), "2");
                                }
                            }).show();
                }
            }
        });
        //下拉刷新与上拉加载
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                /**
                 * 下拉刷新
                 */
                page = 1;
                // Pull-to-refresh restarts at page 1 and clears the date range. The keyword and
                // the status filters stay in request.
                request.setPage(page);
                //复位所有条件
                request.setBeginDate(null);
                request.setEndDate(null);

                loadData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                /**
                 * 上拉加载
                 */
                // The next page is asked for; page moves on to it only once it has arrived.
                request.setPage(page + 1);

                loadData();
            }
        });


    }

    /**
     * 订单状态变更
     *
     * @param id
     * @param orderStatus
     */
    private void orderStatus(Integer id, String orderStatus) {
        // A new CompositeDisposable is made per call and holds only this request's subscription.
        // It is disposed on error; on success the stream is left to complete.
        CompositeDisposable mCompositeSubscription = new CompositeDisposable();
        RetrofitHelper.getInstance().getRetrofitService()
                .orderStatus(id, orderStatus).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new BaseObserver<CommonResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mCompositeSubscription.add(d);
                    }

                    @Override
                    public void onNext(CommonResponse<Object> objectCommonResponse) {
                        hideProgress();
                        //更新状态
                        refreshLayout.autoRefresh();
                        ToastUtil.showShort("操作成功");
                    }

                    @Override
                    public void onError(ExceptionHandle.ResponseException e) {
                        hideProgress();
                        ToastUtil.showShort(e.message);
                        if (mCompositeSubscription != null && !mCompositeSubscription.isDisposed()) {
                            mCompositeSubscription.dispose();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }


                });
    }

    /**
     * 显示记录
     *
     * @param order
     */
    private void showRecords(HandmadeOrder order) {
        // The popup gets only the order id, and its selection callback does nothing.
        new XPopup.Builder(getContext()).asCustom(new HandMadeOrderRecordsCenterPopupView(getContext(), order.getId()) {
            @Override
            public void onSelect(HandMadeOrderRecordsCenterPopupView pop, JSONObject data) {
            }
        }).show();
    }

    @Subscribe
    public void onEvent(HandMadeOrderMessage message) {
        hideProgress();

        // Codes 200 and 3006 both refresh the list so it reflects the upload. 3006 also shows the
        // message from the event, and any other code is reported as a network failure.
        if (message.getCode() == 200) {
            //成功,刷新数据
            refreshLayout.autoRefresh();
        } else if (message.getCode() == 3006) {
            refreshLayout.autoRefresh();
            ToastUtil.showShort(message.getMessage());

        } else {
            Toast.makeText(getContext(), "上传失败，请检查网络连接", Toast.LENGTH_SHORT).show();
            MyLog.e(TAG, "上传失败，请检查网络连接");
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData, so events stop reaching this fragment once it
        // is destroyed.
        unregisterEventBus(this);
        MyLog.i(TAG, "取消注册");
    }

    /**
     * 成功的数据
     *
     * @param handmadeOrders
     */
    @Override
    public void onGetHandOrderListSuccess(List<HandmadeOrder> handmadeOrders) {
        hideProgress();
        refreshLayout.finishRefresh();

        // The choice between replacing and appending uses the page in request, which the listeners
        // have already set to the page that was asked for.
        if (request.getPage() == 1) {
            //如果是第一页
            list.clear();
            // If the reply is null on page 1, the list is still cleared and the adapter notified,
            // but the state view and the load-more setting keep their previous state.
            if (handmadeOrders != null) {
                if (CommonUtils.isEmpty(handmadeOrders)) {
                    //此时没有订单
                    mStateView.showEmpty();
                    refreshLayout.setEnableLoadMore(false);
                    adapter.notifyDataSetChanged();
                    return;
                }
                refreshLayout.setEnableLoadMore(true);
                // Fewer rows than Constant.PAGESIZE means this is the last page, so load-more is
                // closed right away instead of asking for an empty next page.
                if (handmadeOrders.size() < Constant.PAGESIZE) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                list.addAll(handmadeOrders);
                mStateView.showContent();

            }
        } else {
            //第二页以及之后的
            page = request.getPage();
            if (handmadeOrders != null && handmadeOrders.size() < Constant.PAGESIZE) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
            if (handmadeOrders != null) {
                list.addAll(handmadeOrders);
            }
            mStateView.showContent();
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * 失败的数据
     *
     * @param msg
     */
    @Override
    public void onFails(String msg) {
        hideProgress();
        ToastUtil.showShort(msg);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // The retry page appears only when nothing is shown. If rows from earlier loads remain, a
        // failure leaves them visible and only shows a toast.
        if (CommonUtils.isEmpty(list)) {
            mStateView.showRetry();
        }

    }




    @Override
    protected BasePresenter createPresenter() {
        // There is no base presenter. The list presenter is created in initData instead.
        return null;
    }

    @Override
    public void onCargoSuccess(List<BusinessTypeBean> bean) {

    }

    @Override
    public void onGetWorkPlaceSuccess(List<ProgramBean> list) {

    }

    @Override
    public void onGetUninstallPlaceSuccess(List<UninstallPlace> list) {

    }

    @Override
    public void onGetConvoySuccess(List<Convoy> list) {

    }

    @Override
    public void onCreateHandmadeOrderSuccess(CommonResponse<HandmadeOrder> handmadeOrderCommonResponse) {

    }

    @Override
    public void onGetEditorOrderDetail(CommonResponse<HandmadeOrder> response) {

    }

    @Override
    public void onUpdateHandmadeOrderSuccess(CommonResponse response) {

    }
}
