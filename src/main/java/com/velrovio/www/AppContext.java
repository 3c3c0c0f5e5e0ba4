/*
 * Keeps the single Application object in a static field when the process starts, sets up JShare,
 * and creates and registers the WeChat API that other code reaches through
 * getInstance().getWxApi().
 */
package com.velrovio.www;

import android.app.Application;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: one instance, and the WeChat API that pay and share go through.
 */
public class AppContext extends Application {

    public static final String WX_APP_ID = "YOUR_WECHAT_APP_ID";

    private static AppContext instance;
    private IWXAPI wxApi;

    /**
     * Returns null until onCreate has run.
     */
    public static AppContext getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        cn.jiguang.share.android.api.JShareInterface.init(this);
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
    }

    public IWXAPI getWxApi() {
        return wxApi;
    }
}
