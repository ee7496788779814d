/*
 * Adds a drag-start callback, which receives the held row, to the channel move callbacks.
 */
package com.constructor.downcc.listener;

import com.chad.library.adapter.base.BaseViewHolder;

public interface OnChannelDragListener extends OnChannelListener{

    void onStarDrag(BaseViewHolder holder);

}
