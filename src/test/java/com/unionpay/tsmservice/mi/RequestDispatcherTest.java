/*
 * Exercises RequestDispatcher with a TsmService test double. Requests go to the service, and
 * answers come back through RequestResultCallback. That callback looks up the listener by request
 * type and id, then decodes or passes on the result, or maps the error code, before calling
 * ResultCallback. The listener keeps only the last error, as "code:desc", and the last result
 * bundle. pending() puts a listener straight into a type's callback map, so the callback paths can
 * be tested without a service round trip.
 */
package com.unionpay.tsmservice.mi;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;
import android.util.Base64;
import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.result.GetEncryptDataResult;
import com.unionpay.tsmservice.mi.result.VendorPayStatusResult;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RequestDispatcherTest {
    String error;
    Bundle result;

    /**
     * A single listener is shared by all calls, so error and result hold only the latest values;
     * result is reset before a check that no result arrives.
     */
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
        // Before answerWith sets an answer, the request ends as an error that reaches the listener
        // as 00001 with no description.
        assertEquals("00001:null", error);

        String sealed = "\uffff\uffff\uffff"; // bytes that Base64 writes with '/', '_' URL-safe
        service.answerWith("0000", new GetEncryptDataResult(sealed));
        dispatcher.getEncryptData(new GetEncryptDataRequestParams(), listener);
        assertEquals(sealed, ((GetEncryptDataResult) result.getParcelable("result")).getData());
        // After the answer is delivered, the type-2 callback map is empty and its counter is back
        // to 0, which shows that getEncryptData uses type index 2.
        assertTrue(RequestDispatcher.getCallbackMap(dispatcher, 2).isEmpty());
        assertEquals(0, dispatcher.requestCounts[2]);

        result = null;
        // Code 10017 maps to 00004 and the listener gets no result.
        service.answerWith("10017", new GetEncryptDataResult(sealed));
        dispatcher.getEncryptData(new GetEncryptDataRequestParams(), listener);
        assertEquals("00004:null", error);
        assertNull(result);
    }

    /**
     * The listener is stored under the id as a string, and the counter is set to that id, as the
     * dispatcher would have them after issuing that request.
     */
    private RequestResultCallback pending(RequestDispatcher dispatcher, int type, int id) {
        RequestDispatcher.getCallbackMap(dispatcher, type).put(String.valueOf(id), listener);
        dispatcher.requestCounts[type] = id;
        return new RequestResultCallback(dispatcher, type, id);
    }

    private static Bundle answer(String errorCode, String result) {
        Bundle bundle = new Bundle();
        bundle.putString("errorCode", errorCode);
        bundle.putString("result", result);
        // The extra key shows whether the callback passes the service's bundle on whole or builds
        // a new one.
        bundle.putString("extra", "kept");
        return bundle;
    }

    @Test
    public void resultTypesEmptyDecodesAndErrorsReachTheirListener() {
        RequestDispatcher dispatcher = new RequestDispatcher(new TsmService());
        Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new VendorPayStatusResult(), 0);
        // The result string is a marshalled Parcel in URL-safe Base64, the form types 8 and 9
        // decode.
        String vendorStatus = Base64.encodeToString(parcel.marshall(), Base64.URL_SAFE);
        parcel.recycle();

        // Two type-8 requests are pending; the counter stays at 2 after the first answer and drops
        // to 0 only when the second empties the map.
        RequestResultCallback first = pending(dispatcher, 8, 1);
        RequestResultCallback second = pending(dispatcher, 8, 2);
        first.onResult(answer("0000", vendorStatus));
        assertTrue(result.getParcelable("result") instanceof VendorPayStatusResult);
        // For type 8 the listener gets a new bundle holding only the decoded parcelable, so extra
        // is gone.
        assertNull(result.getString("extra"));
        assertEquals("an entry is still pending", 2, dispatcher.requestCounts[8]);
        second.onResult(answer("0000", vendorStatus));
        assertEquals(0, dispatcher.requestCounts[8]);

        pending(dispatcher, 9, 1).onResult(answer("0000", vendorStatus));
        assertTrue(result.getParcelable("result") instanceof VendorPayStatusResult);

        // Type 3 passes the service's bundle through unchanged: the undecoded string and extra
        // both arrive.
        pending(dispatcher, 3, 1).onResult(answer("0000", vendorStatus));
        assertEquals("kept", result.getString("extra"));
        assertEquals(vendorStatus, result.getString("result"));

        // A result that is not valid Base64 is reported as an error instead of a result.
        pending(dispatcher, 8, 1).onResult(answer("0000", "!!!!"));
        assertEquals("1" + "010035" + ":null", error); // "010035", then mapped as an unlisted code

        // onError maps 10017 to 00004, keeps the description, and removes the entry from the
        // type-0 map.
        pending(dispatcher, 0, 1).onError("10017", "busy");
        assertEquals("00004:busy", error);
        assertTrue(RequestDispatcher.getCallbackMap(dispatcher, 0).isEmpty());
    }
}
