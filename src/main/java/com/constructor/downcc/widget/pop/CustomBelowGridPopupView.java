/*
 * Abstract single-choice grid of strings. The caller supplies the list, the starting index and a
 * type that sets the column count, and a subclass receives the confirmed index through onPositive.
 * onCreate binds the views and builds the grid; taps move mPosition, the left button resets it to
 * 0, and the right button hands this popup and the current index to onPositive.
 */
package com.constructor.downcc.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.ui.adapter.CommonGridAdapter;
import com.coorchice.library.SuperTextView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

public abstract class CustomBelowGridPopupView extends PartShadowPopupView {
    private Context context;
    private String type;
    /**
     * The empty list is replaced by the constructor's list before use.
     */
    private List<String> list = new ArrayList();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.stv_operate_left)
    SuperTextView stv_operate_left;
    @BindView(R.id.stv_operate_right)
    SuperTextView stv_operate_right;

    private CommonGridAdapter adapter;
    /**
     * Index of the selected item, seeded by the caller and changed by taps and the left button.
     */
    private int mPosition;

    public CustomBelowGridPopupView(@NonNull final Context context, String type, List<String> list, int mPosition) {
        super(context);
        this.context = context;
        this.type = type;
        this.list = list;
        this.mPosition = mPosition;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initRecyclerView();
    }

    private void initRecyclerView() {
        recyclerView.setHasFixedSize(true);
        adapter = new CommonGridAdapter(context, list);
        recyclerView.setAdapter(adapter);
        // Column count depends on type: TIME_FABU gives 3, TYPE_SHANGQING and TYPE_HUOWU give 4,
        // and TYPE_JIESUAN gives a single column. A null type throws here.
        switch (type) {
            case Constant.TIME_FABU:
                recyclerView.setLayoutManager(new GridLayoutManager(context, 3));
                break;
            case Constant.TYPE_SHANGQING:
                recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                break;
            case Constant.TYPE_JIESUAN:
                recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
                break;
            case Constant.TYPE_HUOWU:
                recyclerView.setLayoutManager(new GridLayoutManager(context, 4));
                break;
        }

        // The caller's starting index is shown as selected before any tap.
        adapter.setSelectedIndex(mPosition);

        adapter.setOnItemDeleteClickListener(new CommonGridAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                // Keeps mPosition in step with the highlighted cell, so confirming returns the
                // last tap.
                mPosition=i;
                adapter.setSelectedIndex(mPosition);
            }
        });
    }

    @Override
    protected void onShow() {
        super.onShow();
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.custom_below_grid_popup;
    }

    @OnClick({R.id.stv_operate_left, R.id.stv_operate_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_operate_left:
                // Resets to the first item without closing or notifying the subclass.
                mPosition=0;
                adapter.setSelectedIndex(mPosition);
                break;
            case R.id.stv_operate_right:
                // This popup does not dismiss itself here; onPositive receives it so that the
                // subclass can.
                onPositive(this,mPosition);
                break;
        }
    }

    public abstract void onNegative( CustomBelowGridPopupView popupView);

    /**
     * position is an index into the list given to the constructor.
     */
    public abstract void onPositive( CustomBelowGridPopupView popupView,int position);
}
