/*
 * Hosts three copies of ConsumeListBaseFragment in a NoScrollViewPager linked to a TabLayout, one
 * each for all records, income ("+") and withdrawals ("-"). Every copy gets the same ShareAccount
 * from the "data" extra, an operate filter, and a position code of 1000 plus its page index. That
 * code is what the fragments use to decide which date-filter events belong to them. The position
 * field follows the selected tab using the same 1000-based code.
 */
package com.constructor.downcc.ui.activity.wallet;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseFragmentActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.shareaccount.ShareAccount;
import com.constructor.downcc.ui.adapter.MyViewPagerAdapter;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户余额明细: 全部、收入、提现
 */

public class ConsumeListActivity extends BaseFragmentActivity {
    protected static final String TAG = ConsumeListActivity.class.getSimpleName();
    TextView tv_title;
    TabLayout tabLayout;
    NoScrollViewPager viewPager;

    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    /**
     * The instances exist from field initialisation, but their arguments are set only in initData,
     * before the adapter hands them to the fragment manager.
     */
    private ConsumeListBaseFragment fragment1 = new ConsumeListBaseFragment();
    private ConsumeListBaseFragment fragment2 = new ConsumeListBaseFragment();
    private ConsumeListBaseFragment fragment3 = new ConsumeListBaseFragment();
    /**
     * Holds 1000 plus the selected tab index, starting at 1000 for the first tab.
     */
    private Integer position;


    @Override
    public boolean enableSlideClose() {
        return false;
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_consume_list_layout;
    }

    @Override
    public void initView() {
        super.initView();
        tv_title.setText("账单明细");
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initData() {
        MyLog.i(TAG, "加载了:initData() ");

        // Passed on unchanged to each fragment; if the extra is missing, each fragment's onCreate
        // catches the failure and its request keeps no account id or operate filter.
        ShareAccount shareAccount = (ShareAccount) getIntent().getSerializableExtra("data");

        // viewpager加载adapter
        position = 1000;
        // Each fragment reads these keys in onCreate: "position" is its code for matching
        // TimeEvents, and "operate" becomes the request's filter.
        Bundle bundle1 = new Bundle();
        bundle1.putInt("position", 1000);
        bundle1.putSerializable("data", shareAccount);
        bundle1.putString("operate", "");
        fragment1.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("position", 1001);
        bundle2.putSerializable("data", shareAccount);
        // "+" matches the income tab; the "-" bundle below matches the withdrawal tab, in the same
        // order as the tab titles.
        bundle2.putString("operate", "+");
        fragment2.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putInt("position", 1002);
        bundle3.putSerializable("data", shareAccount);
        bundle3.putString("operate", "-");


        fragment3.setArguments(bundle3);


        // The list order sets each page's index, and that index plus 1000 equals the position code
        // put in the fragment's bundle.
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        MyViewPagerAdapter fragmentAdapter = new MyViewPagerAdapter(getSupportFragmentManager(), fragmentList);
        viewPager.setAdapter(fragmentAdapter);
        // 将TabLayout和ViewPager关联起来。
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("收入明细"));
        tabLayout.addTab(tabLayout.newTab().setText("提现明细"));
        // setupWithViewPager rebuilds the tabs from the adapter, replacing the three added above,
        // so the titles are set again on the rebuilt tabs.
        tabLayout.setupWithViewPager(viewPager);

        // 设置Tab标题
        tabLayout.getTabAt(0).setText("全部");
        tabLayout.getTabAt(1).setText("收入明细");
        tabLayout.getTabAt(2).setText("提现明细");
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                MyLog.i(TAG, "onTabSelected 执行 getPosition--" + tab.getPosition() + "--getTag--" + tab.getTag() + "--getText--" + tab.getText()
                        + "--getContentDescription--" + tab.getContentDescription());
                // For example, choosing the third tab (index 2) gives 1002, the same code as
                // fragment3.
                position = tab.getPosition() + 1000;
                MyLog.i(TAG, "position--" + String.valueOf(position));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                MyLog.i(TAG, "onTabUnselected 执行 getPosition--" + tab.getPosition() + "--getTag--" + tab.getTag() + "--getText--" + tab.getText()
                        + "--getContentDescription--" + tab.getContentDescription());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                MyLog.i(TAG, "onTabReselected 执行 getPosition--" + tab.getPosition() + "--getTag--" + tab.getTag() + "--getText--" + tab.getText()
                        + "--getContentDescription--" + tab.getContentDescription());
            }
        });
    }

    /**
     * Only the back arrow is handled, and it closes the screen.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;
        }
    }
}
