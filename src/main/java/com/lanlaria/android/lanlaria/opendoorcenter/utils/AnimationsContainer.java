/*
 * Plays a frame-by-frame animation on an ImageView, with the frames listed in a resource array.
 * getInstance hands out one shared container and overwrites its array and speed on each call.
 * createProgressDialogAnim then reads the array into resource ids and wraps them in a
 * FramesSequenceAnimation. That animation redraws itself on the main-thread Handler until stop()
 * is called or the view is gone.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;

import com.lanlaria.android.lanlaria.opendoorcenter.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;

import java.lang.ref.SoftReference;

/**
 * 帧动画加载类
 */
public class AnimationsContainer {

    /**
     * Frames per second; it is turned into the delay between frames only when an animation is
     * created, so a later change leaves existing animations at their old speed.
     */
    public int FPS;
    private int resId;
    private Context mContext;
    private static AnimationsContainer mInstance;


    public AnimationsContainer() {
        FPS = 10;//帧动画每秒播放的图片数量
        resId = R.array.opendoor_loading_anim;
        // The application context is used, so resources are read without holding on to any
        // Activity.
        mContext = LanlariaApplication.appContext;
    }

    /**
     * 返回新的实例或者旧的实例
     *
     * @param resId The animation array
     * @param fps   The animation speed
     * @return The AnimationsContainer instance
     */
    public static AnimationsContainer getInstance(int resId, int fps) {
        // Every call overwrites resId and FPS on the one shared instance, so the last caller's
        // values apply to the next createProgressDialogAnim.
        if (mInstance == null)
            mInstance = new AnimationsContainer();
        mInstance.setResId(resId, fps);
        return mInstance;
    }

    public void setResId(int resId, int fps) {
        this.resId = resId;
        this.FPS = fps;
    }

    /**
     * @param imageView Image view to set the animation
     * @return The FramesSequenceAnimation instance
     */
    public FramesSequenceAnimation createProgressDialogAnim(ImageView imageView) {
        return new FramesSequenceAnimation(imageView, getData(this.resId), this.FPS);
    }

    /**
     *获取数据
     * @param resId
     * @return
     */
    private int[] getData(int resId) {
        TypedArray arr = mContext.getResources().obtainTypedArray(resId);
        int length = arr.length();
        int[] intArr = new int[arr.length()];
        for (int i = 0; i < length; i++) {
            // An entry that is not a resource reference comes back as 0.
            intArr[i] = arr.getResourceId(i, 0);
        }
        // The TypedArray must be recycled after reading; the ids were already copied into intArr.
        arr.recycle();
        return intArr;
    }

    /**
     * 针对帧动画实现的类
     */
    public class FramesSequenceAnimation {
        /**
         * Drawable resource ids in playback order; frame 0 is also used to size the reusable
         * bitmap.
         */
        private int[] mFrames;
        /**
         * Starts at -1 so the first getNext returns index 0; with 3 frames the order is 0, 1, 2,
         * 0, 1 and so on.
         */
        private int mIndex;
        private boolean mShouldRun;
        private boolean mIsRunning;
        /**
         * Held softly so the loop does not keep the view alive; once it is cleared the next tick
         * stops the loop.
         */
        private SoftReference<ImageView> mSoftReferenceImageView;
        private Handler mHandler;
        private int mDelayMillis;
        private OnAnimationStoppedListener mOnAnimationStoppedListener;

        private Bitmap mBitmap = null;
        private BitmapFactory.Options mBitmapOptions;

        public FramesSequenceAnimation(ImageView imageView, int[] frames, int fps) {
            mHandler = new Handler();
            mFrames = frames;
            mIndex = -1;
            mSoftReferenceImageView = new SoftReference<>(imageView);
            mShouldRun = false;
            mIsRunning = false;
            // For example, 10 fps gives 1000 / 10 = 100 ms per frame; an fps of 0 throws
            // ArithmeticException.
            mDelayMillis = 1000 / fps;

            // An empty frame array fails here with ArrayIndexOutOfBoundsException.
            imageView.setImageResource(mFrames[0]);

            // Use the first frame's bitmap to determine the size and bitmap config
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // The cast needs frame 0 to be a bitmap drawable.
                Bitmap first = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                // Later frames are decoded into this one bitmap instead of allocating a new one
                // each tick, so every frame should match frame 0's size and config.
                mBitmap = Bitmap.createBitmap(first.getWidth(), first.getHeight(), first.getConfig());
                mBitmapOptions = new BitmapFactory.Options();
                // setup bitmap reuse options.
                mBitmapOptions.inBitmap = mBitmap;
                mBitmapOptions.inMutable = true;
                mBitmapOptions.inSampleSize = 1;
            }
        }

        /**
         * 下一组数据
         *
         * @return
         */
        private int getNext() {
            mIndex++;
            if (mIndex >= mFrames.length) {
                mIndex = 0;
            }
            return mFrames[mIndex];
        }

        /**
         * 开始播放帧动画
         */
        public synchronized void start() {
            mShouldRun = true;
            // If a loop is already going, only the flag is set again, so a stop() that has not yet
            // been seen by the next tick is cancelled.
            if (mIsRunning) return;

            Runnable runnable = new Runnable() {
                @Override
                public void run() {

                    ImageView imageView = mSoftReferenceImageView.get();
                    if (!mShouldRun || imageView == null) {
                        mIsRunning = false;
                        if (mOnAnimationStoppedListener != null) {
                            mOnAnimationStoppedListener.AnimationStopped();
                        }
                        return;
                    }

                    mIsRunning = true;
                    // The next tick is scheduled before drawing, so a failed decode or a hidden
                    // view still keeps the loop going.
                    mHandler.postDelayed(this, mDelayMillis);

                    // While the view is not shown the frame index does not advance, so playback
                    // resumes where it left off.
                    if (imageView.isShown()) {
                        int imageRes = getNext();
                        if (mBitmap != null) { // so Build.VERSION.SDK_INT >= 11
                            Bitmap bitmap = null;
                            try {
                                bitmap = BitmapFactory.decodeResource(
                                        imageView.getResources(), imageRes, mBitmapOptions);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            if (bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                            } else {
                                // If decoding into the reused bitmap fails, this frame and all
                                // later ones are set by resource id, because mBitmap becomes null.
                                imageView.setImageResource(imageRes);
                                mBitmap.recycle();
                                mBitmap = null;
                            }
                        } else {
                            imageView.setImageResource(imageRes);
                        }
                    }

                }
            };

            mHandler.post(runnable);
        }

        /**
         * 停止播放
         */
        public synchronized void stop() {
            // This only raises a flag; the loop ends and the listener fires on the next scheduled
            // tick, up to one frame delay later.
            mShouldRun = false;
        }

        /**
         * 播放停止监听
         * @param animStopListener
         */
        public void setOnAnimStopListener(OnAnimationStoppedListener animStopListener) {
            this.mOnAnimationStoppedListener = animStopListener;
        }
    }

    public interface OnAnimationStoppedListener {
        void AnimationStopped();
    }
}
