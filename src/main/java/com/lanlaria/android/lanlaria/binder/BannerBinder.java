/*
 * Renders a banner row for a list adapter: a titled, auto-playing image carousel plus up to two
 * small images below it, each opening a web page when tapped. onCreateViewHolder inflates the
 * layout through data binding, and onBindViewHolder fills it from a BannerEntityWrap. The
 * carousel's images come from extractUrls in the same order as bannerEntityList, so a carousel
 * position indexes straight back into that list to find the link to open.
 */
package com.lanlaria.android.lanlaria.binder;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.BannerHeaderBinding;
import com.lanlaria.android.lanlaria.entity.BannerEntityWrap;
import com.lanlaria.android.lanlaria.entity.WelfareLittleBanner;
import com.lanlaria.android.lanlaria.entitys.WelfareBannerEntity;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.utils.GlideImageLoader;
import com.lanlaria.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import me.drakeet.multitype.ItemViewBinder;

public class BannerBinder extends ItemViewBinder<BannerEntityWrap, BannerBinder.BannerViewHolder> {


    /**
     * Log tag passed to every LogUtils.logError call in this class.
     */
    private static final String tag = "com.lanlaria.android.lanlaria.b.q";

    @Override
    protected void onBindViewHolder(@NonNull BannerViewHolder holder, @NonNull BannerEntityWrap banner) {
        bindBanner(holder, banner);
    }

    @Override
    @NonNull
    protected BannerViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflateHolder(inflater, parent);
    }

    @NonNull
    protected BannerViewHolder inflateHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Inflating through DataBindingUtil attaches the binding to the root view, which lets
        // bindBanner fetch it again with DataBindingUtil.getBinding; a view inflated any other way
        // would yield no binding there.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(inflater.getContext()), R.layout.view_binder_index_banner, parent, false);
        return new BannerViewHolder(binding.getRoot());
    }

    protected void bindBanner(@NonNull BannerViewHolder holder, @NonNull final BannerEntityWrap banner) {
        // The assignment relies on view_binder_index_banner producing a BannerHeaderBinding.
        BannerHeaderBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.titleText.setText(banner.title);
        binding.banner.setImageLoader(new GlideImageLoader());
        binding.banner.setImages(extractUrls(banner.bannerEntityList));
        // Taps arrive with the carousel position; with entities [A, B, C] the image list is
        // [A.url, B.url, C.url], so a tap at position 1 opens B.link in Html5Activity.
        binding.banner.setOnBannerListener(position -> {
            LogUtils.logError(tag, "position：" + position + ",link:" + banner.bannerEntityList.get(position).link);
            WelfareBannerEntity entity = banner.bannerEntityList.get(position);
            if (entity == null) {
                return;
            }
            LogUtils.logError(tag, "无需登陆url：" + entity.link);
            Html5Activity.start(holder.itemView.getContext(), entity.link);
        });
        // Playback starts only after the loader, images and listener are all set.
        binding.banner.start();

        // Little banner index 0 fills the left image; with a null or empty list the left image is
        // GONE.
        if (banner.littleBanners != null && banner.littleBanners.size() > 0) {
            final WelfareLittleBanner littleBanner = banner.littleBanners.get(0);
            binding.leftImage.setVisibility(View.VISIBLE);

            Glide.with(holder.itemView.getContext())
                    .load(littleBanner.banner_url)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.loading_image_big)
                            .priority(Priority.HIGH))
                    .into(binding.leftImage);

            // throttleFirst lets the first click through and drops further clicks for the next 400
            // ms, so a quick double tap opens the page once.
            RxView.clicks(binding.leftImage).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe(o -> {
                LogUtils.logError(tag, "无需登陆url：" + littleBanner.link);
                Html5Activity.start(holder.itemView.getContext(), littleBanner.link);
            });
        } else {
            binding.leftImage.setVisibility(View.GONE);
        }

        // Index 1 fills the right image, so a list of one shows only the left image and hides the
        // right one; items past index 1 are not shown.
        if (banner.littleBanners != null && banner.littleBanners.size() > 1) {
            final WelfareLittleBanner littleBanner = banner.littleBanners.get(1);
            binding.rightImage.setVisibility(View.VISIBLE);

            Glide.with(holder.itemView.getContext())
                    .load(littleBanner.banner_url)
                    .apply(new RequestOptions()
                            .placeholder(R.drawable.loading_image_big)
                            .priority(Priority.HIGH))
                    .into(binding.rightImage);

            RxView.clicks(binding.rightImage).throttleFirst(400L, TimeUnit.MILLISECONDS).subscribe(o -> {
                LogUtils.logError(tag, "无需登陆url：" + littleBanner.link);
                Html5Activity.start(holder.itemView.getContext(), littleBanner.link);
            });
        } else {
            binding.rightImage.setVisibility(View.GONE);
        }
    }

    /**
     * Maps each entity to its url in list order; a null or empty list gives an empty list rather
     * than null.
     */
    private List<String> extractUrls(List<WelfareBannerEntity> bannerEntityList) {
        List<String> urls = new ArrayList<>();
        if (bannerEntityList != null && bannerEntityList.size() > 0) {
            for (WelfareBannerEntity entity : bannerEntityList) {
                urls.add(entity.url);
            }
        }
        return urls;
    }


    class BannerViewHolder extends RecyclerView.ViewHolder {
        public BannerViewHolder(View itemView) {
            super(itemView);
        }
    }
}
