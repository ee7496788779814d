/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x's BaseViewHolder (com.chad.library, not served),
 * written for this project from its callers: the app only names the type (a list row being
 * dragged, listener/OnChannelDragListener), so it is a plain RecyclerView row holder.
 */
package com.chad.library.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Lacks the library's getView, setText and similar helpers.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(View view) {
        super(view);
    }
}
