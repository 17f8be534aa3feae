/*
 * Shows enterprises as fixed-width cards with a round logo, short name and description, and turns
 * a tap on the call button into a confirmation dialog. convert throttles the button and calls
 * showCallDialog, which attaches a CallClickListener to the dialog; that listener calls back into
 * dialPhone, which asks for the CALL_PHONE permission through Acp, opens the dialer with the
 * enterprise's official number when it is granted, and dismisses the dialog.
 */
package com.lanlaria.android.lanlaria.adapter;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.jakewharton.rxbinding2.view.RxView;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.dialog.GeneralFragmentDialog;
import com.lanlaria.android.lanlaria.entitys.EnterpriseEntity;
import com.lanlaria.common.AppConfig;
import com.lanlaria.utils.DensityUtils;
import com.lanlaria.utils.ToastUtils;
import com.mylhyl.acp.Acp;
import com.mylhyl.acp.AcpListener;
import com.mylhyl.acp.AcpOptions;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class EnterpriseItemListAdapter extends BaseQuickAdapter<EnterpriseEntity, BaseViewHolder> {

    public EnterpriseItemListAdapter(List<EnterpriseEntity> enterpriseEntities) {
        super(R.layout.adapter_enterprise_list, enterpriseEntities);
    }

    @Override
    protected void convert(BaseViewHolder helper, EnterpriseEntity item) {
        ConstraintLayout rootView = (ConstraintLayout) helper.getView(R.id.rootView);
        // Card width is 85% of the stored screen width, truncated to int: a 1080 px screen gives
        // 918 px, and the height wraps its content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (AppConfig.screenWidth * 0.85), ConstraintLayout.LayoutParams.WRAP_CONTENT);
        params.rightMargin = DensityUtils.dp2px(helper.itemView.getContext(), 12);
        rootView.setLayoutParams(params);
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.mine_default_header);
        // The logo is cropped to a circle, and mine_default_header shows until it loads.
        Glide.with(mContext).load(item.logo).apply(RequestOptions.bitmapTransform(new CircleCrop())).apply(options).into((ImageView) helper.getView(R.id.ivPic));
        helper.setText(R.id.tvCompany, item.simple_name);

        helper.setText(R.id.tvContext, item.desc);

        // throttleFirst keeps the first tap and drops taps in the following 400 ms, so a quick
        // double tap opens one dialog.
        RxView.clicks(helper.getView(R.id.btnCall))
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    // The number comes from the item bound here, and the row's context must be a
                    // FragmentActivity for the cast to hold.
                    showCallDialog((FragmentActivity) helper.itemView.getContext(), item.official_tel);
                });
    }

    private void showCallDialog(FragmentActivity activity, String tel) {
        GeneralFragmentDialog generalFragmentDialog = new GeneralFragmentDialog();
        // The dialog reads the to_call string followed by the number, and its listener receives
        // the dialog itself so that dialPhone can dismiss it.
        generalFragmentDialog.setContent(activity.getString(R.string.to_call) + tel,
                new CallClickListener(this, activity, tel, generalFragmentDialog));
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        generalFragmentDialog.show(supportFragmentManager, "exit_dialog");
        // When VdsAgent.isRightClass matches the show signature against DialogFragment, the same
        // manager and exit_dialog tag are also passed to VdsAgent.showDialogFragment.
        if (VdsAgent.isRightClass("com/lanlaria/android/lanlaria/dialog/GeneralFragmentDialog", "show",
                "(Landroid/support/v4/app/FragmentManager;Ljava/lang/String;)V",
                "android/support/v4/app/DialogFragment")) {
            VdsAgent.showDialogFragment((DialogFragment) generalFragmentDialog, supportFragmentManager, "exit_dialog");
        }
    }

    final void dialPhone(FragmentActivity activity, String phone, GeneralFragmentDialog generalFragmentDialog, View view) {
        Acp.getInstance(activity)
                .request(new AcpOptions.Builder().setPermissions(Manifest.permission.CALL_PHONE).build()
                        , new AcpListener() {
                            @Override
                            public void onGranted() {
                                // ACTION_DIAL opens the dialer with the number filled in, e.g.
                                // "123" becomes "tel:123"; the user still places the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                activity.startActivity(intent);
                            }

                            @Override
                            public void onDenied(List<String> list) {
                                ToastUtils.show(list.toString() + activity.getString(R.string.permission_denied), activity, false, 0);
                            }
                        });
        // Dismissal follows the request call directly and does not wait for onGranted or onDenied.
        generalFragmentDialog.dismiss();
    }
}
