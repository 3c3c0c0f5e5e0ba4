// Stand-in for OkGo 3's callback base (com.lzy.okgo.callback, not served): what a request hands on
// to, on the main thread: onSuccess, onError and downloadProgress.
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

@SuppressWarnings("rawtypes")
public abstract class Callback<T> {

    public void onStart(Request<T, ? extends Request> request) {
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }

    public void downloadProgress(Progress progress) {
    }

    /** Runs on OkHttp's thread: turns a successful response into the result. */
    public abstract T convertResponse(okhttp3.Response response) throws Exception;
}
