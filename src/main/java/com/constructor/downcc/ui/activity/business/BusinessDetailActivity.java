/*
 * Loads one listing by the id passed in the intent and fills the text views and the image from the
 * reply. initData creates its own BusinessPresenter, attaches this activity as the view and
 * requests the detail while a progress dialog shows. The detail callback and the failure callback
 * both hide the dialog, and onDestroy detaches the view again.
 */
package com.constructor.downcc.ui.activity.business;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.response.BusinessBean;
import com.constructor.downcc.ui.activity.business.presenter.BusinessPresenter;
import com.constructor.downcc.ui.activity.business.view.IBusinessView;
import com.constructor.downcc.util.ToastUtil;

import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 商情详情: the listing whose id comes as extra "id".
 */
public class BusinessDetailActivity extends BaseActivity implements IBusinessView {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_people_name)
    TextView tv_people_name;
    @BindView(R.id.tv_location)
    TextView tv_location;
    @BindView(R.id.tv_desc)
    TextView tv_desc;
    @BindView(R.id.iv_car)
    ImageView iv_car;

    private BusinessPresenter businessPresenter;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_business_detail;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        tv_title.setText("商情详情");
    }

    @Override
    public void initData() {
        showProgress("");
        // The presenter is created here rather than in createPresenter, which returns null, so
        // this field is the only reference to it.
        businessPresenter = new BusinessPresenter();
        businessPresenter.onCreate();
        businessPresenter.attachView(this);
        // If the extra is missing, null is passed as the id.
        businessPresenter.getBusinessDetail(getIntent().getStringExtra("id"));
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }

    @Override
    public void onDetailSuccess(BusinessBean bean) {
        hideProgress();
        tv_name.setText(bean.getTitle());
        tv_type.setText(bean.getBusinessTypeName());
        tv_people_name.setText("联系人：" + bean.getLinkman());
        tv_location.setText("地址：" + bean.getDetailAddress());
        tv_desc.setText(bean.getDescription());
        // The image path from the reply is appended to the picture base URL; the placeholder is
        // shown while the image loads.
        Glide.with(this)
                .load(Constant.URL_BASE_PIC + bean.getImages())
                .apply(new RequestOptions().placeholder(R.mipmap.ic_moren))
                .into(iv_car);
    }

    @Override
    public void onSuccess(List<BusinessBean> list) {
    }

    @Override
    public void onFails(String msg) {
        hideProgress();
        ToastUtil.showShort(msg);
    }

    @Override
    protected void onDestroy() {
        // Detaches this activity from the presenter before the activity is destroyed.
        businessPresenter.attachView(null);
        super.onDestroy();
    }
}
