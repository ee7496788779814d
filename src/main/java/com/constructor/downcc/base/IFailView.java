/*
 * Receives the message of a failed call from ViewPresenter.call, on the main thread.
 */
package com.constructor.downcc.base;

/**
 * A view that a ViewPresenter tells of a failed call, with the message to show.
 */
public interface IFailView extends IBaseView {
    void onFails(String msg);
}
