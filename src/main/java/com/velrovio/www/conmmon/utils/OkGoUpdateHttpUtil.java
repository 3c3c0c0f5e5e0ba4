/*
 * Implements the update library's HttpManager with OkGo. asyncGet sends the map as query
 * parameters, asyncPost sends it as a JSON body, and download saves a file to a given folder and
 * name. Each method forwards OkGo's callbacks to the HttpManager callback. It passes the response
 * body on success and a fixed error text on error, not the server's message.
 */
package com.velrovio.www.conmmon.utils;

import android.support.annotation.NonNull;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.vector.update_app.HttpManager;

import java.io.File;
import java.util.Map;

import org.json.JSONObject;

/**
 * description: 使用OkGo实现HttpManager的网络请求
 */
public class OkGoUpdateHttpUtil implements HttpManager {

    @Override
    public void asyncGet(@NonNull String url, @NonNull Map<String, String> params, @NonNull HttpManager.Callback callback) {
        // GET has no body, so OkGo appends each map entry to the URL; for example, {v=1} becomes
        // ?v=1.
        OkGo.get(url)
                .params(params)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.onResponse(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // super.onError runs first to keep OkGo's default error handling before
                        // the caller is told.
                        super.onError(response);
                        callback.onError("异常");
                    }
                });
    }

    @Override
    public void asyncPost(@NonNull String url, @NonNull Map<String, String> params, @NonNull HttpManager.Callback callback) {
        // JSONObject(Map) copies each entry as a string member, so {a=1} is sent as {"a":"1"}.
        JSONObject jsonObject = new JSONObject(params);
        OkGo.post(url)
                .upJson(jsonObject.toString())
                .headers("Content-Type", "application/json")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        callback.onResponse(response.body());
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        callback.onError("异常");
                    }
                });
    }

    @Override
    public void download(@NonNull String url, @NonNull String path, @NonNull String fileName, @NonNull HttpManager.FileCallback callback) {
        OkGo.get(url)
                .execute(new com.lzy.okgo.callback.FileCallback(path, fileName) {
                    @Override
                    public void onSuccess(Response<File> response) {
                        callback.onResponse(response.body());
                    }

                    @Override
                    public void onStart(Request<File, ? extends Request> request) {
                        super.onStart(request);
                        callback.onBefore();
                    }

                    @Override
                    public void onError(Response<File> response) {
                        super.onError(response);
                        callback.onError("异常");
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        super.downloadProgress(progress);
                        // fraction runs from 0 to 1 and totalSize is in bytes; 512 of 2048 bytes
                        // received gives 0.25.
                        callback.onProgress(progress.fraction, progress.totalSize);
                    }
                });
    }
}
