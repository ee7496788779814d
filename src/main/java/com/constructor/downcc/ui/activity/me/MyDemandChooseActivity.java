/*
 * Lists the demands of the user's work place and returns the one the user picks to the calling
 * screen. The shown list always comes from the cache under KEY_DEMAND_LIST. initDemandData copies
 * the cached entries whose workPlaceId matches the logged-in user into listOri and then into the
 * adapter's list. initData asks DemandPresenter for up to 1000 demands with status 1, and a
 * successful reply overwrites the cache and rebuilds both lists from it. An EventBus DEMANDEVENT
 * or a result from MyDemandSearchActivity resets request to page 1 and fetches again, while the
 * search box filters listOri locally.
 */
package com.constructor.downcc.ui.activity.me;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.CommonResponse;
import com.constructor.downcc.entity.request.DemandRequest;
import com.constructor.downcc.entity.response.DemandBean;
import com.constructor.downcc.entity.response.LoginEntity;
import com.constructor.downcc.eventbus.TypeEvent;
import com.constructor.downcc.ui.activity.me.presenter.DemandPresenter;
import com.constructor.downcc.ui.activity.me.view.IDemandView;
import com.constructor.downcc.ui.adapter.MyDemandChooseAdapter;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.SharedPrefrenceUtil;
import com.constructor.downcc.util.SpUtil;
import com.github.nukc.stateview.StateView;
import com.lxj.xpopup.util.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


//我的需求
public class MyDemandChooseActivity extends BaseActivity {
    LinearLayout ll_root_xuqiu;
    RecyclerView recyclerView;
    FrameLayout frameLayout;
    TextView tv_title;
    ImageView iv_right;
    EditText etSearch;
    TextView tvSearch;
    protected StateView mStateView;
    //需求
    private MyDemandChooseAdapter adapter;
    /**
     * Handed to MyDemandChooseAdapter, so it is cleared and refilled in place; it holds the subset
     * of listOri matching the current search.
     */
    private List<DemandBean> list = new ArrayList<>();
    /**
     * All cached demands for the user's work place; search always filters from this list.
     */
    private List<DemandBean> listOri = new ArrayList<>();
    private DemandPresenter demandPresenter;
    private DemandRequest request;
    private LoginEntity loginEntity;
    /**
     * Read once in initView; cached demands with a different or null workPlaceId are never shown.
     */
    private String workPlaceId;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_my_demand_choose;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setRefresh(TypeEvent typeEvent) {
        // Other event types are ignored; only DEMANDEVENT restarts the fetch from page 1.
        if (Constant.DEMANDEVENT.equals(typeEvent.getType())) {
            page = 1;
            request.setPage(page);
            initData();
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Calling getResources reapplies the default font scale before the base class handles the
        // change.
        if (newConfig.fontScale != 1)//非默认值
            getResources();
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any system font scale other than 1 is reset to the defaults, so text on this screen
        // keeps its normal size.
        if (res.getConfiguration().fontScale != 1) {//非默认值
            Configuration newConfig = new Configuration();
            newConfig.setToDefaults();//设置默认
            res.updateConfiguration(newConfig, res.getDisplayMetrics());
            if (Build.VERSION.SDK_INT >= 17) {
                createConfigurationContext(newConfig);
            } else {
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @Override
    public void initView() {
        // The state view must exist before initDemandData runs, because that method switches it
        // between content and empty.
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
        registerEventBus(this);
        MyLog.i(TAG, "注册--");
        loginEntity = (LoginEntity) SpUtil.getObjFromSP("SP_LOGINENTITY");
        // loginEntity and workPlaceId must be read before initDemandData filters the cache by work
        // place.
        workPlaceId = loginEntity.getData().getWorkPlaceId();
        tv_title.setText("需求列表");
        // The cached list is shown at once, before any network reply, and the adapter is built on
        // that same list right after.
        initDemandData();
        initRecyclerView();
        // request carries the paging and filters that initData sends; a page size of 1000 fetches
        // the list in a single call.
        request = new DemandRequest();
        request.setPage(page);
        request.setPageSize(1000);
        request.setRequireStatus(1);
        demandPresenter = new DemandPresenter();
        demandPresenter.onCreate();
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The keyboard search action takes the same path as tapping the search text;
                // returning false leaves the default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    tvSearch.performClick();
                }
                return false;
            }
        });
    }

