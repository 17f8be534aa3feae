/*
 * Opens a PDF bundled as an app asset. FileUtils.getAssetFile gives a File for the asset path,
 * which is opened read-only as a ParcelFileDescriptor and passed with the password to
 * PdfiumCore.newDocument.
 */
package com.github.barteksc.pdfviewer.source;

import android.content.Context;
import android.os.ParcelFileDescriptor;

import com.github.barteksc.pdfviewer.config.FileUtils;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.File;
import java.io.IOException;

public class AssetSource implements DocumentSource {

    private final String path;

    public AssetSource(String path) {
        this.path = path;
    }

    @Override
    public PdfDocument open(Context context, PdfiumCore core, String password) throws IOException {
        File file = FileUtils.getAssetFile(context, path);
        // A file that cannot be opened throws FileNotFoundException, an IOException, which reaches
        // the caller.
        ParcelFileDescriptor pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
        return core.newDocument(pfd, password);
    }
}
