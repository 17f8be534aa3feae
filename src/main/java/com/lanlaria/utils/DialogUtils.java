/*
 * Shows the app's modal dialogs through the TDialog builder on the activity's support fragment
 * manager. Most public show methods are thin presets that pick a layout and two cancel flags, then
 * hand off to buildDialog directly or through another preset. buildDialog binds the title, content
 * and button texts and routes the two buttons to an optional ConfirmCallback. The list,
 * single-button, location and integral dialogs build their own TDialog, and the integral dialog is
 * closed by a one-shot RxJava timer. The binders look views up by fixed ids such as tv_title and
 * tv_confirm, so each layout used has to provide them.
 */
package com.lanlaria.utils;

import android.support.annotation.LayoutRes;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import com.lanlaria.android.lanlaria.base.R;
import com.timmy.tdialog.TDialog;
import com.timmy.tdialog.base.BindViewHolder;
import com.timmy.tdialog.base.TBaseAdapter;
import com.timmy.tdialog.list.TListDialog;
import com.timmy.tdialog.listener.OnBindViewListener;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class DialogUtils {

    /**
     * The cancel text is empty and the callback is null, so one button shows and it only closes
     * the dialog; the cancelable flag is true and the outside-tap flag false.
     */
    public static void showMemberTipDialog(FragmentActivity fragmentActivity) {
        buildDialog(true, false, R.layout.dialog_mt_gold_bg_msg, fragmentActivity, "温馨提示", "知时会员是邀请制\n请找已入会的会员邀请您", "", "我知道了", null);
    }

    public static void showBlackDialog(FragmentActivity fragmentActivity, String title, String content, String cancel, String confirm, ConfirmCallback confirmCallback) {
        buildDialog(true, false, R.layout.dialog_base_black_bg, fragmentActivity, title, content, cancel, confirm, confirmCallback);
    }

    public static void showBlackGoldMsgDialog(FragmentActivity fragmentActivity, String title, String content, String cancel, String confirm, ConfirmCallback confirmCallback) {
        buildDialog(true, true, R.layout.dialog_base_black_gold_bg_msg, fragmentActivity, title, content, cancel, confirm, confirmCallback);
    }

    public static void showBlackGoldDialog(FragmentActivity fragmentActivity, String title, String content, String cancel, String confirm, ConfirmCallback confirmCallback) {
        buildDialog(true, true, R.layout.dialog_base_black_gold_bg, fragmentActivity, title, content, cancel, confirm, confirmCallback);
    }

    /**
     * Matches showBlackGoldDialog except that it passes false for the setCancelable flag; the
     * outside-tap flag stays true.
     */
    public static void showBlackGoldDialogNotCancelable(FragmentActivity fragmentActivity, String title, String content, String cancel, String confirm, ConfirmCallback confirmCallback) {
        buildDialog(false, true, R.layout.dialog_base_black_gold_bg, fragmentActivity, title, content, cancel, confirm, confirmCallback);
    }

    /**
     * This overload passes an empty cancel text, so only the confirm button shows, and it passes
     * false for both cancel flags, so neither back nor an outside tap closes the dialog.
     */
    public static void showConfirmDialog(FragmentActivity fragmentActivity, String title, String content, String confirm, ConfirmCallback confirmCallback) {
        buildDialog(false, false, R.layout.dialog_base_black_gold_bg, fragmentActivity, title, content, "", confirm, confirmCallback);
    }

    /**
     * Unlike the five-argument overload, this one is cancelable and shows a cancel button whenever
     * cancel text is given.
     */
    public static void showConfirmDialog(FragmentActivity fragmentActivity, String title, String content, String cancel, String confirm, ConfirmCallback confirmCallback) {
        showBlackGoldDialog(fragmentActivity, title, content, cancel, confirm, confirmCallback);
    }

    public static void showBaseDialog(FragmentActivity fragmentActivity, String title, String content, String cancel, String confirm, ConfirmCallback confirmCallback) {
        buildDialog(true, false, R.layout.dialog_base, fragmentActivity, title, content, cancel, confirm, confirmCallback);
    }

    /**
     * Gives the same dialog as showBaseDialog, as showNoticeDialog does.
     */
    public static void showDialog(FragmentActivity fragmentActivity, String title, String content, String cancel, String confirm, ConfirmCallback confirmCallback) {
        showBaseDialog(fragmentActivity, title, content, cancel, confirm, confirmCallback);
    }

    /** The avatar on the Know-Time card is changed from the user's profile, which this tells. */
    public static void showAvatarDialog(FragmentActivity fragmentActivity) {
        // The empty cancel text and null callback leave a single button that only closes the
        // dialog.
        showBaseDialog(fragmentActivity, "头像", "请在个人资料中更换头像", "", "我知道了", null);
    }

    public static void showNoticeDialog(FragmentActivity fragmentActivity, String title, String content, String cancel, String confirm, ConfirmCallback confirmCallback) {
        showBaseDialog(fragmentActivity, title, content, cancel, confirm, confirmCallback);
    }

    public static void showGuideDialog(FragmentActivity fragmentActivity, String title, String content, String cancel, String confirm, ConfirmCallback confirmCallback) {
        showBlackGoldDialog(fragmentActivity, title, content, cancel, confirm, confirmCallback);
    }

    /**
     * Uses the same flags as showBaseDialog with the dialog_base2 layout.
     */
    public static void showBaseDialogAlt(FragmentActivity fragmentActivity, String title, String content, String cancel, String confirm, ConfirmCallback confirmCallback) {
        buildDialog(true, false, R.layout.dialog_base2, fragmentActivity, title, content, cancel, confirm, confirmCallback);
    }

    /**
     * dismiss goes to setCancelable and gold goes to setCancelableOutside; bgId is the layout for
     * the whole dialog. Callers may pass a null callback and a null or empty cancel text.
     */
    private static void buildDialog(boolean dismiss, boolean gold, @LayoutRes int bgId, FragmentActivity fragmentActivity, String title, String content, String cancel, String confirm, ConfirmCallback confirmCallback) {
        // Width is 0.8 of the screen and the dim amount is 0.6, the dim shared by every dialog
        // here.
        new TDialog.Builder(fragmentActivity.getSupportFragmentManager())
            .setLayoutRes(bgId)
            .setCancelableOutside(gold)
            .setCancelable(dismiss)
            .setScreenWidthAspect(fragmentActivity, 0.8f)
            .setDimAmount(0.6f)
            .setOnBindViewListener((OnBindViewListener) holder -> {
                holder.setText(R.id.tv_content, content);
                holder.setText(R.id.tv_title, title);
                // TextUtils.isEmpty is true for both null and "", so either one hides the cancel
                // button with GONE, which also frees its space in the layout.
                if (TextUtils.isEmpty(cancel)) {
                    holder.getView(R.id.tv_cancel).setVisibility(View.GONE);
                } else {
                    // Visibility is set explicitly, so the button shows whatever the layout
                    // declares for it.
                    holder.getView(R.id.tv_cancel).setVisibility(View.VISIBLE);
                    holder.setText(R.id.tv_cancel, cancel);
                }
                holder.setText(R.id.tv_confirm, confirm);
            })
            .addOnClickListener(new int[]{R.id.tv_cancel, R.id.tv_confirm})
            .setOnViewClickListener((holder, view, tDialog) -> {
                // Both buttons run the callback first and dismiss after, so the callback runs
                // while the dialog is still showing; with a null callback the button just closes
                // the dialog.
                if (view.getId() == R.id.tv_cancel) {
                    if (confirmCallback != null) {
                        confirmCallback.onCancel();
                    }
                    tDialog.dismiss();
                } else if (view.getId() == R.id.tv_confirm) {
                    if (confirmCallback != null) {
                        confirmCallback.onConfirm();
                    }
                    tDialog.dismiss();
                }
            })
            .create()
            .show();
    }

    /**
     * Here bgId is the row layout for each list item and must hold an R.id.tv text view; the sheet
     * spans the full width and sits at the bottom of the screen.
     */
    public static void showListDialog(FragmentActivity fragmentActivity, @LayoutRes int bgId, List<String> list, ItemSelectListener itemSelectListener) {
        new TListDialog.Builder(fragmentActivity.getSupportFragmentManager())
            .setScreenWidthAspect(fragmentActivity, 1f)
            .setDimAmount(0.6f)
            .setGravity(Gravity.BOTTOM)
            .setAdapter(new TBaseAdapter<String>(bgId, list) {
                @Override
                protected void onBind(BindViewHolder holder, int position, String item) {
                    holder.setText(R.id.tv, item);
                }
            })
            .setOnAdapterItemClickListener((TBaseAdapter.OnAdapterItemClickListener<String>) (holder, position, t, tDialog) -> {
                // The listener gets the index into list, for example 0 for the first string,
                // before the dialog closes.
                if (itemSelectListener != null) {
                    itemSelectListener.onItemSelected(position);
                }
                tDialog.dismiss();
            })
            .setOnDismissListener(dialog -> {
                // Dismissal is reported apart from selection, and a null listener is skipped in
                // both places.
                if (itemSelectListener != null) {
                    itemSelectListener.onDismiss();
                }
            })
            .create()
            .show();
    }

    /**
     * Binds only the content and confirm texts and takes no callback, so a confirm tap closes the
     * dialog and reports nothing.
     */
    public static void showSingleDialog(FragmentActivity fragmentActivity, String content, String confirm) {
        new TDialog.Builder(fragmentActivity.getSupportFragmentManager())
            .setLayoutRes(R.layout.dialog_base_single)
            .setScreenWidthAspect(fragmentActivity, 0.7f)
            .setDimAmount(0.6f)
            .setOnBindViewListener((OnBindViewListener) holder -> {
                holder.setText(R.id.tv_content, content);
                holder.setText(R.id.tv_confirm, confirm);
            })
            .addOnClickListener(new int[]{R.id.tv_cancel, R.id.tv_confirm})
            .setOnViewClickListener((holder, view, tDialog) -> {
                if (view.getId() == R.id.tv_confirm) {
                    tDialog.dismiss();
                }
            })
            .create()
            .show();
    }

    /**
     * No binder is set, so the layout's own text shows as is; confirm runs the optional callback
     * and then closes the dialog.
     */
    public static void showLocationDialog(FragmentActivity fragmentActivity, ConfirmCallback confirmCallback) {
        new TDialog.Builder(fragmentActivity.getSupportFragmentManager())
            .setLayoutRes(R.layout.dialog_base_location)
            .setScreenWidthAspect(fragmentActivity, 0.7f)
            .setDimAmount(0.6f)
            .addOnClickListener(new int[]{R.id.tv_confirm})
            .setOnViewClickListener((holder, view, tDialog) -> {
                if (view.getId() == R.id.tv_confirm) {
                    if (confirmCallback != null) {
                        confirmCallback.onConfirm();
                    }
                    tDialog.dismiss();
                }
            })
            .create()
            .show();
    }

    /**
     * Shows num in tv_num unformatted at 0.6 of the screen width; the dialog has no buttons, so
     * the timer below is what closes it.
     */
    public static void showIntegralDialog(FragmentActivity fragmentActivity, String num) {
        TDialog dialog = new TDialog.Builder(fragmentActivity.getSupportFragmentManager())
            .setLayoutRes(R.layout.dialog_add_integral)
            .setScreenWidthAspect(fragmentActivity, 0.6f)
            .setDimAmount(0.6f)
            .setOnBindViewListener((OnBindViewListener) holder -> {
                holder.setText(R.id.tv_num, num);
            })
            .create()
            .show();
        // close the dialog automatically after 1.5 seconds
        Observable.interval(1500L, 1L, TimeUnit.MILLISECONDS)
            .take(1L)
            .subscribe(aLong -> fragmentActivity.runOnUiThread(() -> {
                // The timer holds the dialog reference, so this may run after the screen has
                // already gone; only a dialog still attached is dismissed.
                if (dialog.isAdded()) {
                    // interval emits off the main thread, hence runOnUiThread;
                    // dismissAllowingStateLoss does not throw when the activity has already saved
                    // its state, which a late tick can find.
                    dialog.dismissAllowingStateLoss();
                }
            }));
    }
}
