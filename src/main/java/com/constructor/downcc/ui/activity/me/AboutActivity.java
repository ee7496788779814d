/*
 * A static screen: initView fills in the title, the build's version name, and the company's phone
 * and site from Constant, and the back arrow closes it.
 */
package com.constructor.downcc.ui.activity.me;

import android.view.View;
import android.widget.TextView;

import com.constructor.downcc.BuildConfig;
import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 关于我们: the app's version and the company's phone and web site.
 */
public class AboutActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_wangzhan)
    TextView tv_wangzhan;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_about;
    }

    @Override
    protected BasePresenter createPresenter() {
        // Nothing here talks to the server, so no presenter is created.
        return null;
    }

    @Override
    public void initView() {
        tv_title.setText("关于我们");
        // The version text follows the build's versionName, so it changes with each release
        // without edits here.
        tv_version.setText("版本 " + BuildConfig.VERSION_NAME);
        tv_phone.setText(Constant.COMPANY_PHONE);
        tv_wangzhan.setText(Constant.COMPANY_WANGZHAN);
    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        finish();
    }
}
