/*
 * Search screen that takes a site name, typed or picked from a saved history, and returns it to
 * the caller as the "workPlaceName" extra with Constant.RESULT_OK. The history is a list of
 * strings stored through SpUtil under "MYDEMANDSEARCH". The in-memory list, the adapter and the
 * stored copy are kept in step: every delete or clear changes the list, writes it back and then
 * refreshes the adapter. A text watcher keeps workPlaceName current, and the search button reads
 * that value rather than the EditText.
 */
package com.constructor.downcc.ui.activity.me;

import android.content.Intent;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.ui.adapter.MyDemandSearchAdapter;
import com.constructor.downcc.util.CommonUtils;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.ToastUtil;
import com.constructor.downcc.widget.dialog.InformationTipsDialog;
import com.github.nukc.stateview.StateView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class MyDemandSearchActivity extends BaseActivity {

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_search)
    EditText et_search;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * Injected over frameLayout with the empty-page layout in initView.
     */
    protected StateView mStateView;

    /**
     * Replaced in initView by the stored history; the adapter receives this same instance, so
     * edits to it appear after notifyDataSetChanged.
     */
    private List<String> list = new ArrayList<>();
    private MyDemandSearchAdapter adapter;
    /**
     * Trimmed search text; it stays null until the user first types.
     */
    private String workPlaceName;

    @Override
    public void initView() {
        tv_title.setText("需求搜索");
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimming here means whitespace-only input counts as empty when search is
                // pressed.
                workPlaceName = s.toString().trim();
            }
        });

        mStateView = StateView.inject(frameLayout);
        mStateView.setEmptyResource(R.layout.page_empty);
        //显示对话框
        showProgress("");

        // The size() call on the next line uses the result directly, so getDataList must return a
        // list rather than null.
        list = SpUtil.getDataList("MYDEMANDSEARCH",String.class);
        MyLog.i(TAG, "需求搜索历史数据--list.size()--" + list.size());

        // Must run after the history is loaded, because the adapter is built around the list
        // reference held at this point.
        initRecyclerView();
        hideProgress();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyDemandSearchActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new MyDemandSearchAdapter(this, list);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        adapter.setOnItemDeleteClickListener(new MyDemandSearchAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(String action, int position) {
                // "item" returns the tapped history entry as the result; "dialog" asks for
                // confirmation before deleting that entry.
                switch (action) {
                    case "item":
                        Intent intent = new Intent();
                        intent.putExtra("workPlaceName", list.get(position));
                        setResult(Constant.RESULT_OK, intent);
                        finish();
                        break;
                    case "dialog":
                        InformationTipsDialog informationTipsDialog = new InformationTipsDialog(MyDemandSearchActivity.this, "是否删除?") {
                            @Override
                            public void onNegative(InformationTipsDialog dialog) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onPositive(InformationTipsDialog dialog) {
                                dialog.dismiss();
                                // The entry is removed by position, then saved and shown. For
                                // example, with [A, B, C], deleting position 1 stores and displays
                                // [A, C].
                                list.remove(position);
                                SpUtil.setDataList("MYDEMANDSEARCH", list);
                                adapter.notifyDataSetChanged();
                            }
                        };
                        informationTipsDialog.show();
                        break;
                }
            }
        });

        // The history is local only, so pull-to-refresh and load-more are both turned off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_mydemand_search;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @OnClick({R.id.iv_left, R.id.tv_search, R.id.tv_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.tv_search:
                // TextUtils.isEmpty covers both null (nothing typed yet) and an empty string.
                if (TextUtils.isEmpty(workPlaceName)) {
                    ToastUtil.showShort("请输入工地名称");
                    return;
                }
                // A new term is saved at the front only while the history holds fewer than 5
                // entries, and a term already present is neither added again nor moved. For
                // example, [B, A] plus C gives [C, B, A], but searching A leaves the list
                // unchanged.
                if (list != null && list.size() < 5) {
                    if (!list.contains(workPlaceName)) {
                        list.add(0, workPlaceName);
                        SpUtil.setDataList("MYDEMANDSEARCH", list);
                    }
                }

                // The term is returned whether or not it was added to the history.
                Intent intent = new Intent();
                intent.putExtra("workPlaceName", workPlaceName);
                setResult(Constant.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_clear:
                // When the history is already empty, no confirmation dialog is shown.
                if (CommonUtils.isEmpty(list)) {
                    return;
                }
                InformationTipsDialog informationTipsDialog = new InformationTipsDialog(MyDemandSearchActivity.this, "是否清空?") {
                    @Override
                    public void onNegative(InformationTipsDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPositive(InformationTipsDialog dialog) {
                        dialog.dismiss();
                        // The shared list is cleared in place, so the adapter sees the change
                        // without a new list.
                        list.clear();
                        SpUtil.setDataList("MYDEMANDSEARCH", list);
                        adapter.notifyDataSetChanged();
                    }
                };
                informationTipsDialog.show();
                break;
        }
    }
}
