package app.imagecompress;

import android.content.Context;
import android.graphics.Bitmap;

import io.reactivex.Observable;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * Holds the resize limits, output format, quality and destination folder. Each setter returns this
 * so calls can be chained, and every later compress call uses whatever values are set at that
 * moment.
 */
public class ImageCompressor {

    private String destinationDirectoryPath;

    // default settings
    private int maxWidth = 612;
    private int maxHeight = 816;
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
    private int quality = 80;

    /**
     * Init the image compressor with cache directory as the default destination directory.
     * And the default, max width, max height, compress format, and quality values are:
     * 612, 816, {@link Bitmap.CompressFormat#JPEG}, 80 respectively.
     *
     * @param context
     */
    public ImageCompressor(Context context) {
        // The default destination is "<cache dir>/images". For example, a cache dir of
        // /data/x/cache gives /data/x/cache/images.
        this.destinationDirectoryPath = context.getCacheDir().getPath()
                + File.separator + "images";
    }

    /**
     * Set the maximum width to compress to.
     *
     * @param maxWidth the max width
     * @return the ImageCompressor object itself
     */
    public ImageCompressor setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
        return this;
    }

    /**
     * Set the maximum height to compress to.
     *
     * @param maxHeight the max height
     * @return the ImageCompressor object itself
     */
    public ImageCompressor setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
        return this;
    }

    /**
     * Set the compression format.
     *
     * @param compressFormat the CompressFormat, such as JPEG, PNG, WEBP
     * @return the ImageCompressor object itself
     */
    public ImageCompressor setCompressFormat(Bitmap.CompressFormat compressFormat) {
        this.compressFormat = compressFormat;
        return this;
    }

    /**
     * Set the image quality.
     *
     * @param quality the image quality
     * @return the ImageCompressor object itself
     */
    public ImageCompressor setQuality(int quality) {
        this.quality = quality;
        return this;
    }

    /**
     * Set the destination directory to store the compressed image file.
     *
     * @param destinationDirectoryPath
     * @return the ImageCompressor object itself
     */
    public ImageCompressor setDestinationDirectoryPath(String destinationDirectoryPath) {
        this.destinationDirectoryPath = destinationDirectoryPath;
        return this;
    }

    /**
     * Compress a image File to another File with the original file name.
     *
     * @param imageFile
     * @return the compressed image File
     * @throws IOException
     */
    public File compressToFile(File imageFile) throws IOException {
        // The output keeps the input's name, for example photo.jpg becomes
        // <destination>/photo.jpg. If the destination folder is also the source folder, that
        // target path is the input file itself.
        return compressToFile(imageFile, imageFile.getName());
    }

    /**
     * Compress a image File to another File in the destination directory, and you can decide
     * the file name.
     *
     * @param imageFile
     * @param compressedFileName
     * @return the compressed image File
     * @throws IOException
     * @see this#compressToFile(File)
     */
    public File compressToFile(File imageFile, String compressedFileName) throws IOException {
        // The target path is the folder, a separator and the name joined as given, so a name that
        // holds separators points into subfolders of the destination.
        return ImageUtil.compressImage(imageFile,
                        maxWidth,
                        maxHeight,
                        compressFormat,
                        quality,
                        destinationDirectoryPath + File.separator + compressedFileName);
    }

    /**
     * Compress image file to a bitmap.
     *
     * @param imageFile
     * @return the bitmap of compressed image File
     * @throws IOException
     */
    public Bitmap compressToBitmap(File imageFile) throws IOException {
        // Only maxWidth and maxHeight are used here. The compress format and quality have no
        // effect on the returned bitmap.
        return ImageUtil.decodeScaledBitmap(imageFile, maxWidth, maxHeight);
    }

    /**
     * Compress a image File to another File in the destination directory and returns a deferred source.
     * The File name will be the original one.
     *
     * @param imageFile the image File to be compressed
     * @return the source with compressed image File as the emission
     * @see this#compressToFileAsObservable(File, String)
     */
    public Observable<File> compressToFileAsObservable(final File imageFile) {
        return compressToFileAsObservable(imageFile, imageFile.getName());
    }

    /**
     * Compress a image File to another File in the destination directory and returns a deferred source.
     * You can decide the name of File.
     *
     * @param imageFile the image File to be compressed
     * @param compressedFileName the name of the compressed image File
     * @return the source with compressed image File as the emission, or the IOException as error
     * @see #compressToFileAsObservable(File)
     */
    public Observable<File> compressToFileAsObservable(final File imageFile, final String compressedFileName) {
        // Compression is not started when this method is called. It runs only when the Callable
        // below is invoked, and it runs again on each invocation.
        return Observable.defer(new Callable<Observable<File>>() {
            @Override
            public Observable<File> call() throws Exception {
                try {
                    // Only IOException is passed on as a value here. Any other exception thrown by
                    // compressToFile leaves call() through its throws clause.
                    return Observable.just(compressToFile(imageFile, compressedFileName));
                } catch (IOException e) {
                    return Observable.error(e);
                }
            }
        });
    }

}
