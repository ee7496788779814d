/*
 * Binds a fragment's layout and turns the ways a fragment becomes visible into two hooks.
 * onResume, setUserVisibleHint (used by pagers) and onHiddenChanged (used by show and hide
 * transactions) all lead to seen(), which runs loadData only the first time and onFragmentResume
 * every time. isViewCreated keeps a visibility hint that arrives before the view exists from
 * firing; isDataLoaded makes the first load happen once per fragment instance.
 */
package com.constructor.downcc.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Every fragment: inflates and binds its layout, runs initData once its view is made, loadData
 * the first time it is seen and onFragmentResume each time it is seen (resumed, shown again, or
 * made the current page).
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected String TAG = getClass().getSimpleName();
    /**
     * Typed as the raw base presenter, so subclasses cast it to use their own presenter's methods.
     */
    protected BasePresenter mPresenter;
    protected int page = 1;
    private Unbinder unbinder;
    /**
     * True from onViewCreated to onDestroyView; a pager can set the visibility hint while it is
     * false.
     */
    private boolean isViewCreated;
    /**
     * Never reset, so a view made again after onDestroyView does not run loadData a second time.
     */
    private boolean isDataLoaded;
    private ProgressDialog progressDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(provideContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is made for every view the fragment creates.
        mPresenter = createPresenter();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        isViewCreated = true;
        // Runs on each view creation, before the fragment resumes and before loadData.
        initData();
    }

    protected abstract int provideContentViewId();

    protected abstract BasePresenter createPresenter();

    public void initData() {
    }

    protected void loadData() {
    }

    public void onFragmentResume() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both checks are needed: a pager page that is not current and a fragment hidden by a
        // transaction are both resumed but not seen.
        if (getUserVisibleHint() && !isHidden()) {
            seen();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the view exists or while the fragment is paused; onResume
        // covers those cases later.
        if (isVisibleToUser && isViewCreated && isResumed()) {
            seen();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment counts as being seen only while it is resumed; otherwise
        // onResume handles it.
        if (!hidden && isResumed()) {
            seen();
        }
    }

    private void seen() {
        // On the first sighting loadData runs and then onFragmentResume; on every later sighting
        // only onFragmentResume runs.
        if (!isDataLoaded) {
            isDataLoaded = true;
            loadData();
        }
        onFragmentResume();
    }

    public void showProgress(String msg) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(getActivity());
        }
        progressDialog.setMessage(msg);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public void registerEventBus(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregisterEventBus(Object subscriber) {
        if (EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().unregister(subscriber);
        }
    }

    @Override
    public void onDestroyView() {
        hideProgress();
        // Cleared so that hints arriving while the view is gone do not trigger seen().
        isViewCreated = false;
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }
}
