/*
 * Lets the user share a web page or an image to WeChat or DingTalk from a bottom sheet.
 * showShareDialog and showShareDialogWithImage build the same full-width dialog from
 * share_dialog_share_recycler and differ only in the share call each button makes. The share and
 * shareImage methods just open one of these dialogs. Every click dismisses the dialog, and a
 * failed WeChat share shows a toast.
 */
package com.example.sharecenter;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;

import com.example.sharecenter.dingtalk.DingTalkShare;
import com.example.sharecenter.wechat.WeChatShare;
import com.lanlaria.utils.ToastUtils;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.list.TListDialog;

public class ShareCenter {

    /**
     * 分享到微信
     *
     *
     * @param context     当前页面
     * @param resource    分享图片
     * @param title       标题
     * @param description 描述
     * @param webUrl      链接
     */
    public static  void shareToWeChat(FragmentActivity context, Bitmap resource, String title, String description, String webUrl) {
        // Shares as a mini program with scene 1; a false result shows a toast.
        if (!WeChatShare.getInstance().shareMiniProgram(1, resource, webUrl, title, description)) {
            ToastUtils.showTextToast("");
        }
    }

    /**
     * 分享弹窗
     *
     *
     *
     * @param activity
     * @param title       标题
     * @param description 描述
     * @param webUrl      分享链接
     * @param thumb       分享logo
     */
    public static void showShareDialog(FragmentActivity activity,String title,String description,String webUrl,Bitmap thumb) {
        // A width aspect of 1.0 makes the sheet span the screen, and it sits at the bottom; clicks
        // on the four listed views are routed to the listener below.
        new TListDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.share_dialog_share_recycler)
                .setScreenWidthAspect(activity, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.rlWxFriend, R.id.rlWxMoment, R.id.rlDdMoment, R.id.tvCancel)
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view, TDialog tDialog) {

                        int id = view.getId();
                        // rlWxFriend uses WeChat scene 1 and rlWxMoment uses scene 2; a false
                        // return from shareWebpage shows a toast.
                        if (id == R.id.rlWxFriend) {
                                if (!WeChatShare.getInstance().shareWebpage(1, title, description, webUrl, thumb)) {
                                    ToastUtils.showTextToast("");
                                }

                                tDialog.dismiss();
                        } else if (id == R.id.rlWxMoment) {

                                if (!WeChatShare.getInstance().shareWebpage(2, title, description, webUrl, thumb)) {
                                    ToastUtils.showTextToast("");
                                }

                                tDialog.dismiss();

                        } else if (id == R.id.rlDdMoment) {
                                // The DingTalk branch shows no toast; it only shares and
                                // dismisses.
                                DingTalkShare.getInstance(activity).shareWebpage(activity, title, description, webUrl, thumb);
                                tDialog.dismiss();

                        } else {
                                // The one remaining registered view, tvCancel, only dismisses.
                                tDialog.dismiss();
                        }
                    }
                })
                .create()
                .show();

    }

    //分享图片
    public static void showShareDialogWithImage(FragmentActivity activity,Bitmap bitmap) {
        // Same dialog as showShareDialog, but each button shares the bitmap as an image instead of
        // a web page.
        new TListDialog.Builder(activity.getSupportFragmentManager())
                .setLayoutRes(R.layout.share_dialog_share_recycler)
                .setScreenWidthAspect(activity, 1.0f)
                .setGravity(Gravity.BOTTOM)
                .addOnClickListener(R.id.rlWxFriend, R.id.rlWxMoment, R.id.rlDdMoment, R.id.tvCancel)
                .setOnViewClickListener(new com.timmy.tdialog.listener.OnViewClickListener() {
                    @Override
                    public void onViewClick(BindViewHolder bindViewHolder, View view, TDialog tDialog) {

                        int id = view.getId();
                        if (id == R.id.rlWxFriend) {
                                // Scene 1 for friends and scene 2 for moments, matching the web
                                // page dialog.
                                if (!WeChatShare.getInstance().shareImage(1, bitmap)) {
                                    ToastUtils.showTextToast("");
                                }

                                tDialog.dismiss();
                        } else if (id == R.id.rlWxMoment) {

                                if (!WeChatShare.getInstance().shareImage(2, bitmap)) {
                                    ToastUtils.showTextToast("");
                                }

                                tDialog.dismiss();

                        } else if (id == R.id.rlDdMoment) {
                                DingTalkShare.getInstance(activity).shareImage(activity,bitmap);
                                tDialog.dismiss();

                        } else {
                                tDialog.dismiss();
                        }
                    }
                })
                .create()
                .show();

    }

    /** 分享网页（分享弹窗） */
    public static void share(FragmentActivity activity, String title, String description, String webUrl, Bitmap thumb) {
        // Both share overloads and shareImage only open a dialog; nothing is sent until the user
        // taps a button.
        showShareDialog(activity, title, description, webUrl, thumb);
    }

    /** 分享图片（分享弹窗） */
    public static void share(FragmentActivity activity, Bitmap bitmap) {
        showShareDialogWithImage(activity, bitmap);
    }

    /**
     * Same as share(activity, bitmap).
     */
    public static void shareImage(FragmentActivity activity, Bitmap bitmap) {
        showShareDialogWithImage(activity, bitmap);
    }
}
