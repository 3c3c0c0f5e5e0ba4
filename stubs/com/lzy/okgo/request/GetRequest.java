// Stand-in for OkGo 3's com.lzy.okgo.request.GetRequest (not served): a GET with query parameters.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    private final Map<String, String> params = new LinkedHashMap<>();

    public GetRequest(String url, OkHttpClient client) {
        super(url, client);
    }

    public GetRequest<T> params(Map<String, String> params) {
        this.params.putAll(params);
        return this;
    }

    @Override
    protected okhttp3.Request build() {
        HttpUrl.Builder httpUrl = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            httpUrl.addQueryParameter(param.getKey(), param.getValue());
        }
        return new okhttp3.Request.Builder().url(httpUrl.build()).get().build();
    }
}
