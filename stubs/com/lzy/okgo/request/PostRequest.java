// Stand-in for OkGo 3's com.lzy.okgo.request.PostRequest (not served): a POST with a JSON body and headers.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

public class PostRequest<T> extends Request<T, PostRequest<T>> {

    private final Headers.Builder headers = new Headers.Builder();
    private RequestBody body = RequestBody.create(null, new byte[0]);

    public PostRequest(String url, OkHttpClient client) {
        super(url, client);
    }

    public PostRequest<T> upJson(String json) {
        body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        return this;
    }

    public PostRequest<T> headers(String name, String value) {
        headers.set(name, value);
        return this;
    }

    @Override
    protected okhttp3.Request build() {
        return new okhttp3.Request.Builder().url(url).headers(headers.build()).post(body).build();
    }
}
