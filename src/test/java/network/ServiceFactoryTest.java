/*
 * Checks ServiceFactory's shared Retrofit. It is built once and reused, its OkHttp client has a 10
 * s connect timeout, a 9 s read timeout and retry on, and a PaymentApi call reaches the expected
 * server path and parses into AliPayResultFromServer. The public static helpers change AppConfig's
 * server and clear ServiceFactory's private static retrofit field by reflection, so the next
 * getRetrofit builds against the new address. tearDown restores the default so that later tests do
 * not reach a shut-down server.
 */
package network;

import static org.junit.Assert.*;

import com.velrovio.www.AppConfig;
import com.velrovio.www.bean.AliPayResultFromServer;
import okhttp3.*;
import okhttp3.mockwebserver.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceFactoryTest {

    /** Points AppConfig and a fresh ServiceFactory Retrofit at a new MockWebServer. */
    public static MockWebServer startServer() throws Exception {
        MockWebServer server = new MockWebServer();
        pointAt(server.url("/api/").toString());
        return server;
    }

    /** Gives back the default server setting and drops the cached Retrofit. */
    public static void restore() throws Exception {
        // The default comes from the velrovio.server system property, else localhost on port 8080.
        pointAt(System.getProperty("velrovio.server", "http://localhost:8080/"));
    }

    public static void pointAt(String address) throws Exception {
        AppConfig.setServer(address);
        java.lang.reflect.Field f = ServiceFactory.class.getDeclaredField("retrofit");
        f.setAccessible(true);
        // The first argument is null because the field is static and belongs to no instance.
        f.set(null, null);
    }

    @After
    public void tearDown() throws Exception {
        restore();
    }

    @Test
    public void sharedRetrofitReachesServerAndParsesBeans() throws Exception {
        MockWebServer server = startServer();
        server.enqueue(new MockResponse().setBody("{\"status\":0,\"msg\":\"ok\",\"data\":{\"signdata\":\"s\",\"ordersn\":\"o\"}}"));
        assertSame(ServiceFactory.getRetrofit(), ServiceFactory.getRetrofit());
        OkHttpClient client = (OkHttpClient) ServiceFactory.getRetrofit().callFactory();
        assertEquals(10000, client.connectTimeoutMillis());
        assertEquals(9000, client.readTimeoutMillis());
        assertTrue(client.retryOnConnectionFailure());

        AliPayResultFromServer bean = ServiceFactory.createService(PaymentApi.class)
                .getAliPayReqInfo(RequestBody.create(MediaType.parse("application/json"), "{}")).execute().body();
        // The service path is resolved under the /api/ base URL, which keeps its trailing slash,
        // so the prefix survives.
        assertEquals("/api/purchaserocess/AliPay/getReqInfo", server.takeRequest().getPath());
        assertEquals("ok", bean.getMsg());
        assertEquals("s", bean.getData().getSigndata());
        server.shutdown();
    }
}
