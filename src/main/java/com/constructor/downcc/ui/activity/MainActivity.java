/*
 * Hosts the logged-in app. Users with no saved token are sent to login; otherwise three tabs are
 * built, with their fragments kept in a list in tab order. Selecting a tab runs showTab. On first
 * use it adds that tab's fragment to fl_content, and it hides the other fragments instead of
 * removing them, so each fragment keeps its state.
 */
package com.constructor.downcc.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseActivity;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.entity.response.QuanBean;
import com.constructor.downcc.ui.activity.login.LoginActivity;
import com.constructor.downcc.ui.fragment.HomeFragment;
import com.constructor.downcc.ui.fragment.MineFragment;
import com.constructor.downcc.ui.fragment.OrderNewFragment;
import com.constructor.downcc.ui.presenter.QuanPresenter;
import com.constructor.downcc.ui.view.IQuanView;
import com.constructor.downcc.util.SpUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * The app's home after login: one tab for each of its parts, each a fragment that is shown while
 * its tab is selected.
 */
public class MainActivity extends BaseActivity<BasePresenter> {
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Indexed the same way as the tabs: addTab appends to both in the same order, so a tab's
     * position is its fragment's index.
     */
    private final List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initView() {
        // An empty or absent token means no login. In that case the tabs are never built, and the
        // activity closes after opening LoginActivity.
        if (TextUtils.isEmpty((String) SpUtil.get(Constant.SP_TOKEN, ""))) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                showTab(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        addTab("首页", new HomeFragment());
        addTab("运单", new OrderNewFragment());
        addTab("我的", new MineFragment());
        // The tabs were added unselected, so selecting the first one fires onTabSelected, which
        // shows the home fragment through showTab.
        tabLayout.getTabAt(0).select();
        // Printing reads the profile (its share address) that this saves, whichever tab is open.
        QuanPresenter profile = new QuanPresenter();
        profile.onCreate();
        // The view callbacks are empty because the request is made for what the presenter stores,
        // not for anything this screen shows.
        profile.attachView(new IQuanView() {
            @Override
            public void onSuccess(QuanBean quanBean) {
            }

            @Override
            public void onFails(String msg) {
            }
        });
        profile.oneselfInfo();
    }

    private void addTab(String title, Fragment fragment) {
        fragments.add(fragment);
        // Passing false keeps the new tab unselected, so no fragment is shown until initView
        // selects the first tab.
        tabLayout.addTab(tabLayout.newTab().setText(title), false);
    }

    private void showTab(int position) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            Fragment fragment = fragments.get(i);
            if (i == position) {
                if (!fragment.isAdded()) {
                    transaction.add(R.id.fl_content, fragment);
                }
                transaction.show(fragment);
            } else if (fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        // Allows the commit even after the activity's state was saved; the cost is that the change
        // is lost if the activity is recreated from that saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public boolean enableSlideClose() {
        return false;
    }
}
