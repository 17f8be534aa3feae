/* Stand-in for android-pdf-viewer's PDFView (a renderer, not served): a plain view that accepts the
   document and options and draws nothing; load() reports one page to the load listener. */
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;

import java.io.File;

public class PDFView extends View {
    private Object source;

    public PDFView(Context context, AttributeSet set) {
        super(context, set);
    }

    public Configurator fromAsset(String assetName) {
        return new Configurator(assetName);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    public class Configurator {
        private final Object document;
        private OnLoadCompleteListener onLoad;

        Configurator(Object document) {
            this.document = document;
        }

        public Configurator defaultPage(int defaultPage) {
            return this;
        }

        public Configurator enableAnnotationRendering(boolean annotationRendering) {
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener onLoadCompleteListener) {
            onLoad = onLoadCompleteListener;
            return this;
        }

        /** The stand-in draws no pages, so no page fails. */
        public Configurator onPageError(com.github.barteksc.pdfviewer.listener.OnPageErrorListener onPageErrorListener) {
            return this;
        }

        public Configurator spacing(int spacing) {
            return this;
        }

        public void load() {
            source = document;
            if (onLoad != null) {
                // Always reports one page here; the library reports the document's real page count
                // once it has decoded it.
                onLoad.loadComplete(1);
            }
        }
    }
}
