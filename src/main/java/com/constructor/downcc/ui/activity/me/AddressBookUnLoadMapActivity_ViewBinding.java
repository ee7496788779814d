/*
 * Binds the views of the AddressBookUnLoadMapActivity layout to the activity's fields and sends
 * clicks from five views to the activity's single onViewClicked method. unbind later undoes all of
 * it. The constructor looks up each view by id under the source view, and Utils fails the binding
 * if a required id is missing. It keeps its own reference to every clickable view so unbind can
 * remove that view's listener. Each click goes through a DebouncingOnClickListener, which drops
 * further clicks that arrive right after one has been handled. unbind may run only once, and a
 * second call throws.
 */
package com.constructor.downcc.ui.activity.me;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;

public class AddressBookUnLoadMapActivity_ViewBinding implements Unbinder {
  private AddressBookUnLoadMapActivity target;

  private View ivRightView;

  private View tvSearchView;

  private View ivLeftView;

  private View tvRightView;

  private View tvAddView;

  /**
   * With only the activity given, the window's decor view is the search root, so any id in the
   * activity's content can be found.
   */
  public AddressBookUnLoadMapActivity_ViewBinding(AddressBookUnLoadMapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddressBookUnLoadMapActivity_ViewBinding(final AddressBookUnLoadMapActivity target,
      View source) {
    this.target = target;

    // The same local is reused for each clickable lookup, so each result must be copied into its
    // own field before the next lookup overwrites it.
    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_right, "field 'iv_right' and method 'onViewClicked'");
    target.iv_right = Utils.castView(view, R.id.iv_right, "field 'iv_right'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tv_search' and method 'onViewClicked'");
    target.tv_search = Utils.castView(view, R.id.tv_search, "field 'tv_search'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
    target.etAddr = Utils.findRequiredViewAsType(source, R.id.etAddr, "field 'etAddr'", EditText.class);
    // iv_left, tv_right and tvAdd have no field on the activity; the reference held here is the
    // only one, and unbind needs it to remove the listener.
    view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "method 'onViewClicked'");
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvAdd, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddressBookUnLoadMapActivity target = this.target;
    // Guards against a second unbind, which would otherwise reach the already-nulled view fields
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_right = null;
    target.et_search = null;
    target.tv_search = null;
    target.etName = null;
    target.etAddr = null;

    // Removing each listener drops the anonymous class's hold on the activity, so a view that
    // outlives the screen does not keep the screen alive.
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
