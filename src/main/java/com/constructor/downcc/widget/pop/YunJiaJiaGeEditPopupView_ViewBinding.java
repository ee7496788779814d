/*
 * Connects the popup's layout to its fields and click handling: one constructor looks up each
 * required view by resource ID, stores it in the popup's fields, and sends clicks from 31 views
 * through a debouncing listener to the popup's single onClick. The 31 clickable views are also
 * kept here so that unbind can later detach their listeners. unbind clears both the popup's fields
 * and these references, and it can run only once per binding.
 */
package com.constructor.downcc.widget.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;

/**
 * Each instance serves one popup from construction until unbind; after unbind it is spent, and a
 * fresh binding must be created to bind the views again.
 */
public class YunJiaJiaGeEditPopupView_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, and that null is how a second
   * unbind call is detected and rejected.
   */
  private YunJiaJiaGeEditPopupView target;

  /**
   * Fields like this one hold only views that got a click listener, so unbind can remove it; views
   * bound purely as popup fields, such as viewKeyboard, are not kept here.
   */
  private View tvCargoView;

  private View tvCarTypeView;

  private View tvJiZhangView;

  private View tvXianJieView;

  private View tvKaiPiaoView;

  private View tvBuKaiPiaoView;

  private View tvZhiDingView;

  private View tvBuZhiDingView;

  private View tvCheDuiView;

  private View tvCheck1View;

  private View tvCheck2View;

  private View tvCheck3View;

  private View tvSureView;

  private View ibBackView;

  private View tvCheck4View;

  private View viewJiaGeView;

  private View viewZongJinEView;

  private View key0View;

  private View key1View;

  private View key2View;

  private View key3View;

  private View key4View;

  private View key5View;

  private View key6View;

  private View key7View;

  private View key8View;

  private View key9View;

  private View keyDotView;

  private View keyDownView;

  private View keyDelView;

  private View keySureView;

  /**
   * Uses the popup as its own view root, so every ID below must already be in the popup's inflated
   * hierarchy when this runs.
   */
  public YunJiaJiaGeEditPopupView_ViewBinding(YunJiaJiaGeEditPopupView target) {
    this(target, target);
  }

  /**
   * Runs the lookups in source order, and any one can throw, so a single missing or mistyped view
   * in the layout stops construction partway with some popup fields already set.
   */
  public YunJiaJiaGeEditPopupView_ViewBinding(final YunJiaJiaGeEditPopupView target, View source) {
    this.target = target;

    // Reused scratch reference: each clickable view is found into it, then copied into a private
    // field and given its listener before the next lookup replaces it.
    View view;
    // findRequiredView throws rather than returning null when the ID is absent, and the quoted
    // description names the field in that error.
    target.viewKeyboard = Utils.findRequiredView(source, R.id.viewKeyboard, "field 'viewKeyboard'");
    // Combines lookup and cast; if the view with this ID is not an EditText, it fails here instead
    // of later at the field's first use.
    target.etZongJinE = Utils.findRequiredViewAsType(source, R.id.etZongJinE, "field 'etZongJinE'", EditText.class);
    target.etJiaGe = Utils.findRequiredViewAsType(source, R.id.etJiaGe, "field 'etJiaGe'", EditText.class);
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tvPriceUnit, "field 'tvPriceUnit'", TextView.class);
    // The description names both the field and onClick, because this one view is stored in the
    // popup and also wired for clicks.
    view = Utils.findRequiredView(source, R.id.tvCargo, "field 'tvCargo' and method 'onClick'");
    // The view is already found, so this only checks that it is a TextView and casts it before
    // assigning the popup field.
    target.tvCargo = Utils.castView(view, R.id.tvCargo, "field 'tvCargo'", TextView.class);
    tvCargoView = view;
    // A DebouncingOnClickListener drops a click that comes right after another one, so a quick
    // double tap calls onClick once. Every listener in this constructor forwards the clicked view
    // to the same target.onClick, and that method must tell the views apart from the View argument
    // it gets.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the final constructor parameter and not this.target, so a listener still
        // reaches the popup even after unbind has nulled this.target; unbind detaches the
        // listeners to prevent that.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCarType, "field 'tvCarType' and method 'onClick'");
    target.tvCarType = Utils.castView(view, R.id.tvCarType, "field 'tvCarType'", TextView.class);
    tvCarTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvJiZhang, "field 'tvJiZhang' and method 'onClick'");
    target.tvJiZhang = Utils.castView(view, R.id.tvJiZhang, "field 'tvJiZhang'", TextView.class);
    tvJiZhangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvXianJie, "field 'tvXianJie' and method 'onClick'");
    target.tvXianJie = Utils.castView(view, R.id.tvXianJie, "field 'tvXianJie'", TextView.class);
    tvXianJieView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvKaiPiao, "field 'tvKaiPiao' and method 'onClick'");
    target.tvKaiPiao = Utils.castView(view, R.id.tvKaiPiao, "field 'tvKaiPiao'", TextView.class);
    tvKaiPiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuKaiPiao, "field 'tvBuKaiPiao' and method 'onClick'");
    target.tvBuKaiPiao = Utils.castView(view, R.id.tvBuKaiPiao, "field 'tvBuKaiPiao'", TextView.class);
    tvBuKaiPiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Kept as a plain View with no cast and no listener, so any view type with this ID satisfies
    // the binding.
    target.llZhiDing = Utils.findRequiredView(source, R.id.llZhiDing, "field 'llZhiDing'");
    view = Utils.findRequiredView(source, R.id.tvZhiDing, "field 'tvZhiDing' and method 'onClick'");
    target.tvZhiDing = Utils.castView(view, R.id.tvZhiDing, "field 'tvZhiDing'", TextView.class);
    tvZhiDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvBuZhiDing, "field 'tvBuZhiDing' and method 'onClick'");
    target.tvBuZhiDing = Utils.castView(view, R.id.tvBuZhiDing, "field 'tvBuZhiDing'", TextView.class);
    tvBuZhiDingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // A TextView field only; clicks on it are not handled here, unlike tvCheDui just below.
    target.tvCheDuiDesc = Utils.findRequiredViewAsType(source, R.id.tvCheDuiDesc, "field 'tvCheDuiDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvCheDui, "field 'tvCheDui' and method 'onClick'");
    target.tvCheDui = Utils.castView(view, R.id.tvCheDui, "field 'tvCheDui'", TextView.class);
    tvCheDuiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Note input with no listener; its text is read or changed by the popup directly.
    target.etNote = Utils.findRequiredViewAsType(source, R.id.etNote, "field 'etNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tvCheck1, "field 'tvCheck1' and method 'onClick'");
    target.tvCheck1 = Utils.castView(view, R.id.tvCheck1, "field 'tvCheck1'", TextView.class);
    tvCheck1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheck2, "field 'tvCheck2' and method 'onClick'");
    target.tvCheck2 = Utils.castView(view, R.id.tvCheck2, "field 'tvCheck2'", TextView.class);
    tvCheck2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheck3, "field 'tvCheck3' and method 'onClick'");
    target.tvCheck3 = Utils.castView(view, R.id.tvCheck3, "field 'tvCheck3'", TextView.class);
    tvCheck3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvCount and tvYuE are display-only TextViews with no click handling.
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tvCount, "field 'tvCount'", TextView.class);
    target.tvYuE = Utils.findRequiredViewAsType(source, R.id.tvYuE, "field 'tvYuE'", TextView.class);
    // Unlike the views above, this one is bound only for its click: no popup field receives it, so
    // the description mentions just the method, and tvSureView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.tvSure, "method 'onClick'");
    tvSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ibBack, tvCheck4, viewJiaGe and viewZongJinE follow the same click-only pattern as tvSure:
    // each is stored here and nowhere in the popup.
    view = Utils.findRequiredView(source, R.id.ibBack, "method 'onClick'");
    ibBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvCheck4, "method 'onClick'");
    tvCheck4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewJiaGe, "method 'onClick'");
    viewJiaGeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.viewZongJinE, "method 'onClick'");
    viewZongJinEView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // key0 through key9, keyDot, keyDown, keyDel and keySure make up 14 click-only keys, all
    // sharing onClick; a key press reaches the popup only as the View passed in, so its handling
    // depends on that view's identity.
    view = Utils.findRequiredView(source, R.id.key0, "method 'onClick'");
    key0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key1, "method 'onClick'");
    key1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key2, "method 'onClick'");
    key2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key3, "method 'onClick'");
    key3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key4, "method 'onClick'");
    key4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key5, "method 'onClick'");
    key5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key6, "method 'onClick'");
    key6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key7, "method 'onClick'");
    key7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key8, "method 'onClick'");
    key8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.key9, "method 'onClick'");
    key9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyDot, "method 'onClick'");
    keyDotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyDown, "method 'onClick'");
    keyDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.keyDel, "method 'onClick'");
    keyDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The last lookup; if it succeeds, all 31 listener references are non-null, which unbind
    // relies on when it calls setOnClickListener on each without a check.
    view = Utils.findRequiredView(source, R.id.keySure, "method 'onClick'");
    keySureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Undoes the constructor in two passes: first the popup's own view fields, then the listeners
   * and references held here.
   */
  @Override
  public void unbind() {
    // Copied to a local so the instance field can be cleared before the popup's fields are reset.
    YunJiaJiaGeEditPopupView target = this.target;
    // A second call finds this.target already null and throws, so each binding can be unbound once
    // only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated call fails at the check above even if a later step throws.
    this.target = null;

    // Nulling these 21 popup fields drops the popup's references to its views, and any popup code
    // that uses them afterwards will see null.
    target.viewKeyboard = null;
    target.etZongJinE = null;
    target.etJiaGe = null;
    target.tvPriceUnit = null;
    target.tvCargo = null;
    target.tvCarType = null;
    target.tvJiZhang = null;
    target.tvXianJie = null;
    target.tvKaiPiao = null;
    target.tvBuKaiPiao = null;
    target.llZhiDing = null;
    target.tvZhiDing = null;
    target.tvBuZhiDing = null;
    target.tvCheDuiDesc = null;
    target.tvCheDui = null;
    target.etNote = null;
    target.tvCheck1 = null;
    target.tvCheck2 = null;
    target.tvCheck3 = null;
    target.tvCount = null;
    target.tvYuE = null;

    // Each clickable view has its listener removed and then its reference dropped, in the same
    // order they were bound, so later clicks no longer reach the popup's onClick.
    tvCargoView.setOnClickListener(null);
    tvCargoView = null;
    tvCarTypeView.setOnClickListener(null);
    tvCarTypeView = null;
    tvJiZhangView.setOnClickListener(null);
    tvJiZhangView = null;
    tvXianJieView.setOnClickListener(null);
    tvXianJieView = null;
    tvKaiPiaoView.setOnClickListener(null);
    tvKaiPiaoView = null;
    tvBuKaiPiaoView.setOnClickListener(null);
    tvBuKaiPiaoView = null;
    tvZhiDingView.setOnClickListener(null);
    tvZhiDingView = null;
    tvBuZhiDingView.setOnClickListener(null);
    tvBuZhiDingView = null;
    tvCheDuiView.setOnClickListener(null);
    tvCheDuiView = null;
    tvCheck1View.setOnClickListener(null);
    tvCheck1View = null;
    tvCheck2View.setOnClickListener(null);
    tvCheck2View = null;
    tvCheck3View.setOnClickListener(null);
    tvCheck3View = null;
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    ibBackView.setOnClickListener(null);
    ibBackView = null;
    tvCheck4View.setOnClickListener(null);
    tvCheck4View = null;
    viewJiaGeView.setOnClickListener(null);
    viewJiaGeView = null;
    viewZongJinEView.setOnClickListener(null);
    viewZongJinEView = null;
    key0View.setOnClickListener(null);
    key0View = null;
    key1View.setOnClickListener(null);
    key1View = null;
    key2View.setOnClickListener(null);
    key2View = null;
    key3View.setOnClickListener(null);
    key3View = null;
    key4View.setOnClickListener(null);
    key4View = null;
    key5View.setOnClickListener(null);
    key5View = null;
    key6View.setOnClickListener(null);
    key6View = null;
    key7View.setOnClickListener(null);
    key7View = null;
    key8View.setOnClickListener(null);
    key8View = null;
    key9View.setOnClickListener(null);
    key9View = null;
    keyDotView.setOnClickListener(null);
    keyDotView = null;
    keyDownView.setOnClickListener(null);
    keyDownView = null;
    keyDelView.setOnClickListener(null);
    keyDelView = null;
    // After this final pair, every field the constructor set, here and in the popup, is null
    // again.
    keySureView.setOnClickListener(null);
    keySureView = null;
  }
}
