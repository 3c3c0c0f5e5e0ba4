// Stand-in for OkGo 3's com.lzy.okgo.request.base.Request (not served): runs one call on OkHttp and
// hands start, progress, success and error to the callback on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;

@SuppressWarnings("rawtypes")
public abstract class Request<T, R extends Request> {

    protected final String url;
    private final OkHttpClient client;

    protected Request(String url, OkHttpClient client) {
        this.url = url;
        this.client = client;
    }

    protected abstract okhttp3.Request build();

    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> callback.onStart(this));
        client.newCall(build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> callback.onError(new Response<T>(null)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final T body = callback.convertResponse(response);
                    main.post(() -> callback.onSuccess(new Response<T>(body)));
                } catch (Exception e) {
                    // Every failure gives onError a Response whose only content is a null body,
                    // whether it is an HTTP error code or a conversion exception; OkGo's Response
                    // also keeps the exception.
                    main.post(() -> callback.onError(new Response<T>(null)));
                } finally {
                    response.close();
                }
            }
        });
    }
}
