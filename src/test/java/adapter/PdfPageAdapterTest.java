package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import util.PdfUtils;

/** Robolectric's PdfRenderer opens no file (no pdfium; detachFd unsupported): a 3-page 100x200 document is shadowed in. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {PdfPageAdapterTest.Renderer.class, PdfPageAdapterTest.Page.class})
public class PdfPageAdapterTest {

    @Implements(className = "android.graphics.pdf.PdfRenderer")
    public static class Renderer {
        static boolean closed;
        @RealObject Object real;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) {
        }

        @Implementation
        protected int getPageCount() {
            return 3;
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ClassParameter.from(PdfRenderer.class, (PdfRenderer) real), ClassParameter.from(int.class, index));
        }

        @Implementation
        protected void close() {
            closed = true;
        }
    }

    @Implements(className = "android.graphics.pdf.PdfRenderer$Page")
    public static class Page {
        static int rendered;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
        }
        @Implementation
        protected int getWidth() {
            return 100;
        }

        @Implementation
        protected int getHeight() {
            return 200;
        }

        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
            rendered++;
        }

        @Implementation
        protected void close() {
        }
    }

    @Test
    public void rendersOnePageViewPerPageAndReleasesOnClose() throws Exception {
        var context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "doc.pdf");
        file.createNewFile();
        var adapter = new PdfPageAdapter(context, PdfUtils.parsePages(file.getPath()));
        var container = new FrameLayout(context);

        assertEquals(3, adapter.getCount());
        for (int i = 0; i < 3; i++) {
            var page = (ImageView) adapter.instantiateItem(container, i);
            assertTrue(adapter.isViewFromObject(container.getChildAt(i), page));
            var bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
            assertEquals(2 * bitmap.getWidth(), bitmap.getHeight());
        }
        assertEquals(3, Page.rendered);

        adapter.close();
        assertTrue(Renderer.closed);
    }
}
