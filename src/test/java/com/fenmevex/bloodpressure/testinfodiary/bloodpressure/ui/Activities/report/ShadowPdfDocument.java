package com.fenmevex.bloodpressure.testinfodiary.bloodpressure.ui.Activities.report;

import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;

/**
 * Stand-in for the host's PDF writer: Robolectric, the host here, has none, so PdfDocument's
 * natives are filled in here for every run (robolectric.properties registers it). Each page draws
 * on a plain (shadow) canvas; writeTo writes a PDF header only, with its end marker.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * Any handle works, because every native below ignores the document argument.
     */
    @Implementation
    protected long nativeCreateDocument() {
        return 1;
    }

    @Implementation
    protected static long nativeStartPage(long document, int width, int height, int left, int top, int right, int bottom)
            throws Exception {
        // nInitRaster is private. Called with 0 (no bitmap), it returns the pointer PdfDocument
        // wraps as the page canvas.
        Method initRaster = Canvas.class.getDeclaredMethod("nInitRaster", long.class);
        initRaster.setAccessible(true);
        return (long) initRaster.invoke(null, 0L);
    }

    /**
     * Pages add nothing to the output.
     */
    @Implementation
    protected void nativeFinishPage(long document) {
    }

    @Implementation
    protected void nativeWriteTo(long document, OutputStream out, byte[] chunk) throws IOException {
        // The chunk buffer goes unused; the bytes go straight to out.
        out.write("%PDF-1.4\n%%EOF\n".getBytes());
    }

    @Implementation
    protected void nativeClose(long document) {
    }
}
