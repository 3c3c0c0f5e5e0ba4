/*
 * Checks how the response callback routes Retrofit results to its listener. A success passes the
 * body and the request code. A failure or an HTTP error response goes to onError with its message
 * and the code. A callback with no listener stays silent.
 */
package com.velrovio.www.base;

import static org.junit.Assert.*;

import callback.ResultCallback;
import java.io.IOException;
import java.util.*;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;

@RunWith(RobolectricTestRunner.class)
public class ResponseCallbackTest {
    @Test
    public void eachRequestKeepsItsCodeAndListenerAndHttpErrorsAreErrors() {
        List<Object> got = new ArrayList<>();
        ResultCallback<Object> listener = new ResultCallback<Object>() {
            public void onSuccess(Object o, int type) { got.add(o + "/" + type); }
            public void onFailure(String msg, int type) { got.add("failure"); }
            public void onError(String msg, int type) { got.add(msg + "!" + type); }
        };
        // getInstance is called twice; the first callback still reports code 1 after the second
        // was set to 102, so each call returns a separate object.
        ResponseCallback first = ResponseCallback.getInstance().setRequestCode(1).setListener(listener);
        ResponseCallback second = ResponseCallback.getInstance().setRequestCode(102).setListener(null);
        first.onResponse(null, Response.success("body"));
        first.onFailure(null, new IOException("timeout"));
        // second has a null listener, so this response must add nothing to the list and must not
        // throw.
        second.onResponse(null, Response.success("other"));
        // A 404 arrives as a response, not a failure, yet it ends in onError with Retrofit's HTTP
        // message for Response.error.
        first.onResponse(null, Response.error(404, ResponseBody.create(MediaType.parse("text/plain"), "")));
        assertEquals(Arrays.asList("body/1", "timeout!1", "HTTP 404 Response.error()!1"), got);
    }
}
