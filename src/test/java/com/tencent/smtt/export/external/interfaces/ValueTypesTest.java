/*
 * Checks small value holders. WebResourceResponse should hand back exactly what its constructor
 * and setters stored. HitTestResult keeps the Point given to setPoint but hands out copies, and
 * its image infos get their bitmap from createBitmap. WebViewHolder should make a provider set on
 * another thread visible to the reading thread.
 */
package com.tencent.smtt.export.external.interfaces;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Point;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Proxy;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ValueTypesTest {
    @Test
    public void webResourceResponseKeepsWhatItStores() {
        InputStream data = new ByteArrayInputStream(new byte[1]);
        Map<String, String> headers = Map.of("a", "b");
        WebResourceResponse r = new WebResourceResponse("text/html", "utf-8", 404, "Not Found", headers, data);
        assertEquals("text/html", r.getMimeType());
        assertEquals("utf-8", r.getEncoding());
        assertEquals(404, r.getStatusCode());
        assertEquals("Not Found", r.getReasonPhrase());
        // assertSame shows that the headers map and the data stream are stored as given, not
        // copied.
        assertSame(headers, r.getResponseHeaders());
        assertSame(data, r.getData());
        r.setMimeType("image/png");
        r.setEncoding(null);
        assertEquals("image/png", r.getMimeType());
        assertNull(r.getEncoding());
        // The no-argument constructor leaves the status code at 0.
        assertEquals(0, new WebResourceResponse().getStatusCode());
    }

    @Test
    public void hitTestResult() {
        Bitmap made = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
        // createBitmap is overridden to return one fixed bitmap, so the getBitmap results can be
        // checked by identity.
        WebViewProvider.HitTestResult result = new WebViewProvider.HitTestResult() {
            @Override
            protected Bitmap createBitmap() {
                return made;
            }
        };
        Point p = new Point(1, 2);
        result.setPoint(p);
        // Changing the returned point does not change the stored one, so getPoint must hand out a
        // copy.
        result.getPoint().x = 9;
        assertEquals(new Point(1, 2), result.getPoint());
        // Changing p afterwards does show through, so setPoint must keep the caller's object
        // itself.
        p.y = 3;
        assertEquals(new Point(1, 3), result.getPoint());

        WebViewProvider.HitTestResult.ImageInfo image = result.new ImageInfo();
        WebViewProvider.HitTestResult.ImageAnchorInfo anchor = result.new ImageAnchorInfo();
        // Setting the bitmap fields directly must not matter, because getBitmap is expected to go
        // through createBitmap and return made.
        image.bitmap = anchor.bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888);
        assertSame(made, image.getBitmap());
        assertSame(made, anchor.getBitmap());
    }

    @Test
    public void webViewHolderHandsProviderAcrossThreads() throws Exception {
        // A proxy that returns null for every method stands in as a WebViewProvider, so no real
        // implementation is needed.
        WebViewProvider provider = (WebViewProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{WebViewProvider.class}, (o, m, a) -> null);
        WebViewProvider.WebViewHolder holder = new WebViewProvider.WebViewHolder();
        Thread writer = new Thread(() -> holder.setWebView(provider));
        writer.start();
        // join waits until the writer has stored the provider before the main thread reads it
        // back.
        writer.join();
        assertSame(provider, holder.getWebView());
    }
}
