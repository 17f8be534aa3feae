/*
 * Binds coupons in a pickable list. Each row fills a CouponView with a stamp, logo, background and
 * date range derived from the coupon, then shows it. The GrowingIO agent is let record the show()
 * call, and the row's radio button is set from the coupon's checked flag. The isTeamHas flag set
 * from outside goes to every view as its coupon type.
 */
package com.lanlaria.android.lanlaria.adapter;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.support.v4.content.ContextCompat;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.growingio.android.sdk.agent.VdsAgent;
import com.lanlaria.android.lanlaria.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.android.lanlaria.entity.CouponEntity;
import com.lanlaria.android.lanlaria.widget.CouponView;

public class SelectCouponAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {

    /**
     * Read during each bind, so call setTeamHas before rows are bound, or rebind them after
     * changing it.
     */
    private boolean isTeamHas = false;

    public void setTeamHas(boolean teamHas) {
        isTeamHas = teamHas;
    }

    public SelectCouponAdapter() {
        super(R.layout.item_select_coupon);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {
        CouponView couponView = helper.getView(R.id.cv_coupon);
        RadioButton checkBox = helper.getView(R.id.cb_coupon);
        String scene = item.getScene();
        boolean isExpired = false;
        // 0 means no stamp. Only status "3" (used stamp) and "4" (stale stamp plus expired) change
        // it, and a null status matches neither.
        int status = 0;
        if ("3".equals(item.getStatus())) {//已使用
            status = R.drawable.ic_icon_have_been_used;
        } else if ("4".equals(item.getStatus())) {//已过期
            status = R.drawable.ic_icon_stale;
            isExpired = true;
        }
        int logo;
        int bg;
        // Unknown or null scenes get the coffee logo, and expired coupons of every scene switch to
        // the matching stale background.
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

        String start = item.getStart_time();
        String end = item.getEnd_time();
        // The cut point is two characters past start's last hyphen. With yyyy-MM-dd HH:mm that is
        // 7 + 3 = 10, so the range reads yyyy-MM-dd~yyyy-MM-dd, and end must reach that length
        // too.
        int index = start.lastIndexOf("-")+3;
        String time = start.substring(0, index) + "~" + end.substring(0, index);
        // Unlike MyCouponAdapter, the description here is the type name alone, without the scene
        // name.
        CouponView shownView = couponView.setCvLogo(ContextCompat.getDrawable(LanlariaApplication.appContext, logo))
                .setCouponName(item.getCoupon_name())
                .setCvDescription(item.getCoupon_type_name())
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
        // At most one of the four checks reaches the agent, because tracked stops the later ones
        // after a match.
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

        // Both branches set the button, since a recycled holder may still show the state of its
        // earlier coupon.
        if(item.isChecked())
            checkBox.setChecked(true);
        else
            checkBox.setChecked(false);
    }
}
