package com.constructor.downcc.widget.pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.constructor.downcc.R;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Lists the caller's texts (e.g. the chosen time periods), each with a delete button. A delete
 * removes the text from the caller's own list at once; the caller shows the list again when the
 * popup is dismissed.
 */
public class DeletePopupView extends CenterPopupView {
    @BindView(R.id.ll_items)
    LinearLayout ll_items;

    private final List<String> list;

    public DeletePopupView(Context context, List<String> list) {
        super(context);
        this.list = list;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_delete_layout;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        for (String text : list) {
            View row = LayoutInflater.from(getContext()).inflate(R.layout.item_delete, ll_items, false);
            ((TextView) row.findViewById(R.id.tv_name)).setText(text);
            row.findViewById(R.id.tv_delete).setOnClickListener(v -> {
                list.remove(text);
                ll_items.removeView(row);
            });
            ll_items.addView(row);
        }
    }

    @OnClick(R.id.tv_sure)
    public void onClick() {
        dismiss();
    }
}
