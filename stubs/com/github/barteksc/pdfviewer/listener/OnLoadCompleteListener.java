/* Stand-in for android-pdf-viewer's load callback (renderer not served). */
package com.github.barteksc.pdfviewer.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
