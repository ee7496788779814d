/*
 * Declares ten callbacks for video player states and user actions; only onProgressChanged takes an
 * argument, and an implementer must define all of them.
 */
package com.constructor.downcc.listener;

/**
 * @Description 视频播放器状态接口
 */
public interface VideoStateListener {

    void onStateNormal();

    void onPreparing();

    void onPlaying();

    void onPause();

    void onStart();

    void onTouch();

    void onComplete();

    void onStartDismissControlViewTimer();

    void onProgressChanged(int progress);

    void onStartClick();

}
