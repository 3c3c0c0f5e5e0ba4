/*
 * Checks that EncryptSession.getEncryptData blocks until the dispatcher answers. It should return
 * the sealed data on success, an empty string on an error, and an empty string after at least two
 * seconds when the service never calls back. A second test checks that each keyboard event reaches
 * the session's handler as a message, with the what value set by the order of the calls.
 */
package com.unionpay.tsmservice.mi.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import com.unionpay.tsmservice.mi.KeyboardCallback;
import com.unionpay.tsmservice.mi.RequestDispatcher;
import com.unionpay.tsmservice.mi.ResultCallback;
import com.unionpay.tsmservice.mi.TsmService;
import com.unionpay.tsmservice.mi.request.GetEncryptDataRequestParams;
import com.unionpay.tsmservice.mi.result.GetEncryptDataResult;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EncryptSessionTest {
    @Test
    public void sessionWaitsForEncryptedDataOrEmptyOnError() {
        TsmService service = new TsmService();
        EncryptSession session = new EncryptSession(null, 1, new RequestDispatcher(service));
        // No answer has been set yet, so the request errors and the session returns an empty
        // string.
        assertEquals("", session.getEncryptData("123456"));
        service.answerWith("0000", new GetEncryptDataResult("sealed"));
        assertEquals("sealed", session.getEncryptData("123456"));

        // This service swallows the request and never calls back, so only the session's wait limit
        // can end the call.
        TsmService silent = new TsmService() {
            @Override
            public void getEncryptData(GetEncryptDataRequestParams params, ResultCallback callback) {
            }
        };
        long start = System.currentTimeMillis();
        assertEquals("", new EncryptSession(null, 1, new RequestDispatcher(silent)).getEncryptData("123456"));
        // The call must take at least 2000 ms before giving up.
        assertTrue(System.currentTimeMillis() - start >= 2000);
    }

    @Test
    public void keyboardEventsReachSessionHandler() {
        List<Message> got = new ArrayList<>();
        // The message is copied with Message.obtain because the looper recycles the original after
        // dispatch.
        Handler handler = new Handler(Looper.getMainLooper(), m -> got.add(Message.obtain(m)));
        TsmService service = new TsmService();
        new EncryptSession(handler, 1, new RequestDispatcher(service));
        KeyboardCallback forwarder = service.keyboard();
        forwarder.onShow();
        forwarder.onHide();
        forwarder.onLengthChanged(6);
        forwarder.onCoordinate(1.5f, 2.5f);
        forwarder.onConfirm();
        // The posted messages are handled only when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
        // The what values 0 to 4 follow the call order: show, hide, length changed, coordinate,
        // confirm.
        for (int i = 0; i < 5; i++) {
            assertEquals(i, got.get(i).what);
        }
        // The length travels in arg1, and the coordinates travel in the data bundle under
        // coordinateX and coordinateY.
        assertEquals(6, got.get(2).arg1);
        assertEquals(1.5f, got.get(3).getData().getFloat("coordinateX"), 0f);
        assertEquals(2.5f, got.get(3).getData().getFloat("coordinateY"), 0f);
    }
}
