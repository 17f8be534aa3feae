/*
 * Loads, caches, downloads and reshapes Android bitmaps. getBitmap and getBitmap2 first check a
 * shared map of soft references keyed by the caller's path. On a miss they map an http URL to a
 * file in the images folder and decode that file at reduced size. Only getBitmap hands a missing
 * remote image to the ImageLoader pool, whose DownloadTask fetches it with downloadBitmap, decodes
 * it with decodeSampledBitmap, caches it under the URL and reports it through IImageCallback. The
 * other static methods are standalone bitmap, drawable, stream and file-name conversions.
 */
package com.renbetor.apps.xlibrary.misc;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 图片加载类 主要包括不缩放加载图片，加载缩放图片，通过URL自动加载图片。
 */
public class ImageFunc
{
    /**
     * Shared by both getters, removeBitmapFromMemory and DownloadTask on pool threads, so every
     * access is made inside synchronized(mImageCache). Soft references let the runtime reclaim
     * bitmaps under memory pressure, and a cleared entry is removed the next time it is looked up.
     */
    private static HashMap<String, SoftReference<Bitmap>> mImageCache = new HashMap<String, SoftReference<Bitmap>>();

    public static Bitmap getBitmap(String path, IImageCallback callback,
                                   int maxWidth, int maxHeight, boolean bCacheInMemory)
    {
        synchronized (mImageCache) {
            if (mImageCache.containsKey(path)) {
                Bitmap bmp = mImageCache.get(path).get();
                if (bmp != null)
                    return bmp;
                else
                    mImageCache.remove(path);
            }
        }

        // A remote path is read from the local copy named by changeUrl2FileName, which is the same
        // file downloadBitmap writes when given that path. The cache key stays the original path.
        String img = path;
        if (img.contains("http:")) {
            String filename = changeUrl2FileName(img);
            img = FileFunc.getFolder("images") + filename;
        }

        // decodeSampledBitmap returns null both for a missing file and for a decode failure, so
        // either case leads to the download branch below.
        Bitmap bmp = decodeSampledBitmap(img, maxWidth, maxHeight);
        if (bmp != null) {
            // Bitmaps are kept in memory only when either requested bound is below 128, and a
            // bound of 0 counts as below. Large images are therefore decoded again on each call
            // even when caching is asked for.
            if (bCacheInMemory && (maxWidth < 128 || maxHeight < 128)) {
                synchronized (mImageCache) {
                    mImageCache.put(path, new SoftReference<Bitmap>(bmp));
                }
            }

            return bmp;
        } else {
            // The task is given the local file path computed above, so a later call with the same
            // URL finds the file on disk. Each miss queues its own task.
            if (path.indexOf("http://") >= 0) {
                ImageLoader.getInstance().startUploadTask(path, maxWidth,
                        maxHeight, bCacheInMemory, callback, img);
            }
        }

        return null;
    }

    /**
     * Does the same lookup as getBitmap but decodes with decodeSampledBitmap2, which scales to the
     * exact bound. It never starts a download, so a missing file yields null.
     */
    public static Bitmap getBitmap2(String path, int maxWidth, int maxHeight, boolean bCacheInMemory)
    {
        synchronized (mImageCache) {
            if (mImageCache.containsKey(path)) {
                Bitmap bmp = mImageCache.get(path).get();
                if (bmp != null)
                    return bmp;
                else
                    mImageCache.remove(path);
            }
        }

        String img = path;
        if (img.contains("http:")) {
            String filename = changeUrl2FileName(img);
            img = FileFunc.getFolder("images") + filename;
        }

        Log.d("ooxx",";images:"+img);

        Bitmap bmp = decodeSampledBitmap2(img, maxWidth, maxHeight);
        if (bmp != null) {
            if ((maxWidth < 128 || maxHeight < 128) && bCacheInMemory) {
                synchronized (mImageCache) {
                    mImageCache.put(path, new SoftReference<Bitmap>(bmp));
                }
            }
        }

        return bmp;
    }

