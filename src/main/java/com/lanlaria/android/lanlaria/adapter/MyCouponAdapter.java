/*
 * Binds each coupon to a CouponView row. The coupon's status sets a stamp and an expired flag, and
 * its scene picks a logo and background. A date range is cut from its start and end times, the
 * view is filled through chained setters, and show() is called. The GrowingIO agent is then given
 * the show() call to record.
 */
package com.lanlaria.android.lanlaria.adapter;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.support.v4.content.ContextCompat;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.entity.CouponEntity;
import com.lanlaria.android.lanlaria.widget.CouponView;
import com.lanlaria.utils.LogUtils;

public class MyCouponAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {

    /**
     * Read at bind time and passed on as the coupon type, so a change through setTeamHas reaches
     * only rows bound afterwards.
     */
    private boolean isTeamHas = false;

    public void setTeamHas(boolean teamHas) {
        isTeamHas = teamHas;
    }

    public MyCouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {
        CouponView couponView = helper.getView(R.id.cv_coupon);
        String scene = item.getScene();
        boolean isExpired = false;
        // Stays 0 with the expired flag false for any status other than "3" or "4", null included,
        // since the constant sits on the left of equals.
        int status = 0;
        if ("3".equals(item.getStatus())) {//已使用
            status = R.drawable.ic_icon_have_been_used;
        } else if ("4".equals(item.getStatus())) {//已过期
            status = R.drawable.ic_icon_stale;
            isExpired = true;
        }
        int logo;
        int bg;
        // Scenes "1" and "2" get printer and meeting art; any other scene, null included, gets
        // coffee art. Each scene swaps to its stale background when expired.
        if ("1".equals(scene)) {
            logo = R.drawable.ic_icon_printer;
            bg = R.drawable.ic_img_coupon_printer;
            if (isExpired) {
                bg = R.drawable.ic_img_coupon_printer_stale;
            }
        } else if ("2".equals(scene)) {
            logo = R.drawable.ic_icon_meeting;
            bg = R.drawable.ic_img_coupon_meeting;
            if (isExpired) {
                bg = R.drawable.ic_img_coupon_meeting_stale;
            }
        } else {
            logo = R.drawable.ic_icon_coffee;
            bg = R.drawable.ic_img_coupon_coffer;
            if (isExpired) {
                bg = R.drawable.ic_img_coupon_coffer_stale;
            }
        }

        // Only type "2" shows a face value built from init_limit and the unit. Both branches call
        // the setter on every bind.
        if ("2".equals(item.getCoupon_type())) {
            couponView.setCouponLeftCount("面值:" + item.getInit_limit() + item.getLimit_unit());
        } else {
            couponView.setCouponLeftCount(null);
        }

        String start = item.getStart_time();
        String end = item.getEnd_time();
        // The cut point is two characters past start's last hyphen. With a yyyy-MM-dd HH:mm start
        // the hyphen is at 7, so index is 10 and both ends keep yyyy-MM-dd. End is cut at the same
        // index, so it must be at least that long.
        int index = start.lastIndexOf("-") + 3;
        String time = start.substring(0, index) + "~" + end.substring(0, index);
        LogUtils.logDebug("lbb", time);
        CouponView shownView = couponView.setCvLogo(ContextCompat.getDrawable(LanlariaApplication.appContext, logo))
                .setCouponName(item.getCoupon_name())
                .setCvDescription("·" + item.getCoupon_type_name() + " ·" + item.getScene_name())
                .setCvMoney(item.getLimit())
                .setUnit(item.getLimit_unit())
                .setCvStartTime(time)
                .setStatus(status)
                .setExpired(isExpired)
                .setBackgroundId(bg)
                .setCouponType(isTeamHas);
        shownView.show();

        // GrowingIO tracking hooks for show()
        boolean tracked = false;
        // The tracked flag lets at most one of the four class checks hand the view to the agent,
        // tried in the order Dialog, Toast, TimePickerDialog, PopupMenu.
        if (VdsAgent.isRightClass("com/lanlaria/android/lanlaria/widget/CouponView", "show", "()V", "android/app/Dialog")) {
            VdsAgent.showDialog((Dialog) (Object) shownView);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/lanlaria/android/lanlaria/widget/CouponView", "show", "()V",
                "android/widget/Toast")) {
            VdsAgent.showToast((Toast) (Object) shownView);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/lanlaria/android/lanlaria/widget/CouponView", "show", "()V",
                "android/app/TimePickerDialog")) {
            VdsAgent.showDialog((TimePickerDialog) (Object) shownView);
            tracked = true;
        }
        if (!tracked && VdsAgent.isRightClass("com/lanlaria/android/lanlaria/widget/CouponView", "show", "()V",
                "android/widget/PopupMenu")) {
            VdsAgent.showPopupMenu((PopupMenu) (Object) shownView);
        }
    }
}
