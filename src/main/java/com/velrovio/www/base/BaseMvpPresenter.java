/*
 * Base presenter that holds a nullable view reference and receives the model's results. The
 * constructor registers the presenter as the model's listener and gives the model a PaymentApi
 * built from the shared Retrofit instance.
 */
package com.velrovio.www.base;

import android.content.Context;

import callback.ResultCallback;
import network.PaymentApi;
import network.ServiceFactory;

import com.velrovio.www.R;

public class BaseMvpPresenter<V extends MvpView, M extends MvpModel> implements MvpPresenter<V>, ResultCallback {
    private V view;
    protected Context mContext;

    public BaseMvpPresenter(Context context, M model) {
        this.mContext = context;
        model.setListener(this);
        model.setApiService(ServiceFactory.getRetrofit().create(PaymentApi.class));
    }

    @Override
    public void attachView(V view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    public V getView() {
        return view;
    }

    /**
     * Throws instead of returning false, for code that needs a view before it requests data.
     */
    public void checkViewAttached() {
        if (!isViewAttached())
            throw new MvpViewNotAttachedException();
    }

    public static class MvpViewNotAttachedException extends RuntimeException {
        public MvpViewNotAttachedException() {
            super("请求数据前请先调用 attachView(MvpView) 方法与View建立连接");
        }
    }

    @Override
    public void onSuccess(Object data, int type) {

    }

    /**
     * Shows a fixed server-error string, while onError shows the message it was given; both do
     * nothing once the view is detached.
     */
    @Override
    public void onFailure(String msg, int type) {
        if (isViewAttached()) {
            view.showToast(mContext.getString(R.string.server_error));
        }
    }

    @Override
    public void onError(String msg, int type) {
        if (isViewAttached()) {
            view.showToast(msg);
        }
    }
}
