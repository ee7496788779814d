/*
 * Hosts five order-list tabs in a pager that does not scroll. Each tab is a
 * HandMadeOrderBaseFragment given a "position" code, and the selected tab is tracked in position
 * as its pager index plus 100. Tapping a tab row moves the pager and the title checks. The filter
 * control opens a popup seeded with the current tab's request dates. The search control posts a
 * TimeEvent with that code and the typed keyword. The tvDot4 view is shown when the cache manager
 * holds any handmade orders; this is rechecked on resume and on UpdateDotEvent of type 1, with
 * EventBus registered in onCreate and released in onDestroy.
 */
package com.constructor.downcc.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.constructor.downcc.Constant;
import com.constructor.downcc.R;
import com.constructor.downcc.base.BaseFragment;
import com.constructor.downcc.base.BasePresenter;
import com.constructor.downcc.eventbus.TimeEvent;
import com.constructor.downcc.eventbus.UpdateDotEvent;
import com.constructor.downcc.ui.activity.order.HandMadeOrderCacheManager;
import com.constructor.downcc.ui.adapter.MyViewPagerAdapter;
import com.constructor.downcc.util.MyLog;
import com.constructor.downcc.widget.NoScrollViewPager;
import com.constructor.downcc.widget.pop.CustomBelowPopupView;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.interfaces.SimpleCallback;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HandMadeOrderFragment extends BaseFragment {
    protected static final String TAG = HandMadeOrderFragment.class.getSimpleName();

    CheckedTextView tvTitle1;
    CheckedTextView tvTitle2;
    CheckedTextView tvTitle3;
    CheckedTextView tvTitle4;
    CheckedTextView tvTitle5;
    NoScrollViewPager viewPager;

    LinearLayout ll_root;

    TextView tvDot4;

    TextView tv_shaixuan;

    /**
     * Holds the most recently shown filter popup; each filter tap builds a new one and replaces
     * it.
     */
    private CustomBelowPopupView popupView;
    private List<Fragment> fragmentList = new ArrayList<Fragment>();

    //请求码  100:全部 101:待审核 102:已审核 103:待上传 104:已作废
    private HandMadeOrderBaseFragment handMadeOrderAllFragment = new HandMadeOrderBaseFragment();
    private HandMadeOrderBaseFragment handMadeOrderDaiShenHeFragment = new HandMadeOrderBaseFragment();
    private HandMadeOrderBaseFragment handMadeOrderYiShenHeFragment = new HandMadeOrderBaseFragment();
    private HandMadeOrderBaseFragment handMadeDaiShangChuanFragment = new HandMadeOrderBaseFragment();
    private HandMadeOrderBaseFragment handMadeOrderYiZuoFeiFragment = new HandMadeOrderBaseFragment();

    /**
     * Code of the selected tab, always pager index + 100. The filter branch subtracts 100 to index
     * fragmentList, so it must stay within 100–104.
     */
    private Integer position;
    EditText et_search;
    TextView tv_search;
    /**
     * Trimmed text of et_search after the latest edit. It is null until the first edit, so a
     * search before any typing posts a null keyword.
     */
    private String keyWord;

    @Override
    protected int provideContentViewId() {
        return R.layout.fragment_handmade_order;
    }

    @Override
    public void initData() {
        MyLog.i(TAG, "加载了:" + "initData() ");

        // Matches the first page, which the pager shows and tvTitle1 marks as selected by default.
        position = 100;

        // Each child reads its code from the "position" argument, so arguments are attached before
        // the fragments are handed to the adapter.
        Bundle bundle = new Bundle();
        bundle.putInt("position", 100);
        handMadeOrderAllFragment.setArguments(bundle);

        Bundle bundle1 = new Bundle();
        bundle1.putInt("position", 101);
        handMadeOrderDaiShenHeFragment.setArguments(bundle1);

        Bundle bundle2 = new Bundle();
        bundle2.putInt("position", 102);
        handMadeOrderYiShenHeFragment.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putInt("position", 103);
        handMadeDaiShangChuanFragment.setArguments(bundle3);

        Bundle bundle4 = new Bundle();
        bundle4.putInt("position", 104);
        handMadeOrderYiZuoFeiFragment.setArguments(bundle4);

        // Add order must follow the codes: list index i carries code 100 + i, which both onSelect
        // and the filter lookup depend on.
        fragmentList.add(handMadeOrderAllFragment);
        fragmentList.add(handMadeOrderDaiShenHeFragment);
        fragmentList.add(handMadeOrderYiShenHeFragment);
        fragmentList.add(handMadeDaiShangChuanFragment);
        fragmentList.add(handMadeOrderYiZuoFeiFragment);
        viewPager.setAdapter(new MyViewPagerAdapter(getChildFragmentManager(), fragmentList));
        //默认选中第一个
        tvTitle1.setSelected(true);

        //关键字查询
        et_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                keyWord = s.toString().trim();//输入框中的内容
            }
        });

        //软键盘按了就搜索，完成键
        et_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is routed through tv_search's click path. Returning false
                // leaves the event unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    tv_search.performClick();
                }
                return false;
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void loadData() {
        MyLog.i(TAG, "加载了:" + "loadData() ");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_1:
                onSelect(0);
                break;
            case R.id.rl_2:
                onSelect(1);
                break;
            case R.id.rl_3:
                onSelect(2);
                break;
            case R.id.rl_4:
                onSelect(3);
                break;
            case R.id.rl_5:
                onSelect(4);
                break;

            case R.id.tv_shaixuan: {
                // Maps the tab code back to a list index; for example, code 102 gives index 2, the
                // third child.
                HandMadeOrderBaseFragment handMadeOrderBaseFragment = (HandMadeOrderBaseFragment) fragmentList.get(position - 100);

                CustomBelowPopupView customBelowPopupView;
                // The child's request or its dates may not be available yet. Any exception while
                // reading them falls back to a popup with no preset dates.
                try {
                    customBelowPopupView = new CustomBelowPopupView(getContext(), position,
                            handMadeOrderBaseFragment.request.getBeginDate(), handMadeOrderBaseFragment.request.getEndDate());
                } catch (Exception e) {
                    customBelowPopupView = new CustomBelowPopupView(getContext(), position, null, null);
                }

                // The popup is anchored at ll_root and opens the soft keyboard automatically; its
                // show and dismiss callbacks do nothing.
                popupView = (CustomBelowPopupView) new XPopup.Builder(getContext())
                        .atView(ll_root)
                        .autoOpenSoftInput(true)
                        .setPopupCallback(new SimpleCallback() {
                            @Override
                            public void onShow() {
                            }

                            @Override
                            public void onDismiss() {
                            }
                        })
                        .asCustom(customBelowPopupView);
                popupView.show();
            }
            break;

            case R.id.tv_search:

                //搜索的时候
                EventBus.getDefault().post(new TimeEvent(Constant.ORDER_KEYWORD, position, null, null, keyWord));

                break;
        }
    }

    /**
     * Keeps the pager page, the five title check states and position in step. For example, i = 2
     * selects the third page and title and sets position to 102.
     */
    private void onSelect(int i) {
        viewPager.setCurrentItem(i);
        tvTitle1.setSelected(i == 0);
        tvTitle2.setSelected(i == 1);
        tvTitle3.setSelected(i == 2);
        tvTitle4.setSelected(i == 3);
        tvTitle5.setSelected(i == 4);
        position = i + 100;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkUnRead();
    }

    private void checkUnRead() {
        // Hidden first, so both an empty cached list and a thrown exception leave the dot hidden.
        tvDot4.setVisibility(View.GONE);
        try {
            HandMadeOrderCacheManager handMadeOrderCacheManager = new HandMadeOrderCacheManager(getContext());
            if (handMadeOrderCacheManager.getHandmadeOrderList(getContext()).size() > 0) {
                tvDot4.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateRedDot(UpdateDotEvent event) {
        // Events of any other type are ignored.
        if (event.getType() == 1) {
            checkUnRead();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Subscribed for the fragment's whole life rather than only while its view is visible;
        // this pairs with unregisterEventBus in onDestroy.
        registerEventBus(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterEventBus(this);
    }
}
