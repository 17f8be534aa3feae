/*
 * Shows UserModules as icon-and-name cells. BaseQuickAdapter inflates adapter_index_tools_list and
 * calls convert for each module. On a click, the ISetJumpService is fetched from the router by its
 * key and given the context, fragment and module, so what a click does is decided by that service.
 */
package com.lanlaria.android.lanlaria.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.entity.UserEntity;
import com.lanlaria.router.service.ISetJumpService;
import com.sankuai.waimai.router.Router;

import java.util.List;

/**
 * 应用入口列表（更多应用）：图标与名称，点击按入口的跳转设置打开（与首页工具栏同一跳转服务）
 */
public class HomeModuleAdapter extends BaseQuickAdapter<UserEntity.UserModules, BaseViewHolder> {
    private final Context context;
    private final Fragment fragment;

    public HomeModuleAdapter(List<UserEntity.UserModules> modules, Context context, Fragment fragment) {
        super(R.layout.adapter_index_tools_list, modules);
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserEntity.UserModules module) {
        Glide.with(context).load(module.img_url).into((ImageView) helper.getView(R.id.ivMeeting));
        helper.setText(R.id.tvMeetingRoom, module.name);
        // The service is looked up when the click happens, not at bind time, so its key must
        // already be registered with the router, as the application's initRouter does.
        helper.itemView.setOnClickListener(v -> ((ISetJumpService) Router.getService(ISetJumpService.class, "ISetJumpService"))
                .doJump(context, fragment, module));
    }
}
