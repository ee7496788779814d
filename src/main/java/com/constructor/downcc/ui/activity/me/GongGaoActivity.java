/*
 * Shows announcements in two tabs over a non-swiping pager, one page from GongGaoSystemFragment
 * and one from GongGaoCompanyFragment. initView fills the fragment list, sets the pager adapter
 * and links the tabs to the pager. The back button closes the screen.
 */
package com.constructor.downcc.ui.activity.me;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.ui.adapter.MyViewPagerAdapter;
import com.constructor.downcc.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class GongGaoActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * Page order in this list is the tab order: index 0 is the system fragment, index 1 the
     * company fragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    GongGaoSystemFragment systemFragment = new GongGaoSystemFragment();
    GongGaoCompanyFragment companyFragment = new GongGaoCompanyFragment();


    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_gonggao;
    }


    @Override
    public void initView() {
        tv_title.setText("公告板");

        fragmentList.add(systemFragment);
        fragmentList.add(companyFragment);


        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        tabLayout.addTab(tabLayout.newTab().setText("系统管理员"));
        tabLayout.addTab(tabLayout.newTab().setText("企业管理员"));
        // setupWithViewPager removes the tabs added above and rebuilds them from the adapter, so
        // their texts are set again on the next two lines.
        tabLayout.setupWithViewPager(viewPager);
        
        // getTabAt(0) and getTabAt(1) are only non-null because the adapter was given two
        // fragments.
        tabLayout.getTabAt(0).setText("系统管理员");
        tabLayout.getTabAt(1).setText("企业管理员");

    }

    @OnClick(R.id.iv_left)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null; this screen keeps no presenter of its own.
        return null;
    }

}