    /**
     * 对图片进行缩放，减小内存占用。
     * 
     * @param maxWidth
     *            最大宽，为0则不用协定宽
     * @param maxHeight
     *            最大高，为0则不用协定高
     */
    public static Bitmap decodeSampledBitmap(String sFileName, int maxWidth,
                                             int maxHeight)
    {
        // Decodes in two passes: the first reads only the image size into options, inSampleSize
        // turns that size into a subsampling factor, and the second decodes the pixels at the
        // reduced size. A missing file returns null before any work is done.
        File file = new File(sFileName);
        if (!file.exists())
            return null;

        // Bounds are capped at 720 wide and 1280 high before the sample factor is computed.
        if (maxWidth > 720)
            maxWidth = 720;

        if (maxHeight > 1280)
            maxHeight = 1280;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        options.inPurgeable = true;

        // Any exception or OutOfMemoryError in either pass ends in a null result, so callers must
        // handle null.
        try {
            BitmapFactory.decodeFile(sFileName, options);
            options.inSampleSize = inSampleSize(options, maxWidth, maxHeight);

            options.inJustDecodeBounds = false;

            return BitmapFactory.decodeFile(sFileName, options);
        } catch (Exception e) {
            // Nothing to do for while
        } catch (OutOfMemoryError e) {
            System.gc();
        }

        return null;
    }

    /**
     * 直接解析图片，按比例缩小图片
     * 
     * @param sFileName
     *            图片的完整路径
     * @param maxWidth
     *            宽度
     * @param maxHeight
     *            高度
     * @return 最终图片数据
     */
    public static Bitmap decodeSampledBitmap2(String sFileName, int maxWidth,
                                              int maxHeight)
    {
        // Unlike decodeSampledBitmap, this decodes the full-size image first and then scales it
        // with a matrix. The result matches the bound exactly, but the full bitmap and the scaled
        // copy are both in memory for a moment.
        File file = new File(sFileName);
        if (!file.exists())
            return null;

        if (maxWidth > 720)
            maxWidth = 720;

        if (maxHeight > 1280)
            maxHeight = 1280;

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = false;
        options.inPurgeable = true;

        try {
            Bitmap bmp = BitmapFactory.decodeFile(sFileName, options);
            int w = options.outWidth;
            int h = options.outHeight;

            // A zero bound is derived from the other one so the aspect ratio is kept, and with
            // both zero the original size is kept. Example: a 1440 by 2560 image with maxWidth 720
            // and maxHeight 0 gets maxHeight 720*2560/1440 = 1280. Both ratios are then 0.5, and
            // the result is 720 by 1280.
            if (maxWidth == 0 && maxHeight == 0) {
                maxWidth = w;
                maxHeight = h;
            } else {
                if (maxWidth == 0)
                    maxWidth = (maxHeight * w) / h;
                else if (maxHeight == 0)
                    maxHeight = (maxWidth * h) / w;
            }

            // An image already inside the bound keeps scale 1 and is never enlarged.
            float scale = 1.0f;
            if (h > maxHeight || w > maxWidth) {
                // The scale follows the tighter bound, so the result fits within both.
                if ((float) maxWidth / (float) w > (float) maxHeight / (float) h) {
                    scale = (float) maxHeight / (float) h;
                } else {
                    scale = (float) maxWidth / (float) w;
                }
            }

            Matrix matrix = new Matrix();
            matrix.postScale(scale, scale);

            bmp = Bitmap.createBitmap(bmp, 0, 0, w, h, matrix, true);
            return bmp;
        } catch (Exception e) {
            // Nothing to do for while
        } catch (OutOfMemoryError e) {
            System.gc();
        }

        return null;
    }

