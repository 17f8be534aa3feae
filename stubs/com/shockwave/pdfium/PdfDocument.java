/* Stand-in for pdfium-android's PdfDocument (the native PDF renderer: plain): the document a
   PdfiumCore opened, holding the file's descriptor. */
package com.shockwave.pdfium;

import android.os.ParcelFileDescriptor;

public class PdfDocument {
    ParcelFileDescriptor parcelFileDescriptor;
}
