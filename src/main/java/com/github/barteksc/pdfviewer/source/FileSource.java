/*
 * Opens a PDF from a File on disk by wrapping it in a read-only ParcelFileDescriptor and passing
 * that, with the password, to PdfiumCore.newDocument.
 */
package com.github.barteksc.pdfviewer.source;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

public class FileSource implements DocumentSource {

    /**
     * Set only in the constructor; a missing file surfaces as the FileNotFoundException from
     * ParcelFileDescriptor.open.
     */
    private File file;

    public FileSource(File file) {
        this.file = file;
    }

    @Override
    public PdfDocument open(Context context, PdfiumCore core, String password) throws IOException {
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        return core.newDocument(pfd, password);
    }
}
