/*
 * Hosts two business screens in a pager with tabs: index 0 is the hall, index 1 is the user's own
 * list. It also has a publish button that opens BusinessFaBuActivity. initData adds both child
 * fragments in tab order, sets the pager adapter and links the tabs to the pager. loadData only
 * logs.
 */
package com.constructor.downcc.ui.fragment;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseFragment;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.ui.activity.business.BusinessFaBuActivity;
import com.constructor.downcc.ui.adapter.MyViewPagerAdapter;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 商情
 */
public class BusinessFragment extends BaseFragment {

    protected static final String TAG = BusinessFragment.class.getSimpleName();
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;

    /**
     * Order here is tab order: index 0 is businessHallFragment, index 1 is businessMyFragment.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private BusinessHallFragment businessHallFragment = new BusinessHallFragment();
    private BusinessMyFragment businessMyFragment = new BusinessMyFragment();
    @BindView(R.id.tv_fabu)
    TextView tv_fabu;


    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_business;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void loadData() {
        MyLog.i(TAG, "加载了: loadData()");
    }

    @Override
    public void initData() {
        MyLog.i(TAG, "加载了: initData()");
        fragmentList.add(businessHallFragment);
        fragmentList.add(businessMyFragment);
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), fragmentList));
        tabLayout.addTab(tabLayout.newTab().setText("商情大厅"));
        tabLayout.addTab(tabLayout.newTab().setText("我的商情"));

        // Linking to the pager replaces the tabs added above with ones built from the pager
        // adapter. That is why the titles are written again on the next lines.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.getTabAt(0).setText("商情大厅");
        tabLayout.getTabAt(1).setText("我的商情");

    }


    @OnClick(R.id.tv_fabu)
    public void onViewClicked(View view) {

        // Only tv_fabu is bound to this handler; the id check keeps other views from opening the
        // publish screen.
        if (view.getId() == R.id.tv_fabu) {

            startActivity(new Intent(getActivity(), BusinessFaBuActivity.class));

        }
    }
}
