package com.constructor.downcc.base;

/**
 * A screen that holds fragments; the fragment manager comes with BaseActivity.
 */
public abstract class BaseFragmentActivity<P extends BasePresenter> extends BaseActivity<P> {
}
