/*
 * Receives WeChat's answers. onCreate and onNewIntent both pass the intent to the shared WeChat
 * API, which calls onResp with the pay answer; onResp posts that answer on the default EventBus
 * and closes the activity.
 */
package com.velrovio.www.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.velrovio.www.AppContext;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat starts this activity with its pay answer; each answer is posted on EventBus for
 * MainActivity.wxPayResult.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs AppContext.onCreate to have run, because the API object is created there.
        AppContext.getInstance().getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that getIntent returns the newest answer.
        setIntent(intent);
        AppContext.getInstance().getWxApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        EventBus.getDefault().post(resp);
        finish();
    }
}
