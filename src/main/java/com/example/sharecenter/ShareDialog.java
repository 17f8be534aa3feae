/*
 * Shows a full-width bottom dialog that offers WeChat chat, WeChat Moments and cancel, for either
 * a webpage link or a bitmap. A tap on a target maps the view id to a ShareType and hands the
 * content to the WxShare singleton. It then shows a short toast if the send call returns false,
 * and dismisses the dialog. Both methods build the same dialog from the same layout and differ
 * only in which WxShare method they call.
 */
package com.example.sharecenter;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.example.sharecenter.wx.WxShare;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.list.TListDialog;
import com.timmy.tdialog.listener.OnViewClickListener;

public class ShareDialog {

    /**
     * The listener captures every parameter, and nothing is sent until a target is tapped;
     * drawableId is a resource id that WxShare decodes into the link's thumbnail.
     */
    public static void shareDialogUrl(FragmentActivity activity, String title, String description, String url, int drawableId) {
        new TListDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.share_dialog_share_recycler)
                .setScreenWidthAspect(activity, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.rlWxFriend, R.id.rlWxMoment, R.id.tvCancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        // The 0 is never sent: both share branches overwrite it, and every other
                        // id returns first.
                        int shareType = 0;
                        // library R ids are not constants, so no switch here
                        int id = view.getId();
                        if (id == R.id.rlWxFriend) {
                            shareType = ShareType.WX_CHAT;
                        } else if (id == R.id.rlWxMoment) {
                            shareType = ShareType.WX_CIRCLE;
                        } else {
                            // Cancel, the only other registered id, just closes the dialog without
                            // sharing.
                            tDialog.dismiss();
                            return;
                        }
                        boolean isSuccess = WxShare.getInstance(activity).doWxShareUrl(shareType, title, description, url, drawableId);
                        if (!isSuccess) {
                            Toast.makeText(activity, "尚未安装微信", Toast.LENGTH_SHORT).show();
                        }
                        // The dialog closes whether or not the send succeeded.
                        tDialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Once a target is tapped, doWxShareImage recycles this bitmap, so the caller must not draw or
     * reuse it afterwards.
     */
    public static void shareDialogImage(FragmentActivity activity, Bitmap bitmap) {
        new TListDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.share_dialog_share_recycler)
                .setScreenWidthAspect(activity, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.rlWxFriend, R.id.rlWxMoment, R.id.tvCancel)
                .setOnViewClickListener(new OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder viewHolder, View view, TDialog tDialog) {
                        int shareType = 0;
                        // library R ids are not constants, so no switch here
                        int id = view.getId();
                        if (id == R.id.rlWxFriend) {
                            shareType = ShareType.WX_CHAT;
                        } else if (id == R.id.rlWxMoment) {
                            shareType = ShareType.WX_CIRCLE;
                        } else {
                            tDialog.dismiss();
                            return;
                        }
                        boolean isSuccess = WxShare.getInstance(activity).doWxShareImage(shareType, bitmap);
                        if (!isSuccess) {
                            Toast.makeText(activity, "尚未安装微信", Toast.LENGTH_SHORT).show();
                        }
                        tDialog.dismiss();
                    }
                }).create().show();
    }
}
