/*
 * Decodes an image from a Uri into a bitmap that fits a given box, applies its EXIF rotation, and
 * can write the result compressed to a file. compressToFile builds the target path and opens the
 * stream, then calls decodeScaledBitmap. That method reads only the bounds first, picks target
 * dimensions that keep the aspect ratio, gets an integer sample size from calculateInSampleSize,
 * decodes, redraws to the exact size and rotates. flipHorizontal and rotateBitmap are standalone
 * matrix transforms.
 */
package com.lanlaria.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 原理：
 * <ul>
 *     <li>Scale bitmap to uri</li>
 *     <li>Calculate sample size</li>
 *     <li>Create new bitmap and scale it</li>
 *     <li>Write bitmap to file</li>
 *     path：true path(from can read file) or temp path
 * </ul>
 */
public class BitmapUtils {
    static Bitmap decodeScaledBitmap(Context context,
                                     Uri uri,
                                     float maxWidth,
                                     float maxHeight,
                                     Bitmap.Config bitmapConfig) {
        final String path = FileUtils.getDataPath(context, uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // In bounds-only mode decodeFile fills outWidth and outHeight without allocating pixels
        // and returns null, so the stream branch below runs as well and reads the header again.
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            try {
                InputStream stream = new FileInputStream(path);
                BitmapFactory.decodeStream(stream, null, options);
                stream.close();
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;
        // The decoder reports -1 when it cannot read the header; EXIF dimension tags are tried
        // next and default to 1 when absent.
        if (actualHeight == -1 || actualWidth == -1) {
            try {
                ExifInterface exif = new ExifInterface(path);
                actualHeight = exif.getAttributeInt(ExifInterface.TAG_IMAGE_LENGTH, 1);
                actualWidth = exif.getAttributeInt(ExifInterface.TAG_IMAGE_WIDTH, 1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Last resort: a full decode only to learn the size; when even that yields no bitmap the
        // method returns null.
        if (actualWidth <= 0 || actualHeight <= 0) {
            Bitmap fullBitmap = BitmapFactory.decodeFile(path);
            if (fullBitmap == null) return null;
            actualWidth = fullBitmap.getWidth();
            actualHeight = fullBitmap.getHeight();
        }

        // Images already inside the box keep their size. Example with a 720x960 box: 3000x2000 has
        // imgRatio 1.5 against maxRatio 0.75, so the width branch scales by 720/3000 = 0.24 and
        // gives 720x480.
        float imgRatio = (float) actualWidth / (float) actualHeight;
        float maxRatio = maxWidth / maxHeight;

        // width and height values are set maintaining the aspect ratio of the image
        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            // if bitmap has a weird aspect ratio => scale it to the nearest size
            if (imgRatio < maxRatio) {
                // The image is relatively taller than the box, so height is pinned to maxHeight
                // and width scaled by the same factor, e.g. 1000x4000 in 720x960 gives 0.24 and
                // 240x960.
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
                // if bitmap is bigger in width than expected size
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                // Same ratio as the box, so the target is exactly the box.
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;
            }
        }

        // setting inSampleSize value allows to load a scaled down version of the original image
        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

        // inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;

        // this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true;
        options.inInputShareable = true;
        // 16 KB scratch buffer the decoder reuses while reading.
        options.inTempStorage = new byte[16 * 1024];

        // An OutOfMemoryError here is caught and printed, which leaves bitmap as the null left
        // over from the bounds pass.
        try {
            // load the bitmap from its path
            bitmap = BitmapFactory.decodeFile(path, options);
            if (bitmap == null) {
                try {
                    InputStream stream = new FileInputStream(path);
                    bitmap = BitmapFactory.decodeStream(stream, null, options);
                    stream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }

        if (actualHeight > 0 && actualWidth > 0) {
            Bitmap scaledBitmap = null;
            try {
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, bitmapConfig);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            }
            // After the real decode, outWidth and outHeight hold the sampled size, so these
            // factors stretch the sampled bitmap onto the target, e.g. 3000 wide sampled by 4 is
            // 750, and 720/750 = 0.96.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, 0, 0);

            Canvas canvas = new Canvas(scaledBitmap);
            canvas.setMatrix(scaleMatrix);
            // FILTER_BITMAP_FLAG turns on bilinear filtering so the scaled drawing is smoothed.
            canvas.drawBitmap(bitmap, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));

            // check the rotation of the image and apply that to the bitmap
            try {
                ExifInterface exif = new ExifInterface(path);
                // EXIF orientation codes 6, 3 and 8 map to 90, 180 and 270 degrees; any other
                // value, including the default 0, leaves the matrix as identity.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                // A 90 or 270 degree rotation swaps the width and height of the result.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap,
                        0,
                        0,
                        scaledBitmap.getWidth(),
                        scaledBitmap.getHeight(),
                        matrix,
                        true);
            } catch (IOException e) {
                e.printStackTrace();
            }
            return scaledBitmap;
        } else return null;
    }

    static File compressToFile(
            Context context,
            Uri imageUri,
            float maxWidth,
            float maxHeight,
            Bitmap.CompressFormat compressFormat,
            Bitmap.Config bitmapConfig,
            int quality,
            String directory,
            String filePrefix,
            String fileName) {
        // The output file is opened before decoding, so when decoding returns null the file is
        // left empty, and the returned File always names filePath whatever happened.
        FileOutputStream outputStream = null;
        String filePath =
                buildOutputPath(context,
                        directory,
                        imageUri,
                        compressFormat.name().toLowerCase(),
                        filePrefix,
                        fileName);
        try {
            outputStream = new FileOutputStream(filePath);
            Bitmap bmp = decodeScaledBitmap(context, imageUri, maxWidth, maxHeight, bitmapConfig);
            if (bmp != null) {
                bmp.compress(compressFormat, quality, outputStream);
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
        }
        return new File(filePath);
    }
    private static String buildOutputPath(
            Context context,
            String directory,
            Uri imageUri,
            String extension,
            String filePrefix,
            String fileName) {

        File file = new File(directory);

        // Creates the whole directory tree when it is missing.
        if (!file.exists()) {
            file.mkdirs();
        }

        String filename;

        if (TextUtils.isEmpty(filePrefix)) {
            filePrefix = "";
        }
        // An explicit fileName is used as is and the prefix is ignored; otherwise the prefix is
        // joined to the first element FileUtils.splitNameAndExtension returns for the source's
        // display name. Example: fileName "photo" with JPEG gives directory/photo.jpeg.
        if (TextUtils.isEmpty(fileName)) {
            String displayName = FileUtils.getDisplayName(context, imageUri);
            final String[] nameAndExtension = FileUtils.splitNameAndExtension(displayName);
            filename = filePrefix + nameAndExtension[0];
        } else {
            filename = fileName;
        }

        return file.getAbsolutePath() + File.separator + filename + "." + extension;
    }
    // 计算inSampleSize的值  
    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Starts from the rounded source-to-target ratio on the axis that needs less shrinking,
        // then raises it one step at a time until the sampled pixel count is at most twice the
        // target's. Example: 3000x2000 to 720x480 rounds both 4.17 ratios to 4, and 6,000,000/16 =
        // 375,000 is within 691,200, so 4 stays. The decoder rounds values that are not powers of
        // two down.
        int height = options.outHeight;
        int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            int halfHeight = Math.round((float)height / (float)reqHeight);
            int halfWidth = Math.round((float)width / (float)reqWidth);
            inSampleSize = halfHeight < halfWidth ? halfHeight : halfWidth;
        }

        float totalPixels = width * height;
        float totalReqPixelsCap = reqWidth * reqHeight * 2;

        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }

        return inSampleSize;
    }

    public static Bitmap flipHorizontal(Bitmap bitmap) {
        // A -1 x-scale mirrors the image about the vertical axis into a new bitmap of the same
        // size, and the source is left as it is.
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);   // 镜像水平翻转
        Bitmap convertBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return convertBmp;
    }

    /**
     * 90 180 270
     * @param bitmap
     * @param degree
     * @return
     */
    public static Bitmap rotateBitmap(Bitmap bitmap, Float degree) {
        // Any angle is accepted; for angles that are not multiples of 90 the result grows to the
        // rotated bounding box. degree is a boxed Float, so null fails when it is unboxed.
        Matrix matrix = new Matrix();
        matrix.postRotate(degree);
        Bitmap convertBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return convertBmp;
    }
}
