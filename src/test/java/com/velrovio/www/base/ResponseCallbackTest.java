package com.velrovio.www.base;

import static org.junit.Assert.*;

import callback.ResultCallback;
import java.io.IOException;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackTest {
    @Test
    public void handsBodyOrErrorWithLastRequestCode() {
        List<Object> got = new ArrayList<>();
        ResultCallback<Object> listener = new ResultCallback<Object>() {
            public void onSuccess(Object o, int type) { got.add(o + "/" + type); }
            public void onFailure(String msg, int type) { got.add("failure"); }
            public void onError(String msg, int type) { got.add(msg + "!" + type); }
        };
        ResponseCallback callback = ResponseCallback.getInstance().setRequestCode(1).setListener(listener);
        assertSame(callback, ResponseCallback.getInstance().setRequestCode(102));
        callback.onResponse(null, Response.success("body"));
        callback.onFailure(null, new IOException("timeout"));
        assertEquals(Arrays.asList("body/102", "timeout!102"), got);
    }
}
