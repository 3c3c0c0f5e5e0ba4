/*
 * Contract for attaching a view to a presenter and releasing it.
 */
package com.velrovio.www.base;

public interface MvpPresenter<V extends MvpView> {

    void attachView(V view);

    void detachView();
}
