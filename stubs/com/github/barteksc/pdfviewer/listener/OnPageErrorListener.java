/* Stand-in for android-pdf-viewer's page error callback (renderer not served). */
package com.github.barteksc.pdfviewer.listener;

public interface OnPageErrorListener {
    void onPageError(int page, Throwable t);
}
