/*
 * Checks that ResponseCheckInterceptor reads the whole body inside the chain. A complete body
 * still reaches the caller whole, and a body cut off by the server makes execute itself throw.
 */
package interceptor;

import static org.junit.Assert.*;

import java.io.IOException;
import okhttp3.*;
import okhttp3.mockwebserver.*;
import org.junit.Test;

public class ResponseCheckInterceptorTest {
    @Test
    public void readsEachBodyAndHandsItOnWhole() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("hello"));
        server.enqueue(new MockResponse().setBody("cut off").setSocketPolicy(SocketPolicy.DISCONNECT_DURING_RESPONSE_BODY));
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ResponseCheckInterceptor())
                .retryOnConnectionFailure(false).build();
        Request request = new Request.Builder().url(server.url("/")).build();
        assertEquals("hello", client.newCall(request).execute().body().string());
        // the broken body is read inside the chain, so the call itself fails
        assertThrows(IOException.class, () -> client.newCall(request).execute());
        server.shutdown();
    }
}
