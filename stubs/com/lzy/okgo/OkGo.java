// Stand-in for OkGo 3 (com.lzy.okgo.OkGo, not served): GET and POST requests on OkHttp.
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.OkHttpClient;

public class OkGo {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    /** The callers name no result type, so the request is handed back raw. */
    @SuppressWarnings("rawtypes")
    public static GetRequest get(String url) {
        return new GetRequest(url, CLIENT);
    }

    @SuppressWarnings("rawtypes")
    public static PostRequest post(String url) {
        return new PostRequest(url, CLIENT);
    }
}
