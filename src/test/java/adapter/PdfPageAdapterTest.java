/*
 * Checks PdfPageAdapter against a two-page PDF written to the cache directory. The adapter should
 * make one ImageView per page, and each page's bitmap should keep that page's width-to-height
 * ratio. Closing the adapter should close the file descriptor the renderer was opened on. Finally,
 * PdfUtils.parsePages should give null once the same file no longer holds a PDF.
 */
package adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velrovio.www.activity.ShadowPdfRenderer;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;

import util.PdfUtils;

/** The device's PDF renderer is ShadowPdfRenderer here (robolectric.properties). */
@RunWith(RobolectricTestRunner.class)
public class PdfPageAdapterTest {

    @Test
    public void rendersOnePageViewPerPageAndReleasesOnClose() throws Exception {
        var context = RuntimeEnvironment.getApplication();
        File file = new File(context.getCacheDir(), "doc.pdf");
        // The first page's MediaBox is 100 wide by 200 high and the second is 200 by 100, so the
        // first bitmap should be twice as tall as wide and the second half as tall.
        Files.writeString(file.toPath(), "%PDF-1.4\n1 0 obj << /Type /Pages /Kids [2 0 R 3 0 R] /Count 2 >> endobj\n"
                + "2 0 obj << /Type /Page /Parent 1 0 R /MediaBox [0 0 100 200] >> endobj\n"
                + "3 0 obj << /Type /Page /Parent 1 0 R /MediaBox [0 0 200 100] >> endobj\n%%EOF\n");
        var renderer = PdfUtils.parsePages(file.getPath());
        var adapter = new PdfPageAdapter(context, renderer);
        var container = new FrameLayout(context);

        assertEquals(2, adapter.getCount());
        for (int i = 0; i < 2; i++) {
            var page = (ImageView) adapter.instantiateItem(container, i);
            // instantiateItem is expected to add the page view to the container, at the same index
            // as the page.
            assertTrue(adapter.isViewFromObject(container.getChildAt(i), page));
            var bitmap = ((BitmapDrawable) page.getDrawable()).getBitmap();
            // For page 0 a 100-wide bitmap must be 200 high; for page 1 a 200-wide bitmap must be
            // 100 high.
            assertEquals(i == 0 ? 2 * bitmap.getWidth() : bitmap.getWidth() / 2, bitmap.getHeight());
        }

        adapter.close();
        // The shadow exposes the descriptor the renderer reads from; after close it must no longer
        // be valid.
        assertFalse(((ShadowPdfRenderer) Shadow.extract(renderer)).input.getFileDescriptor().valid());

        // Overwriting the file with non-PDF text makes the renderer constructor throw, so
        // parsePages catches it and returns null.
        Files.writeString(file.toPath(), "not a pdf");
        assertNull(PdfUtils.parsePages(file.getPath()));
    }
}
