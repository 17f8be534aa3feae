/*
 * Glide transformation that crops a bitmap to its centred square, paints it as a filled circle and
 * strokes a coloured ring inside its edge. The constructor turns the border width from dp into
 * pixels and prepares the stroke paint; transform ignores the requested output size and uses the
 * source's shorter side.
 */
package com.lanlaria.image2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.lanlaria.utils.DensityUtils;

import java.security.MessageDigest;

/**
 * bitmap图片圆形 带边框
 */
public class CircleBorderTransformation extends BitmapTransformation {

    private float borderWidth;//边框大小
    private Paint borderPaint;//边框画笔

    /**
     * @param context     上下文
     * @param borderWidth 边线宽度
     */
    public CircleBorderTransformation(Context context, int borderWidth, int borderColor) {
        super();
        this.borderWidth = DensityUtils.dp2px(context, borderWidth);
        borderPaint = new Paint();
        borderPaint.setDither(true);
        borderPaint.setAntiAlias(true);
        borderPaint.setColor(borderColor);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(this.borderWidth);
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        return createCircleBitmap(pool, toTransform);
    }

    /**
     * 创建圆形bitmap
     */
    private Bitmap createCircleBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }

        // The square side is the shorter side minus half the border: a 200x300 bitmap with a 4 px
        // border gives 198, then x = 1 and y = 51 centre the crop.
        int size = (int) (Math.min(bitmap.getWidth(), bitmap.getHeight()) - (borderWidth / 2));

        int x = (bitmap.getWidth() - size) / 2;
        int y = (bitmap.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(bitmap, x, y, size, size);

        // Reuses a pooled ARGB_8888 bitmap of that size when Glide has one, otherwise allocates a
        // new one.
        Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        //draw border
        if (borderPaint != null) {
            // A stroke is centred on its path, so shrinking the radius by half the border keeps
            // the whole ring inside the bitmap: with r = 99 and a 4 px border the ring spans
            // radius 97 ± 2.
            canvas.drawCircle(r, r, r - borderWidth / 2, borderPaint);
        }
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {

    }
}
