/*
 * Shows BusinessHallFragment and BusinessMyFragment as two pages of a NoScrollViewPager linked to
 * a TabLayout. The views are filled in by BusinessActivity_ViewBinding before initData uses them.
 * onViewClicked handles the back arrow and the publish button, which opens BusinessFaBuActivity.
 */
package com.constructor.downcc.ui.activity.business;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseFragmentActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.ui.adapter.MyViewPagerAdapter;
import com.constructor.downcc.ui.fragment.BusinessHallFragment;
import com.constructor.downcc.ui.fragment.BusinessMyFragment;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class BusinessActivity extends BaseFragmentActivity {
    protected static final String TAG = BusinessActivity.class.getSimpleName();
    TabLayout tabLayout;
    TextView tv_fabu;
    NoScrollViewPager viewPager;
    /**
     * The order in which fragments are added fixes page indices 0 and 1, and the tab titles below
     * rely on them.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private BusinessHallFragment businessHallFragment = new BusinessHallFragment();
    private BusinessMyFragment businessMyFragment = new BusinessMyFragment();

    @Override
    protected BasePresenter createPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_business;
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    public void initView() {
        super.initView();
    }

    @Override
    public void initData() {
        MyLog.i(TAG, "加载了: initData()");
        // The list must be filled before the adapter is built from it.
        fragmentList.add(businessHallFragment);
        fragmentList.add(businessMyFragment);
        viewPager.setAdapter(new MyViewPagerAdapter(this.getSupportFragmentManager(), fragmentList));
        tabLayout.addTab(tabLayout.newTab().setText("商情大厅"));
        tabLayout.addTab(tabLayout.newTab().setText("我的商情"));
        // setupWithViewPager clears the tabs added above and rebuilds them from the adapter's page
        // titles. That is why the titles are set again on the rebuilt tabs. getTabAt(1) needs the
        // adapter to report at least two pages.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("商情大厅");
        tabLayout.getTabAt(1).setText("我的商情");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:// 返回
                finish();
                break;
            case R.id.tv_fabu:
                startActivity(new Intent(getCurrentActivity(), BusinessFaBuActivity.class));
                break;
        }
    }
}
