/*
 * Abstracts where a PDF comes from; each implementation turns its source into a PdfDocument opened
 * by the given PdfiumCore.
 */
package com.github.barteksc.pdfviewer.source;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;

public interface DocumentSource {
    PdfDocument open(Context context, PdfiumCore core, String password) throws IOException;
}
