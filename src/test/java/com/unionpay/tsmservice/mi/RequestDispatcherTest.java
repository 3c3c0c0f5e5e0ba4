package com.unionpay.tsmservice.mi;

import static org.junit.Assert.*;

import android.os.Bundle;
import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.result.GetEncryptDataResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestDispatcherTest {
    String error;
    Bundle result;

    final ResultCallback listener = new ResultCallback() {
        @Override
        public void onError(String errorCode, String errorDesc) {
            error = errorCode + ":" + errorDesc;
        }

        @Override
        public void onResult(Bundle bundle) {
            result = bundle;
        }
    };

    @Test
    public void requestReachesListenerThroughServiceAndCallback() throws Exception {
        TsmService service = new TsmService();
        RequestDispatcher dispatcher = new RequestDispatcher(service);
        dispatcher.getEncryptData(new GetEncryptDataRequestParams(), listener);
        assertEquals("00001:no secure element", error);

        String sealed = "\uffff\uffff\uffff"; // bytes that Base64 writes with '/', '_' URL-safe
        service.answerWith("0000", new GetEncryptDataResult(sealed));
        dispatcher.getEncryptData(new GetEncryptDataRequestParams(), listener);
        assertEquals(sealed, ((GetEncryptDataResult) result.getParcelable("result")).getData());
        assertTrue(RequestDispatcher.getCallbackMap(dispatcher, 2).isEmpty());
        assertEquals(0, dispatcher.requestCounts[2]);

        result = null;
        service.answerWith("10017", new GetEncryptDataResult(sealed));
        dispatcher.getEncryptData(new GetEncryptDataRequestParams(), listener);
        assertEquals("00004:null", error);
        assertNull(result);
    }
}
