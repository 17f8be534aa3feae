/* Stand-in for Banner 1.x (library not served): shows its images one at a time through the app's
   ImageLoader, moves to the next page every few seconds while playing, reports page clicks. */
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    /**
     * Banner 1.x waits 2000 ms by default (BannerConfig.TIME), which can be changed with
     * setDelayTime.
     */
    private static final int DELAY = 3000;
    private final List<Object> images = new ArrayList<>();
    private ImageLoaderInterface loader;
    private OnBannerListener listener;
    private View page;
    private int current;
    private boolean playing;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (playing && images.size() > 1) {
                show((current + 1) % images.size());
                postDelayed(this, DELAY);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) {
            images.addAll(imageUrls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        loader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener bannerListener) {
        listener = bannerListener;
        return this;
    }

    public Banner start() {
        current = 0;
        show(0);
        startAutoPlay();
        return this;
    }

    public void startAutoPlay() {
        removeCallbacks(next);
        playing = true;
        postDelayed(next, DELAY);
    }

    public void stopAutoPlay() {
        playing = false;
        removeCallbacks(next);
    }

    /**
     * One view is reused and there is no ViewPager, so pages cannot be swiped and each move swaps
     * the image in place; Banner 1.x pages through a ViewPager.
     */
    @SuppressWarnings("unchecked")
    private void show(int position) {
        current = position;
        if (page == null && loader != null) {
            page = loader.createImageView(getContext());
            page.setOnClickListener(v -> {
                if (listener != null) {
                    listener.OnBannerClick(current);
                }
            });
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (page != null && position < images.size()) {
            loader.displayImage(getContext(), images.get(position), page);
        }
    }
}
