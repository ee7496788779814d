/*
 * Hosts the user's own business listings as five child fragments in a NoScrollViewPager, one for
 * each status tab: all, pending review, published, taken down and rejected. The pager and the tab
 * layout are linked, so the order in which fragments are added to fragmentList sets which tab each
 * one sits under.
 */
package com.constructor.downcc.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseFragment;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.ui.adapter.MyViewPagerAdapter;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.widget.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class BusinessMyFragment extends BaseFragment {

	protected static final String TAG = BusinessMyFragment.class.getSimpleName();

	@BindView(R.id.tabLayout)
	TabLayout tabLayout;
	@BindView(R.id.viewPager)
	NoScrollViewPager viewPager;

	/**
	 * The five child fragments are created together with this fragment, and their order in this
	 * list matches the tab order.
	 */
	private List<Fragment> fragmentList = new ArrayList<>();
	private BusinessAllFragment businessAllFragment = new BusinessAllFragment();
	private BusinessDaiShenHeFragment businessDaiShenHeFragment = new BusinessDaiShenHeFragment();
	private BusinessYiFaBuFragment businessYiFaBuFragment = new BusinessYiFaBuFragment();
	private BusinessYiXiaJiaFragment businessYiXiaJiaFragment = new BusinessYiXiaJiaFragment();
	private BusinessYiJuJueFragment businessYiJuJueFragment = new BusinessYiJuJueFragment();

	@Override
	protected int provideContentViewId() {
		return R.layout.fragment_business_my;
	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}

	@Override
	public void initData() {
		MyLog.i(TAG, "加载了: initData()");
		fragmentList.add(businessAllFragment);
		fragmentList.add(businessDaiShenHeFragment);
		fragmentList.add(businessYiFaBuFragment);
		fragmentList.add(businessYiXiaJiaFragment);
		fragmentList.add(businessYiJuJueFragment);
		// Uses the child fragment manager because these pages are nested inside this fragment.
		viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), fragmentList));
		tabLayout.addTab(tabLayout.newTab().setText("全部"));
		tabLayout.addTab(tabLayout.newTab().setText("待审核"));
		tabLayout.addTab(tabLayout.newTab().setText("已发布"));
		tabLayout.addTab(tabLayout.newTab().setText("已下架"));
		tabLayout.addTab(tabLayout.newTab().setText("已拒绝"));
		// setupWithViewPager clears the tabs added above and rebuilds them from the pager adapter,
		// so the labels are set again on the rebuilt tabs by index.
		tabLayout.setupWithViewPager(viewPager);
		tabLayout.getTabAt(0).setText("全部");
		tabLayout.getTabAt(1).setText("待审核");
		tabLayout.getTabAt(2).setText("已发布");
		tabLayout.getTabAt(3).setText("已下架");
		tabLayout.getTabAt(4).setText("已拒绝");
	}

	@Override
	protected void loadData() {
		MyLog.i(TAG, "加载了: loadData()");
	}
}
