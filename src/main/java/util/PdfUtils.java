package util;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.IOException;

public class PdfUtils {

    /**
     * The pages of the PDF file, or null when it cannot be opened as one.
     */
    public static PdfRenderer parsePages(String filePath) {
        try {
            return new PdfRenderer(ParcelFileDescriptor.open(new File(filePath), ParcelFileDescriptor.MODE_READ_ONLY));
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }
}
