/* Stand-in for pdfium-android's PdfiumCore (the native PDF renderer: plain). newDocument keeps the
   opened file's descriptor in a PdfDocument; nothing is parsed or drawn. */
package com.shockwave.pdfium;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public class PdfiumCore {

    public PdfiumCore(Context ctx) {
    }

    /**
     * password is ignored in this stub; the library throws on a wrong one.
     */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PdfDocument document = new PdfDocument();
        document.parcelFileDescriptor = fd;
        return document;
    }
}
