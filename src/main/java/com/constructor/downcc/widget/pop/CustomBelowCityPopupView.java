/*
 * Lets the user pick a province, city and district with an AddressSelector filled from the given
 * province list, then posts the pick as an AreaEvent. onCreate binds the views and calls initData,
 * which builds the selector for AREA_BUSINESS when the list has entries. onAddressSelected fills
 * location and the three names and saves the chosen city under SP_CITY for the district popup. The
 * left button clears all of this and rebuilds the selector, and the right button posts only once
 * province, city and district names are all set.
 */
package com.constructor.downcc.widget.pop;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import chihane.jdaddressselector.AddressSelector;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.entity.response.AreaBean;
import com.constructor.downcc.entity.response.CityBean;
import com.constructor.downcc.entity.response.ProvinceBean;
import com.constructor.downcc.eventbus.AreaEvent;
import com.constructor.downcc.ui.provider.CustormAddressProvider;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.util.SpUtil;
import com.constructor.downcc.util.ToastUtil;
import com.coorchice.library.SuperTextView;
import com.lxj.xpopup.impl.PartShadowPopupView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CustomBelowCityPopupView extends PartShadowPopupView implements OnAddressSelectedListener {
    private static final String TAG = CustomBelowCityPopupView.class.getSimpleName();
    private Context context;
    private String type;
    private List<AreaBean> data = new ArrayList();
    private List<ProvinceBean> areaList;
    /**
     * Built in onAddressSelected; for province 1 "A", city 2 "B", county 3 "C" and no street it is
     * "1-A#2-B#3-C".
     */
    private String location;

    @BindView(R.id.stv_operate_left)
    SuperTextView stv_operate_left;
    @BindView(R.id.stv_operate_right)
    SuperTextView stv_operate_right;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    /**
     * Names of the chosen province, city and district, checked by the right button before posting.
     */
    private String sheng;
    private String shi;
    private String qu;

    public CustomBelowCityPopupView(@NonNull final Context context, String type, List<ProvinceBean> areaList) {
        super(context);
        this.context = context;
        this.type = type;
        this.areaList=areaList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        initData();
    }

    protected void initData() {
        // type must not be null, since a switch on a null String throws NullPointerException.
        switch (type) {
            case Constant.AREA_XUQIU:
                // For AREA_XUQIU no selector is added, so the frame stays as it is.
                break;
            case Constant.AREA_BUSINESS:
                // With no provinces there is nothing to choose from, so no selector is built.
                if (areaList == null||areaList.size()==0) return;
                AddressSelector addressSelector1 = new AddressSelector(context);
                addressSelector1.setAddressProvider(new CustormAddressProvider(areaList));
                // Selections arrive in onAddressSelected on this popup.
                addressSelector1.setOnAddressSelectedListener(this);
                // A reset builds the selector again in place of the old one.
                frameLayout.removeAllViews();
                frameLayout.addView(addressSelector1.getView());
                break;
        }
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
        return R.layout.custom_below_city_popup;
    }

    @OnClick({R.id.stv_operate_left, R.id.stv_operate_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.stv_operate_left:
                // Clears the pick; rebuilding through initData makes the shown selector start over
                // as well.
                location = null;
                sheng = shi = qu = null;
                initData();
                MyLog.i(TAG, "location--" + location);
                break;
            case R.id.stv_operate_right:
                // Checks run province, city, district in order; the first missing level shows a
                // toast and the popup stays open.
                if (TextUtils.isEmpty(sheng)) {
                    ToastUtil.showShort("请选择省");
                    return;
                }
                if (TextUtils.isEmpty(shi)) {
                    ToastUtil.showShort("请选择市");
                    return;
                }
                if (TextUtils.isEmpty(qu)) {
                    ToastUtil.showShort("请选择区");
                    return;
                }
                // Reaching this point means all three names were set in onAddressSelected, which
                // sets location at the same time.
                EventBus.getDefault().post(new AreaEvent(type, location));
                dismiss();
                break;
        }
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Each missing level adds nothing, so a pick with only a province gives "id-name#".
        location =
                (province == null ? "" : (province.id+"-"+province.name+"#")) +
                (city == null ? "" : (city.id+"-"+city.name+"#")) +
                (county == null ? "" : (county.id+"-"+county.name)) +
                (street == null ? "" : street.name);

        // Missing levels become "", which the confirm checks treat as not chosen.
        sheng = province == null ? "" : province.name;
        shi = city == null ? "" : city.name;
        qu = county == null ? "" : county.name;
        // The chosen city is kept for the district popup, which reads it as SP_CITY.
        for (ProvinceBean provinceBean : areaList) {
            // Only the province whose id matches the chosen one is searched; areaList is non-empty
            // here, because a selector exists only when it was.
            if (province == null || provinceBean.getId() != province.id) continue;
            for (CityBean cityBean : provinceBean.getRegions()) {
                // A CityBean is saved only when a city was chosen and its id matches.
                if (city != null && cityBean.getId() == city.id) SpUtil.saveObj2SP(cityBean, Constant.SP_CITY);
            }
        }

        MyLog.i(TAG, "location--" + location);
    }
}
