/*
 * Lists the history saved under one cache key in SpUtil and lets the user pick an entry to return
 * or delete one. The type extra selects both the key and the title from two parallel arrays, and
 * initView loads the list once. Every delete writes the whole list back through SpUtil before
 * refreshing the adapter and the empty state.
 */
package com.constructor.downcc.ui.activity.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.ChePaiBean;
import com.constructor.downcc.ui.adapter.ChePaiAddressAdapter;
import com.constructor.downcc.util.SpUtil;
import com.github.nukc.stateview.StateView;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * What was entered before on the handmade order form: plates (extra "type" 1), drivers (2) or
 * remarks (3). A tapped row goes back as the ChePaiBean "RESULT"; the delete button forgets it.
 */
public class ChePaiAddressActivity extends BaseActivity<BasePresenter> {
    /**
     * Indexed by type minus one and kept parallel to TITLES; the order here decides which cache
     * each type opens.
     */
    private static final String[] KEYS = {Constant.KEY_CACHE_HAND_CHEPAI_ADDRESS,
            Constant.KEY_CACHE_HAND_DIRVER, Constant.KEY_CACHE_HAND_REMARK};
    private static final String[] TITLES = {"历史车牌", "历史司机", "历史备注"};

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    private String key;
    private List<ChePaiBean> list;
    private ChePaiAddressAdapter adapter;
    private StateView stateView;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_chepai_address;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // Clamps the extra into 1..KEYS.length so the array index is always valid: type 0 becomes
        // 1, type 7 becomes 3, and a missing extra defaults to 1.
        int type = Math.max(1, Math.min(getIntent().getIntExtra("type", 1), KEYS.length));
        key = KEYS[type - 1];
        tv_title.setText(TITLES[type - 1]);
        list = SpUtil.getDataList(key, ChePaiBean.class);
        stateView = StateView.inject(frameLayout);
        stateView.setEmptyResource(R.layout.page_empty);
        // The adapter gets this same list object, so removing from the list below also changes
        // what the adapter shows.
        adapter = new ChePaiAddressAdapter(this, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemListener(new ChePaiAddressAdapter.onItemListener() {
            @Override
            public void onDeleteClick(int pos) {
                // Removes the entry, saves the shortened list so the deletion persists after
                // leaving the screen, then redraws; showState switches to the empty page once the
                // last entry is gone.
                list.remove(pos);
                SpUtil.setDataList(key, list);
                adapter.notifyDataSetChanged();
                showState();
            }

            @Override
            public void onItemClick(int pos) {
                // Returns the tapped entry itself, which the caller reads from the RESULT extra.
                setResult(RESULT_OK, new Intent().putExtra("RESULT", list.get(pos)));
                finish();
            }
        });
        showState();
    }

    /**
     * Shows the empty page for an empty list and the content otherwise; it runs after loading and
     * after each delete.
     */
    private void showState() {
        if (list.isEmpty()) {
            stateView.showEmpty();
        } else {
            stateView.showContent();
        }
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked() {
        finish();
    }
}
