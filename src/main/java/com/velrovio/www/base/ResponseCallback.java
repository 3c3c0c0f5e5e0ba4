package com.velrovio.www.base;

import callback.ResultCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * One instance per request, so each response reaches the listener and requestCode set for it.
 */
public class ResponseCallback<U> implements Callback<U> {
    private ResultCallback listener;
    private int requestCode;

    /**
     * Built on every call; the setters return this instance for chaining.
     */
    public static ResponseCallback getInstance() {
        return new ResponseCallback();
    }

    public ResponseCallback setRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public ResponseCallback setListener(ResultCallback listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onResponse(Call<U> call, Response<U> response) {
        // An HTTP error status such as 404 or 500 is a failure, not a success with no body.
        if (!response.isSuccessful()) {
            onFailure(call, new HttpException(response));
        } else if (listener != null) {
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
