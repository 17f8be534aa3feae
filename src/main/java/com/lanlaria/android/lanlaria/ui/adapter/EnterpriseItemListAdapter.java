/*
 * Shows enterprise cards in a list, each with a circle-cropped logo, a short name, a description
 * and a call button. A click on the call button opens a confirm dialog. If the user confirms,
 * CALL_PHONE permission is requested and the dialer opens on the enterprise's official number.
 */
package com.lanlaria.android.lanlaria.ui.adapter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.dialog.GeneralFragmentDialog;
import com.lanlaria.android.lanlaria.entitys.EnterpriseEntity;
import com.lanlaria.common.Constants;
import com.lanlaria.utils.ScreenUtils;
import com.lanlaria.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EnterpriseItemListAdapter extends BaseQuickAdapter<EnterpriseEntity, BaseViewHolder> {

    public EnterpriseItemListAdapter(List<EnterpriseEntity> data) {
        super(R.layout.adapter_enterprise_list, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, EnterpriseEntity data) {
        ConstraintLayout rootView = holder.getView(R.id.rootView);
        // Each card is 85% of the screen width, for example 1080 px gives 918 px, with a 12 dp
        // right margin so the next card shows beside it.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (Constants.SCREEN_WIDTH * 0.85),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = ScreenUtils.dip2px(holder.itemView.getContext(), 12);
        rootView.setLayoutParams(layoutParams);

        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.mine_default_header);

        // The default header image stays in place until the logo loads or if it fails.
        Glide.with(mContext).load(data.logo)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .apply(options)
                .into((ImageView) holder.getView(R.id.ivPic));

        holder.setText(R.id.tvCompany, data.simple_name);

        holder.setText(R.id.tvContext, data.desc);
        // Only the first click in any 400 ms window passes, so a double tap opens one dialog.
        RxView.clicks(holder.getView(R.id.btnCall))
                .throttleFirst(400, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The row's context must be a FragmentActivity, because the dialog is shown
                    // through its support fragment manager.
                    call((FragmentActivity) holder.itemView.getContext(), data.official_tel);
                });
    }

    private void call(FragmentActivity context, String phone) {
        GeneralFragmentDialog fragmentDialog = new GeneralFragmentDialog();
        fragmentDialog.setData(context.getString(R.string.to_call) + phone,
                view -> {
                    // The dialer opens only after permission is granted; a denial shows a toast
                    // that lists the denied permissions.
                    Acp.getInstance(context).request(new AcpOptions.Builder()
                                    .setPermissions(Manifest.permission.CALL_PHONE)
                                    .build(),
                            new AcpListener() {
                                @Override
                                public void onGranted() {
                                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(intent);
                                }

                                @Override
                                public void onDenied(List<String> permissions) {
                                    ToastUtils.showFreeToast(permissions.toString() + context.getString(R.string.permission_denied), context, false, 0);
                                }
                            });
                    // The dialog closes as soon as the permission request is made, without waiting
                    // for its result.
                    fragmentDialog.dismiss();
                });
        FragmentManager manager = context.getSupportFragmentManager();
        fragmentDialog.show(manager, "exit_dialog");
    }
}
