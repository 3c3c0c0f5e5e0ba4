/*
 * Drives PaymentPresenter against a MockWebServer through the Retrofit client from ServiceFactory,
 * and records each PaymentView callback in order in got. Every presenter call is followed by
 * settle(), so the answers queued with answer() are used in order, one per request. The upload
 * test checks the multipart request and how each kind of server answer is turned into a result
 * string or a toast. The pay test checks the JSON posted for each pay type, and that only a status
 * 0 answer is handed to the view.
 */
package app.pay.presenter;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import app.pay.request.PayRequestModel;
import app.pay.view.PaymentView;
import com.velrovio.www.bean.*;
import com.velrovio.www.conmmon.utils.GsonUtils;
import java.io.File;
import java.util.*;
import network.*;
import okhttp3.*;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PaymentPresenterTest {
    /**
     * Each test compares this whole list with the callbacks it expects, so its order is the order
     * in which responses were handled.
     */
    final List<Object> got = new ArrayList<>();
    MockWebServer server;
    PaymentPresenter presenter;

    @Before
    public void setUp() throws Exception {
        // tearDown undoes this setup with ServiceFactoryTest.restore after shutting the server
        // down.
        server = ServiceFactoryTest.startServer();
        presenter = new PaymentPresenter(RuntimeEnvironment.getApplication(), new PayRequestModel());
        presenter.attachView(new PaymentView() {
            public void showToast(String s) { got.add("toast " + s); }
            public void onUploadResult(String data) { got.add(data); }
            public void onAliPayResult(AliPayResultFromServer msg) { got.add(msg.getData().getSigndata()); }
            public void onWeChatPayResult(WXPayResultFromServer msg) { got.add(msg.getData().getPackageStr()); }
            public void onUnionPayResult(UnionPayResultFromServer msg) { got.add(msg.getData().getTn()); }
        });
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        ServiceFactoryTest.restore();
    }

    /** Waits for the running calls, then runs their callbacks on the main looper. */
    void settle() throws InterruptedException {
        // The loop polls OkHttp's dispatcher until no call is running; idling the looper any
        // earlier could miss a callback that is not yet posted.
        okhttp3.Dispatcher d = ((OkHttpClient) ServiceFactory.getRetrofit().callFactory()).dispatcher();
        while (d.runningCallsCount() > 0) Thread.sleep(10);
        // Callbacks posted to the main thread run only when the Robolectric main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void answer(String json) {
        server.enqueue(new MockResponse().setBody(json));
    }

    void assertPosted(String path, String json) throws InterruptedException {
        RecordedRequest r = server.takeRequest();
        assertEquals("POST /api/purchaserocess/" + path + "/getReqInfo", r.getMethod() + " " + r.getPath());
        assertEquals(json, r.getBody().readUtf8());
    }

    @Test
    public void uploadSendsMultipartAndReportsEachOutcome() throws Exception {
        File image = File.createTempFile("img", ".jpg");
        // The id field carries the path of a real temp file, which is sent as the file part;
        // fileName goes as a separate form field.
        UploadImage params = GsonUtils.fromJson("{\"params\":{\"id\":\"" + image.getPath() + "\",\"fileName\":\"photo.jpg\"}}", UploadImage.class);
        // The four queued answers meet the four uploads below in order: success with a filepath,
        // code 1 with business FULL, code 5 with a message, and HTTP 500.
        answer("{\"code\":1,\"business\":\"SUCCESS\",\"data\":{\"filepath\":\"/img/1.jpg\"}}");
        answer("{\"code\":1,\"business\":\"FULL\"}");
        answer("{\"code\":5,\"message\":\"too big\"}");
        server.enqueue(new MockResponse().setResponseCode(500));
        for (int i = 0; i < 4; i++) {
            presenter.uploadImage(params);
            settle();
        }
        // Only the first upload's request is inspected; it must be a multipart POST holding the
        // file part and the fileName field.
        RecordedRequest r = server.takeRequest();
        assertEquals("POST /api/prepositionengine/upload/imgUpload", r.getMethod() + " " + r.getPath());
        assertTrue(r.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = r.getBody().readUtf8();
        assertTrue(body.contains("name=\"file\"; filename=\"" + image.getName()));
        assertTrue(body.contains("name=\"fileName\"") && body.contains("photo.jpg"));
        // With the server down, the fifth upload cannot connect and must report the same failure
        // JSON as the 500 answer.
        server.shutdown();
        presenter.uploadImage(params);
        settle();
        String failed = "{\"retCode\":1,\"error\":{\"code\":0,\"desc\":\"图片上传失败\"}}";
        // SUCCESS becomes retCode 0 with the filepath as serverUrl, FULL becomes retCode 1, and
        // code 5 becomes a toast of its message. Both the HTTP 500 and the failed connection give
        // the failed JSON.
        assertEquals(Arrays.asList("{\"retCode\":0,\"serverUrl\":\"/img/1.jpg\"}", "{\"retCode\":1}", "toast too big", failed, failed), got);
    }

    @Test
    public void payRequestsPostOrderAndHandStatusZeroToView() throws Exception {
        answer("{\"status\":0,\"data\":{\"signdata\":\"sig\"}}");
        answer("{\"status\":0,\"data\":{\"package\":\"Sign=WXPay\"}}");
        answer("{\"status\":0,\"data\":{\"tn\":\"tn1\"}}");
        answer("{\"status\":3,\"msg\":\"closed\"}");
        presenter.aliPay("A1", "e");
        settle();
        // A null extra is left out of the posted JSON, as the expected body for W1 shows.
        presenter.weChatPay("W1", null);
        settle();
        presenter.unionPay("U1", "e");
        settle();
        presenter.unionPay("U2", "e");
        settle();
        assertPosted("AliPay", "{\"type\":\"kxb_app_zfb\",\"ordersn\":\"A1\",\"extraparam\":\"e\"}");
        assertPosted("WXPay", "{\"type\":\"kxb_app_wx\",\"ordersn\":\"W1\"}");
        assertPosted("UnionPay", "{\"type\":\"kxb_app_unionpay\",\"ordersn\":\"U1\",\"extraparam\":\"e\"}");
        // The W2 call fails to connect and must add nothing to got, so a failed pay request
        // reaches the view neither as a result nor as a toast.
        server.shutdown();
        presenter.weChatPay("W2", "e");
        settle();
        assertEquals(Arrays.asList("sig", "Sign=WXPay", "tn1", "toast closed"), got);
    }
}
