/*
 * Shows the districts of the city saved under SP_CITY as a single-choice list and posts the chosen
 * district as an AreaEvent. onCreate reads the saved city, initArea finds that city among the
 * provinces passed in and takes its districts, and initRecyclerView shows them with the first one
 * preselected. Taps update mPosition and location. The left button returns to the first entry, and
 * the right button posts type and location, then closes.
 */
package com.constructor.downcc.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.AreaBean;
import com.constructor.downcc.entity.response.CityBean;
import com.constructor.downcc.entity.response.ProvinceBean;
import com.constructor.downcc.eventbus.AreaEvent;
import com.constructor.downcc.ui.adapter.AreaAdapter;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.SpUtil;
import com.coorchice.library.SuperTextView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomBelowAreaPopupView extends PartShadowPopupView {
    private static final String TAG = CustomBelowAreaPopupView.class.getSimpleName();
    private Context context;
    private String type;
    /**
     * Starts empty, so if initArea finds no matching city the list stays empty and nothing is
     * preselected.
     */
    private List<AreaBean> data = new ArrayList();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Index of the selected row in data; 0 means the first district is chosen before any tap.
     */
    private int mPosition = 0;
    private AreaAdapter adapter;
    private List<ProvinceBean> areaList;
    /**
     * The selected district as "id#name", posted by the right button.
     */
    private String location;

    @BindView(R.id.stv_operate_left)
    SuperTextView stv_operate_left;
    @BindView(R.id.stv_operate_right)
    SuperTextView stv_operate_right;

    private CityBean cityBean;
    private int cityId;
    private String sheng;
    private String shi;
    private String qu;

    public CustomBelowAreaPopupView(@NonNull final Context context, String type, List<ProvinceBean> areaList) {
        super(context);
        this.context = context;
        this.type = type;
        this.areaList = areaList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // Calling getId assumes a city was saved before; CustomBelowCityPopupView saves one under
        // SP_CITY when an address is picked.
        cityBean = (CityBean) SpUtil.getObjFromSP(Constant.SP_CITY);
        cityId = cityBean.getId();
        // cityId must be set before initArea, which searches for it.
        initArea();

    }

    /**
     * Linear search over provinces and their cities for the one whose id equals cityId, taking
     * that city's districts as data.
     */
    private void initArea() {
        int index = -1;
        for (int i = 0; i < areaList.size(); i++) {
            ProvinceBean provinceBean = areaList.get(i);
            for (int j = 0; j < provinceBean.getRegions().size(); j++) {
                CityBean cityBean = provinceBean.getRegions().get(j);
                if(cityId==cityBean.getId()){
                    index=i;
                    data=cityBean.getRegions();
                    // This break leaves only the inner loop; the index check below stops the outer
                    // one.
                    break;
                }else{
                    continue;
                }
            }
            // For example, a match in province 2 sets index to 2, so the loop stops at i = 2; with
            // no match index stays -1, never equals i, and every province is scanned.
            if(index==i){
                break;
            }
        }

        MyLog.i(TAG,"area--"+data.toString());

        initRecyclerView();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter gets the same list object as data, so indexes from its callback refer to
        // data.
        adapter = new AreaAdapter(context, data);
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter.setSelectedIndex(mPosition);
        // location is set now so confirming without a tap still sends the first entry; id 12 with
        // name "X" gives "12#X". An empty district list leaves it unset.
        if (!data.isEmpty()) location=data.get(mPosition).getId()+"#"+data.get(mPosition).getName();

        // The adapter reports the tapped row's index through onDeleteClick; here it only moves the
        // selection.
        adapter.setOnItemDeleteClickListener(new AreaAdapter.onItemDeleteListener() {
            @Override
            public void onDeleteClick(int i) {
                mPosition=i;
                adapter.setSelectedIndex(i);
                // Same "id#name" format as the initial value, so confirming always sends the last
                // tapped row.
                location=data.get(i).getId()+"#"+data.get(i).getName();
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
        return R.layout.custom_below_area_popup;
    }

    @OnClick({R.id.stv_operate_left, R.id.stv_operate_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_operate_left:
                // Resets to the first row as at creation; the popup stays open and nothing is
                // posted.
                mPosition=0;
                adapter.setSelectedIndex(0);
                if (!data.isEmpty()) location=data.get(mPosition).getId()+"#"+data.get(mPosition).getName();
                MyLog.i(TAG,"location--"+location);
                break;
            case R.id.stv_operate_right:
                // location holds the last selected entry, set either at start or by a tap; with no
                // districts it stays null.
                EventBus.getDefault().post(new AreaEvent(type, location));
                // Closes only after the event is posted, whatever location holds.
                dismiss();
                break;
        }
    }
}
