/*
 * Shows the bill detail screen: two tabs, income and expense, each backed by its own fragment
 * inside a NoScrollViewPager, with the back icon closing the screen. initView fills the fragment
 * list, gives the list to the pager adapter and then links the TabLayout to the pager.
 */
package com.constructor.downcc.ui.activity.me;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.ui.adapter.MyViewPagerAdapter;
import com.constructor.downcc.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 账单明细
 */
public class BillActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * List order is tab order: index 0 is the income fragment and index 1 is the expense fragment,
     * matching the tab texts set in initView.
     */
    private List<Fragment> fragmentList = new ArrayList<>();

    BillComeFragment billComeFragment = new BillComeFragment();
    BillGoFragment billGoFragment = new BillGoFragment();

    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_bill;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        tv_title.setText("账单明细");
        fragmentList.add(billComeFragment);
        fragmentList.add(billGoFragment);
        viewPager.setAdapter(new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList));
        tabLayout.addTab(tabLayout.newTab().setText("收入明细"));
        tabLayout.addTab(tabLayout.newTab().setText("支出明细"));
        // setupWithViewPager rebuilds the tabs from the pager adapter, replacing the two tabs
        // added just above, so the texts are set again on the new tabs at indexes 0 and 1.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.getTabAt(0).setText("收入明细");
        tabLayout.getTabAt(1).setText("支出明细");
    }

    @OnClick({R.id.iv_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // iv_left is the only id bound to this handler, and it closes the screen.
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