    /**
     * 设置图片的缩放比例
     */
    private static int inSampleSize(BitmapFactory.Options options,
                                    int maxWidth, int maxHeight)
    {
        // Picks the subsampling factor in two steps. First it takes a ratio from the short side.
        // Then it raises the factor until the pixel count divided by 2 to the power of the factor
        // fits within maxWidth times maxHeight. Example: a 2000 by 1000 image with bound 500 by
        // 500 gives round(1000/500) = 2. Since 2,000,000/4 = 500,000 exceeds 250,000, the factor
        // becomes 3, and 2,000,000/8 = 250,000 stops the loop at 3.
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (maxWidth == 0 && maxHeight == 0) {
            maxWidth = width;
            maxHeight = height;
        } else {
            // Only a missing height is derived from the width here, keeping the aspect ratio.
            if (maxHeight == 0)
                maxHeight = (maxWidth * height) / width;
        }

        if (height > maxHeight || width > maxWidth) {
            if (width > height) {
                inSampleSize = Math.round((float) height / (float) maxHeight);
            } else {
                inSampleSize = Math.round((float) width / (float) maxWidth);
            }
        }

        int totalPixels = width * height;
        final int totalReqPixelsCap = maxWidth * maxHeight;
        while (totalPixels / (1 << inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    /**
     * 根据URL地址下载图片，如果文件存在时，直接进行覆盖。
     */
    public static boolean downloadBitmap(String sUrl, String sFileName)
    {
        // Fetches sUrl with getRequest and streams it into the file in 4096-byte chunks, replacing
        // any existing file. Returns false for an empty URL, a non-200 response or any exception,
        // and an exception also deletes the partial file. An empty sFileName selects the same
        // images-folder name that getBitmap reads from.
        if (sUrl.length() == 0)
            return false;

        if (sFileName.length() == 0) {
            String filename = changeUrl2FileName(sUrl);
            sFileName = FileFunc.getFolder("images") + filename;
        }

        File file = new File(sFileName);
        if (file.exists())
            file.delete();

        FileOutputStream fos = null;
        InputStream is = null;

        byte[] buffer = new byte[4096];
        try {
            is = getRequest(sUrl);
            if (is == null)
                return false;

            file.createNewFile();
            fos = new FileOutputStream(file);
            int len = is.read(buffer);
            while (len != -1) {
                fos.write(buffer, 0, len);
                len = is.read(buffer);
            }

            fos.flush();
            fos.close();
            is.close();

            return true;
        } catch (Exception e) {
            file.delete();
        }

        return false;
    }

    /**
     * 将一张图片叠加到另一张图片的底部居中位置
     * 
     * @param in
     *            底图
     * @param out
     *            叠加的图片，绘制后被回收
     */
    public static Drawable doodle(Bitmap in, Bitmap out)
    {
        // The result has the size of in, and out is placed centred horizontally and flush with the
        // bottom. Example: a 100 by 80 base and a 40 by 20 overlay put out at x 30, y 60. out is
        // recycled after drawing, so the caller must not use it afterwards, while in is left
        // alone.
        Bitmap pic = Bitmap
                     .createBitmap(in.getWidth(), in.getHeight(), Bitmap.Config.ARGB_8888);

        Canvas cas = new Canvas(pic);
        cas.drawBitmap(in, 0, 0, null);
        cas.drawBitmap(out, (in.getWidth() - out.getWidth()) >> 1,
                       in.getHeight() - out.getHeight(), null);
        out.recycle();

        return new BitmapDrawable(pic);
    }

    public static Bitmap drawable2Bitmap(Drawable drawable)
    {
        // Throws ClassCastException for any drawable that is not a BitmapDrawable.
        BitmapDrawable bmd = (BitmapDrawable) drawable;
        return bmd.getBitmap();
    }

    /**
     * 转化灰图
     * 
     * @return 灰度图片
     */
    public static Bitmap toGray(Bitmap bmp)
    {
        // Draws the source through a zero-saturation colour matrix into a new RGB_565 bitmap, so
        // alpha is not kept. The source is neither changed nor recycled.
        int h = bmp.getHeight();
        int w = bmp.getWidth();
        Bitmap gray = Bitmap
                      .createBitmap(w, h, Bitmap.Config.RGB_565);
        Canvas cas = new Canvas(gray);
        Paint paint = new Paint();
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(0);
        ColorFilter filter = new ColorMatrixColorFilter((ColorMatrix) matrix);
        paint.setColorFilter(filter);
        cas.drawBitmap(bmp, 0, 0, paint);

        return gray;
    }

    /**
     * 让图片宽度 = src的图片宽度
     */
    public static Bitmap toFixed(Bitmap bmp, int src)
    {
        // Only shrinks: a ratio above 0.95 returns the same bitmap, so enlargements and reductions
        // under 5% are skipped. Example: width 1000 with src 960 gives 0.96 and returns the
        // original, while src 500 gives 0.5 and a half-size copy.
        float scale = (float) src / (float) bmp.getWidth();
        if (scale > 0.95f)
            return bmp;

        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);

        Bitmap temp = null;
        try {
            temp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        } catch (Exception e) {
            // Nothing to do for while
        } catch (OutOfMemoryError e) {
            System.gc();
        }

        // If scaling failed, the original is returned, or null if it was already recycled.
        if (temp == null) {
            if (bmp.isRecycled())
                bmp = null;

            return bmp;
        }

        // On success the source bitmap is recycled, so callers must switch to the returned bitmap
        // and drop every other reference to the old one.
        if (!bmp.isRecycled()) {
            bmp.recycle();
            bmp = null;
            System.gc();
        }
        return temp;
    }

    /**
     * 获得圆角图片
     * 
     * @param bmp
     *            原图片对象
     * @param roundPx
     *            圆角半径
     * @return 圆角图片对象
     */
    public static Bitmap toRoundCorner(Bitmap bmp, float roundPx)
    {
        // Draws an opaque rounded rectangle as a mask on a transparent canvas, then draws the
        // source with SRC_IN so only pixels inside the mask survive. The mask colour itself never
        // shows, and the source is not modified.
        Bitmap bitmap = Bitmap
                        .createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cas = new Canvas(bitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
        RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        cas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        cas.drawRoundRect(rectF, roundPx, roundPx, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        cas.drawBitmap(bmp, rect, rect, paint);

        return bitmap;
    }

    /**
     * 获得圆形图片
     * 
     * @param bmp
     *            原图片对象
     * @return 圆形图片对象
     */
    public static Bitmap toCircle(Bitmap bmp)
    {
        // Uses the same mask technique as toRoundCorner, with a circle centred on the bitmap whose
        // radius is half the width. For a 200 by 100 bitmap the circle has radius 100, so it is
        // cut off at the top and bottom edges.
        Bitmap bitmap = Bitmap
                        .createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas cas = new Canvas(bitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());

        paint.setAntiAlias(true);
        cas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        cas.drawCircle(bmp.getWidth() >> 1, bmp.getHeight() >> 1,
                       bmp.getWidth() >> 1, paint);

        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        cas.drawBitmap(bmp, rect, rect, paint);

        return bitmap;
    }

    /**
     * 将图片URL转化为Drawable对象
     * 
     * @param url
     *            图片的URL对象
     * @return Drawable图片对象
     */
    public static Drawable getDrawableFromUrl(String url) throws Exception
    {
        // Fetches over HTTP on the calling thread, so it belongs off the main thread. Connection
        // errors from getRequest are thrown to the caller.
        Drawable drawable = null;
        InputStream is = getRequest(url);
        drawable = Drawable.createFromStream(is, "00xx");
        return drawable;
    }

    /**
     * Implemented by callers of getBitmap. imageLoaded is called from a DownloadTask on a pool
     * thread, and only with a non-null bitmap.
     */
    public static interface IImageCallback
    {
        public void imageLoaded(Bitmap bmp);
    }

    /**
     * 将内存中的Bitmap释放掉
     */
    public static Bitmap removeBitmapFromMemory(String sKey)
    {
        // Removes the entry and returns its bitmap without recycling it. The result is null if the
        // soft reference was already cleared or the key was never cached.
        synchronized (mImageCache) {
            if (mImageCache.containsKey(sKey)) {
                Bitmap bmp = mImageCache.get(sKey).get();
                mImageCache.remove(sKey);

                return bmp;
            }
        }

        return null;
    }

    /**
     * 获得服务器数据流
     * 
     * @return 数据流, <b>NULL</b> 服务不通畅
     */
    private static InputStream getRequest(String url) throws Exception
    {
        // Opens a GET with 15-second connect and read timeouts and returns the body stream only
        // for HTTP 200. Any other status yields null, while connection errors are thrown.
        URL url_t = new URL(url);
        HttpURLConnection conn = (HttpURLConnection) url_t.openConnection();
        conn.setRequestMethod("GET");
        conn.setConnectTimeout(15 * 1000);
        conn.setReadTimeout(15 * 1000);
        if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
            return conn.getInputStream();
        }

        return null;
    }

    /**
     * 将URL转化成文件名称
     */
    public static String changeUrl2FileName(String url)
    {
        // Flattens a URL into one file name by dropping every / and :. If .jpg?, .jpeg? or .png?
        // appears after the first character, the extension is moved past the query: a/b.jpg?x=1
        // becomes ab.jpg?x=1 and then abx=1.jpg. Otherwise everything from the last dot on is
        // dropped.
        String fileName = url.replace("/", "").replace(":", "");

        String[] sTemp = {".jpg?", ".jpeg?", ".png?"};
        String sProfix = "";
        int nCount = sTemp.length;
        for (int i = 0; i < nCount; ++i) {
            if (fileName.indexOf(sTemp[i]) > 0) {
                sProfix = sTemp[i];
                break;
            }
        }

        if (sProfix.length() == 0) {
            int nPos = fileName.lastIndexOf(".");
            if (nPos > 0) {
                fileName = fileName.substring(0, nPos);
                Log.e("ImageFunc", "fileName");
            }

            return fileName;
        }

        // The split pattern is the marker without its ?, followed by an escaped ?. In this regex
        // the leading dot matches any character.
        sTemp = fileName.split(sProfix.substring(0, sProfix.length() - 1) + "\\?");
        fileName = "";
        nCount = sTemp.length;
        for (int i = 0; i < nCount; ++i) {
            fileName += sTemp[i];
        }

        fileName += sProfix.substring(0, sProfix.length() - 1);
        return fileName;
    }

    private static Drawable byteToDrabable(byte[] bmpByte) throws Exception
    {
        ByteArrayInputStream bais = new ByteArrayInputStream(bmpByte);
        return Drawable.createFromStream(bais, "00xx");
    }

    private static Bitmap byteToBitmap(byte[] bmpByte) throws Exception
    {
        // decodeByteArray returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(bmpByte, 0, bmpByte.length);
    }

    /**
     * 将Bitmap转换为字节数组
     */
    private static byte[] Bitmap2Byte(Bitmap bitmap)
    {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        byte[] array = baos.toByteArray();
        return array;
    }

    /**
     * Runs downloads on a fixed pool sized to the core count, or 3 when the count is reported as
     * 0. It tracks queued tasks in a list so that stop can cancel them.
     */
    public static class ImageLoader
    {
        private static final int MAXTHREADS = 3;
        private ExecutorService mServices;
        private static final Object mSync = new Object();
        private static ImageLoader mInstance;
        private ArrayList<DownloadTask> mTaskList = new ArrayList<ImageFunc.ImageLoader.DownloadTask>();

        public ImageLoader()
        {
            int cores = X.AndroidOS.getCoreCount();
            mServices = Executors.newFixedThreadPool((cores == 0 ? MAXTHREADS : cores));
        }

        /**
         * Creates the shared loader on first use, and later calls return the created instance.
         */
        public static ImageLoader getInstance()
        {
            if (mInstance == null) {
                synchronized (mSync) {
                    mInstance = new ImageLoader();
                }
            }

            return mInstance;
        }

        public void startUploadTask(String url, int nWidth, int nHeight,
                                    boolean bCacheInMemory, IImageCallback iCall, String sPath)
        {
            DownloadTask task = new DownloadTask(url, nWidth, nHeight, bCacheInMemory, iCall, sPath);
            // The task list is shared with pool threads, so every access holds its lock.
            synchronized (mTaskList) {
                // A pool shut down by stop is replaced here, so the loader keeps working after
                // stop.
                if (mServices.isShutdown()) {
                    int cores = X.AndroidOS.getCoreCount();
                    mServices = Executors.newFixedThreadPool((cores == 0 ? MAXTHREADS : cores));
                }
                mTaskList.add(task);
                mServices.submit(task);
            }
        }

        /**
         * Flags each pending task so it returns at its next check, then shuts the pool down. A
         * task already downloading still finishes its current attempt, including the callback.
         */
        public void stop()
        {
            synchronized (mTaskList) {
                while (mTaskList.size() != 0) {
                    DownloadTask task = mTaskList.remove(0);
                    task.stopTask();
                }
                mServices.shutdown();
            }
        }

        class DownloadTask implements Runnable
        {
            private final static int TRYTIMES = 2;
            /**
             * Cleared by stopTask, and run checks it before each attempt.
             */
            private boolean mIsWorking = false;
            private String mUrl = "";
            private int mWidth = 0;
            private int mHeight = 0;
            private boolean mCacheInMemory = false;
            private IImageCallback mICallback = null;
            private String mPath = "";

            public DownloadTask(String url, int nWidth, int nHeight,
                                boolean bCacheInMemory, IImageCallback iCall, String sPath)
            {
                mUrl = url;
                mWidth = nWidth;
                mHeight = nHeight;
                mCacheInMemory = bCacheInMemory;
                mICallback = iCall;
                mPath = sPath;

                mIsWorking = true;
            }

            public void stopTask()
            {
                mIsWorking = false;
            }

            public void hasDown()
            {
                // Decodes the downloaded file with the requested bounds. Whenever caching was
                // asked for, it caches the result under the URL, without the size rule that
                // getBitmap applies. The callback runs on this pool thread and is skipped when
                // decoding yields null.
                Bitmap bmp = decodeSampledBitmap(mPath, mWidth, mHeight);
                if (bmp != null && mCacheInMemory) {
                    synchronized (mImageCache) {
                        mImageCache.put(mUrl, new SoftReference<Bitmap>(bmp));
                    }
                }

                if (bmp != null) {
                    mICallback.imageLoaded(bmp);
                }
            }

            @Override
            public void run()
            {
                // Makes at most TRYTIMES (2) attempts. downloadBitmap reports failure by returning
                // false rather than throwing; hasDown then finds no file and skips the callback.
                int nCount = 0;
                while (++nCount <= TRYTIMES) {
                    if (!mIsWorking)
                        return;

                    // Retry only when an exception is thrown
                    try {
                        downloadBitmap(mUrl, mPath);
                        hasDown();
                        break;
                    } catch (Exception e) {
                        Log.d("ooxx",e.getMessage());
                    }
                }

                // Reached after success or after both attempts. A stopped task returns earlier,
                // but stop has already removed it from the list.
                synchronized (mTaskList) {
                    mTaskList.remove(this);
                }
            }
        }
    }
}
