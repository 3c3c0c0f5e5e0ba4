/*
 * View contract that presenters use to report messages through showToast.
 */
package com.velrovio.www.base;

public interface MvpView {
    void showToast(String s);
}
