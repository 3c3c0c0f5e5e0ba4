/*
 * Holds the API service and result listener for subclasses; BaseMvpPresenter's constructor calls
 * the package-private setters.
 */
package com.velrovio.www.base;

import callback.ResultCallback;
import network.PaymentApi;

public class MvpModel {
    protected PaymentApi apiService;
    protected ResultCallback listener;

    void setListener(ResultCallback listener) {
        this.listener = listener;
    }

    void setApiService(PaymentApi apiService) {
        this.apiService = apiService;
    }
}