    //初始化需求列表数据
    private void initDemandData() {
        listOri.clear();
        list.clear();
        // A missing cache falls back to an empty list, which ends on the empty page.
        List<DemandBean> cached = (List<DemandBean>) SharedPrefrenceUtil.getObjFromSP("KEY_DEMAND_LIST", new TypeReference<List<DemandBean>>() {
        }.getType(), new ArrayList<DemandBean>());
        if (cached != null && cached.size() > 0) {
            for (DemandBean bean : cached) {
                if (workPlaceId != null && workPlaceId.equals(bean.getWorkPlaceId())) {
                    listOri.add(bean);
                }
            }
        }
        list.addAll(listOri);
        if (list.size() > 0) {
            mStateView.showContent();
        } else {
            mStateView.showEmpty();
        }
    }

    @Override
    public void initData() {
        demandPresenter.getRequire(request);
        demandPresenter.attachView(iDemandView);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new MyDemandChooseAdapter(this, list);
        recyclerView.setAdapter(adapter);
        //设置增加或删除条目的动画
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemDeleteClickListener(new MyDemandChooseAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int p) {
                // p indexes the filtered list, so the chosen bean matches what is on screen. Beans
                // whose getCanReceiveOrder is below 1 are ignored; the others are returned as JSON
                // under data with RESULT_OK.
                DemandBean bean = list.get(p);
                if (bean.getCanReceiveOrder() >= 1) {
                    Intent intent = new Intent();
                    intent.putExtra("data", JSON.toJSONString(bean));
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    private void search() {
        list.clear();
        String key = etSearch.getText().toString();
        if (TextUtils.isEmpty(key)) {
            list.addAll(listOri);
        } else {
            for (DemandBean bean : listOri) {
                // Matching is a case-sensitive contains on the unload place name, unload address,
                // freight rate text and cargo name; for example, key 12 matches a freight rate of
                // 12.5.
                if (bean.getUnloadPlaceName().contains(key) || bean.getUnloadPlaceAddress().contains(key) || String.valueOf(bean.getFreightRates()).contains(key)
                        || bean.getCargoName().contains(key)) {
                    list.add(bean);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_search:
                search();
                KeyboardUtils.hideSoftInput(getWindow().getDecorView());
                break;
            case R.id.iv_right:
                startActivityForResult(new Intent(this, MyDemandSearchActivity.class), 500);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code counts as long as data is present; the chosen workPlaceName stays in
        // request for all later fetches.
        if (requestCode == 500 && data != null) {
            page = 1;
            request.setPage(page);
            request.setWorkPlaceName(data.getStringExtra("workPlaceName"));
            initData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerEventBus in initView, so the activity stops receiving DEMANDEVENT
        // once it is destroyed.
        unregisterEventBus(this);
        MyLog.i(TAG, "取消注册--");
    }


    IDemandView iDemandView = new IDemandView() {
        @Override
        public void onDetailSuccess(DemandBean response) {

        }

        @Override
        public void onAddSuccess(CommonResponse body) {

        }

        @Override
        public void onListSuccess(List<DemandBean> body) {
            // The reply is stored unfiltered and then read back, so the work-place filter in
            // initDemandData also applies to fresh data. Search text is not reapplied, so the full
            // list returns.
            SharedPrefrenceUtil.saveObj2SP(body, "KEY_DEMAND_LIST");
            initDemandData();
            adapter.notifyDataSetChanged();
        }

        @Override
        public void onCompleteSuccess(CommonResponse body) {

        }

        @Override
        public void onStopSuccess(CommonResponse body) {

        }

        @Override
        public void onFails(String message) {

        }
    };

}
