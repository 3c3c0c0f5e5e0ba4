/*
 * Checks that WXPayEntryActivity turns each pay answer intent into an EventBus post and then
 * finishes. payAnswer builds the intent with the SDK's own MMessageActV2.send and takes it back
 * from Robolectric's record of started activities, so the activity parses the same bundle layout
 * it would get from WeChat. The test registers as a subscriber before the activity is created,
 * because a post with no subscriber would never reach received, and it unregisters after the
 * second answer.
 */
package com.velrovio.www.wxapi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import java.util.*;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {
    /**
     * Pay answers in the order EventBus delivered them: index 0 comes from the create-time intent
     * and index 1 from the newIntent one.
     */
    final List<BaseResp> received = new ArrayList<>();

    @Subscribe
    public void wxPayResult(BaseResp resp) {
        received.add(resp);
    }

    /** The intent WeChat sends back with its pay answer, built by the SDK's own sender. */
    public static Intent payAnswer(Application app, int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        resp.prepayId = "wx1";
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.launchMode = 0;
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        args.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        assertTrue(MMessageActV2.send(app, args));
        // Robolectric records the activity start instead of launching it, so the next started
        // intent is the one send built.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void postsEachPayAnswerOnEventBusAndFinishes() {
        Application app = RuntimeEnvironment.getApplication();
        EventBus.getDefault().register(this);
        ActivityController<WXPayEntryActivity> controller =
                Robolectric.buildActivity(WXPayEntryActivity.class, payAnswer(app, -2)).create();
        // The first answer (errCode -2) must already finish the activity during create.
        assertTrue(controller.get().isFinishing());
        // A second answer arrives at the same activity, and it has to post too, with prepayId
        // carried through the bundle.
        controller.newIntent(payAnswer(app, 0));
        EventBus.getDefault().unregister(this);
        assertEquals(2, received.size());
        assertEquals(-2, received.get(0).errCode);
        assertEquals("wx1", ((PayResp) received.get(1)).prepayId);
        assertEquals(0, received.get(1).errCode);
    }
}
