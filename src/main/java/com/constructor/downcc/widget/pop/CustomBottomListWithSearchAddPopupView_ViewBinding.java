/*
 * Connects CustomBottomListWithSearchAddPopupView to its inflated views. The constructor looks up
 * tvTitle, et_search, recyclerView and viewWrap by id, stores them in the popup's fields, and
 * routes taps on tv_add to the popup's onClick through a debouncing listener. unbind reverses this
 * once, clearing those fields and the click listener.
 */
package com.constructor.downcc.widget.pop;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.constructor.downcc.R;

public class CustomBottomListWithSearchAddPopupView_ViewBinding implements Unbinder {
    private CustomBottomListWithSearchAddPopupView target;

    private View tvAdd;

    public CustomBottomListWithSearchAddPopupView_ViewBinding(CustomBottomListWithSearchAddPopupView target) {
        // Uses the popup itself as the root to search, since the popup holds the inflated layout.
        this(target, target);
    }

    public CustomBottomListWithSearchAddPopupView_ViewBinding(final CustomBottomListWithSearchAddPopupView target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has a different type,
        // naming the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.et_search = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'et_search'", EditText.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.viewWrap = Utils.findRequiredViewAsType(source, R.id.viewWrap, "field 'viewWrap'", LinearLayout.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onClick'");
        // Kept so that unbind can detach the listener later.
        tvAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        CustomBottomListWithSearchAddPopupView target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.et_search = null;
        target.recyclerView = null;
        target.viewWrap = null;

        tvAdd.setOnClickListener(null);
        tvAdd = null;
    }
}
