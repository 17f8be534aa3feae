/*
 * Shows a titled image carousel in the home list. Image URLs are taken from the wrapped banner
 * entries and loaded with GlideImageLoader. A tap opens the tapped entry's link in an in-app web
 * page. Entries whose link_type is 2 go through the login-required entry point. The binding is
 * created in onCreateViewHolder and looked up again from the item view in onBindViewHolder.
 */
package com.lanlaria.android.lanlaria.ItemViewBinder;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.databinding.BannerHeaderBinding;
import com.lanlaria.android.lanlaria.entity.BannerEntityWrap;
import com.lanlaria.android.lanlaria.entitys.WelfareBannerEntity;
import com.lanlaria.utils.GlideImageLoader;
import com.lanlaria.android.lanlaria.widget.webview.Html5Activity;
import com.lanlaria.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public class IndexBannerViewBinder extends ItemViewBinder<BannerEntityWrap, IndexBannerViewBinder.ViewHolder> {

    private static final String TAG = IndexBannerViewBinder.class.getName();

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater,
                                            @NonNull ViewGroup parent) {
        BannerHeaderBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(inflater.getContext())
                , R.layout.view_binder_index_banner
                , parent, false);
        return new ViewHolder(binding.getRoot());
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder,
                                    @NonNull BannerEntityWrap bannerEntityWrap) {
        BannerHeaderBinding binding = DataBindingUtil.getBinding(holder.itemView);
        binding.titleText.setText(bannerEntityWrap.title);
        // start() is called last, after the loader, images and click listener are set.
        binding.banner.setImageLoader(new GlideImageLoader());
        binding.banner.setImages(
                filterImageFromBannerList(bannerEntityWrap.bannerEntityList));
        binding.banner.setOnBannerListener(position -> {

            // Carousel positions match bannerEntityList one to one because
            // filterImageFromBannerList adds one URL per entry in the same order, so position 2 is
            // the third entry's link.
            LogUtils.logInfo(TAG, "position：" + position + ",link:" +
                    bannerEntityWrap.bannerEntityList.get(position).link);

            WelfareBannerEntity entity =
                    bannerEntityWrap.bannerEntityList.get(position);
            // A null entry ends the tap without opening anything.
            if (entity == null) {
                return;
            }
            // Only link_type 2 uses the login-required launcher; any other value, 0 included,
            // opens the link directly.
            if (entity.link_type == 2) {
                //需要登录
                Html5Activity.startActivityNeedLogin(holder.itemView.getContext(), entity.link);
            } else {
                LogUtils.logInfo(TAG, "无需登陆url："+entity.link);
                Html5Activity.startActivity(holder.itemView.getContext(), entity.link);
            }
        });
        binding.banner.start();
    }

    /**
     * Collects each entry's url in list order. A null or empty input gives an empty list instead
     * of null, so setImages always gets a list object.
     */
    private List<String> filterImageFromBannerList(List<WelfareBannerEntity> bannerList) {
        List<String> list = new ArrayList<>();
        if (bannerList != null && bannerList.size() > 0) {
            for (WelfareBannerEntity entity : bannerList
                    ) {
                list.add(entity.url);
            }
        }
        return list;
    }


    class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
