package com.velrovio.www.base;

import callback.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One shared instance: listener and requestCode hold whatever the last setter call left when a
 * response arrives.
 */
public class ResponseCallback<U> implements Callback<U> {
    private ResultCallback listener;
    private int requestCode;
    private static ResponseCallback instance;

    /**
     * Built on the first call; the setters return this same instance for chaining.
     */
    public static ResponseCallback getInstance() {
        if (instance == null) {
            synchronized (ResponseCallback.class) {
                instance = new ResponseCallback();
            }
        }
        return instance;
    }

    public ResponseCallback setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return instance;
    }

    public ResponseCallback setListener(ResultCallback listener) {
        this.listener = listener;
        return instance;
    }

    @Override
    public void onResponse(Call<U> call, Response<U> response) {
        if (listener != null) {
            listener.onSuccess(response.body(), requestCode);
        }
    }

    @Override
    public void onFailure(Call<U> call, Throwable t) {
        // t.getMessage() may be null and is passed on unchanged.
        if (listener != null) {
            listener.onError(t.getMessage(), requestCode);
        }
    }
}
