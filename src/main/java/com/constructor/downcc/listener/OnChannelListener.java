package com.constructor.downcc.listener;

/**
 * Three move callbacks: one reorders within a list, and one covers each direction between my
 * channels and other channels.
 */
public interface OnChannelListener {

    /**
     * 当一个Item从一个item位置，移动到另一个item位置
     *
     * @param fromPosition
     * @param toPosition
     */
    void onItemMove(int fromPosition, int toPosition);

    /**
     * 当从其它频道移动到我的频道
     *
     * @param fromPosition
     * @param toPosition
     */
    void onMoveToMyChannel(int fromPosition, int toPosition);

    /**
     * 当从我的频道移动到其它频道
     *
     * @param fromPosition
     * @param toPosition
     */
    void onMoveToOtherChannel(int fromPosition, int toPosition);
}
