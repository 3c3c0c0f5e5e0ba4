/*
 * Checks ParamInterceptor through a real OkHttp client against MockWebServer. Two chained
 * interceptors each add their headers, and one also adds a query parameter and a form field. The
 * form field is added only to a POST with a form body: a JSON POST and a form PUT reach the server
 * with their bodies unchanged.
 */
package interceptor;

import static org.junit.Assert.*;

import okhttp3.*;
import okhttp3.mockwebserver.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParamInterceptorTest {
    @Test
    public void addsHeadersQueryAndFormFields() throws Exception {
        MockWebServer server = new MockWebServer();
        // Three queued responses, one for each of the calls below.
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse());
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ParamInterceptor.Builder().addHeader("X-App", "kxb").build())
                .addInterceptor(new ParamInterceptor.Builder().addHeader("X-B", "b").addHeaderLine("X-Line: 2")
                        .addQueryParam("q", "a b").addFormField("b", "2").build()).build();
        HttpUrl url = server.url("/p");
        RequestBody form = new FormBody.Builder().add("a", "1").build();
        client.newCall(new Request.Builder().url(url).post(form).build()).execute().close();
        RecordedRequest r = server.takeRequest();
        assertEquals("kxb", r.getHeader("X-App"));
        assertEquals("2", r.getHeader("X-Line"));
        assertEquals("b", r.getHeader("X-B"));
        // The space in the query value goes out percent-encoded as %20.
        assertEquals("/p?q=a%20b", r.getPath());
        // The interceptor's field comes after the fields the request already had.
        assertEquals("a=1&b=2", r.getBody().readUtf8());

        RequestBody json = RequestBody.create(MediaType.parse("application/json"), "{}");
        client.newCall(new Request.Builder().url(url).post(json).build()).execute().close();
        assertEquals("{}", server.takeRequest().getBody().readUtf8());
        client.newCall(new Request.Builder().url(url).put(form).build()).execute().close();
        assertEquals("a=1", server.takeRequest().getBody().readUtf8());

        // A header line with no colon is refused as soon as it is added, not later when a request
        // is built.
        assertThrows(IllegalArgumentException.class, () -> new ParamInterceptor.Builder().addHeaderLine("no colon"));
        server.shutdown();
    }
}
