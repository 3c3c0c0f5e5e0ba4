/*
 * Stand-in for the device's PDF renderer (its native PDF engine, which Robolectric lacks): a
 * Robolectric shadow of android.graphics.pdf.PdfRenderer and its Page, registered for every run in
 * src/test/resources/robolectric.properties. It reads the file it is handed: one page per page
 * object (/Type /Page), sized by that page's /MediaBox (else the first one in the file, which its
 * /Pages node hands down); render leaves the bitmap as it is. A file that is not a PDF throws
 * IOException, as on a device.
 */
package com.velrovio.www.activity;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(className = "android.graphics.pdf.PdfRenderer")
public class ShadowPdfRenderer {
    private static final Pattern OBJECT = Pattern.compile("\\bobj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern PAGE = Pattern.compile("/Type\\s*/Page(?![A-Za-z])");
    private static final Pattern MEDIA_BOX = Pattern.compile(
            "/MediaBox\\s*\\[\\s*([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s+([-+.\\d]+)\\s*\\]");

    @RealObject PdfRenderer real;
    public ParcelFileDescriptor input;
    private final List<int[]> pageSizes = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        String text = new String(new FileInputStream(input.getFileDescriptor()).readAllBytes(), StandardCharsets.ISO_8859_1);
        if (!text.startsWith("%PDF-")) {
            throw new IOException("file not in PDF format or corrupted");
        }
        this.input = input;
        int[] inherited = mediaBox(text);
        for (Matcher object = OBJECT.matcher(text); object.find(); ) {
            if (PAGE.matcher(object.group(1)).find()) {
                int[] size = mediaBox(object.group(1));
                pageSizes.add(size != null ? size : inherited);
            }
        }
    }

    // Width and height in points of the first /MediaBox in text, or null when it has none.
    private static int[] mediaBox(String text) {
        Matcher box = MEDIA_BOX.matcher(text);
        if (!box.find()) {
            return null;
        }
        return new int[] {
                (int) Math.abs(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                (int) Math.abs(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))};
    }

    @Implementation
    protected int getPageCount() {
        return pageSizes.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        try {
            input.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Implements(className = "android.graphics.pdf.PdfRenderer$Page")
    public static class ShadowPage {
        private int[] size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            size = ((ShadowPdfRenderer) Shadow.extract(renderer)).pageSizes.get(index);
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        @Implementation
        protected void render(Bitmap bitmap, Rect clip, Matrix transform, int mode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
