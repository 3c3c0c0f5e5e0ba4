// Stand-in for OkGo 3's com.lzy.okgo.callback.StringCallback (not served): the body as text.
package com.lzy.okgo.callback;

public abstract class StringCallback extends Callback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Exception {
        return response.body().string();
    }
}
