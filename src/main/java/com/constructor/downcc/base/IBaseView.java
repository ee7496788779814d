package com.constructor.downcc.base;

/**
 * What every screen that a presenter reports to is.
 */
public interface IBaseView {
}
