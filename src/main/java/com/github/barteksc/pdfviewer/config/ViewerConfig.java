/*
 * Mutable static defaults for the PDF viewer, grouped with nested classes for zoom limits and
 * cache and thread thresholds; none are final, so any code can change them at runtime.
 */
package com.github.barteksc.pdfviewer.config;

public class ViewerConfig {

    public static float maxTileSize = 256;
    public static float friction = 0.3f;
    public static boolean debugEnabled;
    public static int initialPage = 1;
    public static class ZoomLimits
    {
        public static float minZoom = 1;
        public static float maxZoom = 10;
    }
    public static class ThresholdConfig
    {
        public static int cacheSize = 120;
        public static int threadCount = 6;
    }



}
