/*
 * Shrinks an image file to fit a width and height limit and writes the result to a path.
 * compressImage first makes sure the destination's parent directory exists, then gets the bitmap
 * from decodeScaledBitmap and compresses it into the destination. decodeScaledBitmap works in two
 * steps: it reads only the bounds to pick a power-of-two sample size, then scales the decoded
 * bitmap down so both sides fit, keeping the aspect ratio.
 */
package app.imagecompress;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The decoding and writing behind ImageCompressor: a bitmap decoded no larger than needed for the
 * limits, scaled to fit inside them, and written in the given format and quality.
 */
class ImageUtil {

    static File compressImage(File imageFile, int reqWidth, int reqHeight, Bitmap.CompressFormat compressFormat,
                              int quality, String destinationPath) throws IOException {
        File destination = new File(destinationPath);
        File parent = destination.getParentFile();
        // A parent that already exists is never passed to mkdirs, so only a failed creation
        // throws. A bare file name has no parent and skips the check.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        Bitmap bitmap = decodeScaledBitmap(imageFile, reqWidth, reqHeight);
        // Try-with-resources closes the stream before the file is returned, even when compress
        // throws.
        try (FileOutputStream out = new FileOutputStream(destination)) {
            bitmap.compress(compressFormat, quality, out);
        }
        return destination;
    }

    static Bitmap decodeScaledBitmap(File imageFile, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        int sample = 1;
        // The sample doubles only while one more halving still leaves both sides at or above the
        // limits, so the decoded image is never smaller than asked. Example: 4000x3000 with limits
        // 1000x1000. At sample 1, 2000x1500 passes, so sample becomes 2. At sample 2, 1000x750
        // fails on height, so sample stays 2.
        while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            throw new IOException("not an image: " + imageFile);
        }
        // The scale is capped at 1, so small images are never enlarged, and the smaller ratio wins
        // so both sides fit. Continuing the example, 2000x1500 gives ratios 0.5 and 0.667, so the
        // scale is 0.5 and the result is 1000x750.
        float scale = Math.min(1f, Math.min((float) reqWidth / bitmap.getWidth(), (float) reqHeight / bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        return bitmap;
    }
}
