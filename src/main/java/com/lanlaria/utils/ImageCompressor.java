/*
 * Process-wide image compressor holding default limits (720x960, JPEG, ARGB_8888, quality 80) and
 * a cache directory. compressFile and compressToBitmap first try the id.zelory Compressor with
 * fixed settings and, on IOException, fall back to BitmapUtils using this instance's box and cache
 * directory. The static helpers shrink bitmaps in memory, and compress reads the shared instance's
 * limits, so getInstance, with or init must have run first.
 */
package com.lanlaria.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * maxWidth 最大可加载宽度
 * maxHeight 最大可加载高度
 * compressFormat 压缩格式
 * bitmapConfig 位图配置
 * quality 质量 0-100
 * cacheDir 目录
 * filePrefix 压缩文件前缀
 * fileName 自定义文件名，不包括扩展名
 */
public class ImageCompressor {
    /**
     * volatile, so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile ImageCompressor instance = null;
    
    private Context context;
    private String  cacheDir;

    private float maxWidth = 720.0f;
    private float maxHeight = 960.0f;

    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;

    private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;

    private int quality = 80;

    private String       filePrefix;

    private String       fileName;

    private ImageCompressor(Context context) {
        this.context = context;
        cacheDir = context.getCacheDir().getPath() + File.pathSeparator + "CompressHelper";
    }

    /**
     * 获取ImageCompress单例
     */
    public static ImageCompressor getInstance(Context context) {
        // Only the first Context ever passed is kept; later calls return the same instance and
        // ignore their argument.
        if (instance == null) {
            synchronized (ImageCompressor.class) {
                if (instance == null) {
                    instance = new ImageCompressor(context);
                }
            }
        }
        return instance;
    }


    public static ImageCompressor with(Context context) {
        return getInstance(context);
    }

    public static ImageCompressor init(Context context) {
        return getInstance(context);
    }

    /**
     * Halves the bitmap until it fits maxWidth x maxHeight. Always a new bitmap: the caller may recycle
     * it while the source (an image loader's) stays in use.
     */
    public static Bitmap compress(Bitmap bitmap) {
        Bitmap result = bitmap;
        // Halves repeatedly until both sides fit. Example with 720x960: 3000x2000 becomes
        // 1500x1000, then 750x500, then 375x250, which is three halvings.
        while (result.getWidth() > instance.maxWidth || result.getHeight() > instance.maxHeight) {
            result = halveBitmap(result);
        }
        // When no halving happened, an immutable copy is returned, so the caller always gets a
        // bitmap distinct from the source.
        return result == bitmap ? bitmap.copy(bitmap.getConfig(), false) : result;
    }

    //----------------------------------API----------------------------------//

    public File compress(File imageFile) {
        return compressFile(imageFile);
    }

    /**
     * Compresses an image file, falling back to the built-in compression on failure.
     *
     * @param imageFile The image file.
     */
    public File compressFile(File imageFile) {
        File localFile = null;
        try {
            // Primary path: 640x480 at quality 90 into the public Pictures directory. The fallback
            // uses quality 100 rather than the quality field.
            localFile = new id.zelory.compressor.Compressor(context)
                    .setMaxWidth(640)
                    .setMaxHeight(480)
                    .setQuality(90)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .compressToFile(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            localFile = BitmapUtils.compressToFile(context,
                    Uri.fromFile(imageFile),
                    maxWidth,
                    maxHeight,
                    compressFormat,
                    bitmapConfig,
                    100,
                    cacheDir,
                    filePrefix,
                    fileName);
        }
        return localFile;
    }

    /**
     * Compresses an image file to a small bitmap, falling back to the built-in decoding on failure.
     * @param imageFile The image file.
     */
    public Bitmap compressToBitmap(File imageFile) {
        Bitmap bitmap = null;
        try {
            // Thumbnail settings are 92x92 at quality 10; the fallback decodes within the
            // instance's 720x960 box instead.
            bitmap = new id.zelory.compressor.Compressor(context)
                    .setMaxWidth(92)
                    .setMaxHeight(92)
                    .setQuality(10)
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(Environment.getExternalStoragePublicDirectory(
                            Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .compressToBitmap(imageFile);
        } catch (IOException e) {
            e.printStackTrace();
            bitmap = BitmapUtils.decodeScaledBitmap(context,
                    Uri.fromFile(imageFile),
                    maxWidth,
                    maxHeight,
                    bitmapConfig);
        }
        return bitmap;
    }

    /**
     * 按照指定的宽度和高度进行缩放,如果bitmap的宽度和高度都不大于指定的宽度和高度,则原样返回.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap,int width, int height){
        if(null==bitmap){
            return bitmap;
        }
        // Stretches to exactly width x height without keeping the aspect ratio; a bitmap that
        // already fits is returned unchanged.
        if(bitmap.getWidth() > width|| bitmap.getHeight()>height){
            // 如果长度或者高度大于指定的长度或者高度
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }

    /**
     * 将图片高度和宽度都降到原来的一半
     */
    public static Bitmap halveBitmap(Bitmap bitmap){
        if(null==bitmap){
            return bitmap;
        }
        // Shifting right halves each side and rounds down, e.g. 5x3 becomes 2x1.
        int width =bitmap.getWidth()>>1;
        int height =bitmap.getHeight()>>1;
        if(bitmap.getWidth() > width|| bitmap.getHeight()>height){
            // 如果长度或者高度大于指定的长度或者高度
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return bitmap;
    }
}
