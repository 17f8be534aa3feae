/* Stand-in for android-pdf-viewer's FileUtils (not served), under the name the tree's AssetSource
   calls: copies an asset to the cache folder once and gives back that file. */
package com.github.barteksc.pdfviewer.config;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    public static File getAssetFile(Context context, String assetName) throws IOException {
        File outFile = new File(context.getCacheDir(), assetName);
        if (assetName.contains("/")) {
            outFile.getParentFile().mkdirs();
        }
        if (!outFile.exists()) {
            try (InputStream in = context.getAssets().open(assetName);
                 OutputStream out = new FileOutputStream(outFile)) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return outFile;
    }
}
