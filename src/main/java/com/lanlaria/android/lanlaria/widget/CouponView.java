/*
 * A horizontal row built in code: a logo image, a weighted text column with name, description,
 * time and the leftCount line, the money text, then a status image at the end. The setters only
 * store values and return this, so calls can be chained. Nothing reaches the views until show()
 * copies every stored field onto them at once. Calling show again after a setter re-applies all
 * fields, except that a zero backgroundId leaves whatever background was set before.
 */
package com.lanlaria.android.lanlaria.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The older coupon card: the setters collect logo, name, description, value, validity and stamp;
 * show() puts them on the card.
 */
public class CouponView extends LinearLayout {

    private Drawable logo;
    private String name;
    private String description;
    private String money;
    private String unit;
    private String startTime;
    private String leftCount;
    private int status;
    private boolean expired;
    private int backgroundId;
    private boolean teamCoupon;

    private final ImageView ivLogo;
    private final TextView tvName;
    private final TextView tvDescription;
    private final TextView tvMoney;
    private final TextView tvTime;
    private final TextView tvLeftCount;
    private final ImageView ivStatus;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        ivLogo = new ImageView(context);
        addView(ivLogo);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        tvName = new TextView(context);
        tvDescription = new TextView(context);
        tvTime = new TextView(context);
        tvLeftCount = new TextView(context);
        texts.addView(tvName);
        texts.addView(tvDescription);
        texts.addView(tvTime);
        texts.addView(tvLeftCount);
        // Width 0 with weight 1 makes the text column take the space the logo, money and status
        // views leave over.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        tvMoney = new TextView(context);
        addView(tvMoney);
        ivStatus = new ImageView(context);
        addView(ivStatus);
    }

    public CouponView setCvLogo(Drawable logo) {
        this.logo = logo;
        return this;
    }

    public CouponView setCouponName(String name) {
        this.name = name;
        return this;
    }

    public CouponView setCvDescription(String description) {
        this.description = description;
        return this;
    }

    public CouponView setCvMoney(String money) {
        this.money = money;
        return this;
    }

    public CouponView setUnit(String unit) {
        this.unit = unit;
        return this;
    }

    public CouponView setCvStartTime(String startTime) {
        this.startTime = startTime;
        return this;
    }

    /** The face-value line; null hides it. */
    public CouponView setCouponLeftCount(String leftCount) {
        this.leftCount = leftCount;
        return this;
    }

    /** The stamp drawable; 0 for none. */
    public CouponView setStatus(int status) {
        this.status = status;
        return this;
    }

    public CouponView setExpired(boolean expired) {
        this.expired = expired;
        return this;
    }

    public CouponView setBackgroundId(int backgroundId) {
        this.backgroundId = backgroundId;
        return this;
    }

    /** A team's coupon is marked as such after its name. */
    public CouponView setCouponType(boolean teamCoupon) {
        this.teamCoupon = teamCoupon;
        return this;
    }

    public void show() {
        ivLogo.setImageDrawable(logo);
        // The team mark is added to the displayed text only; the stored name stays unchanged.
        tvName.setText(teamCoupon ? name + "（团队）" : name);
        tvDescription.setText(description);
        tvMoney.setText(money + unit);
        tvTime.setText(startTime);
        tvLeftCount.setText(leftCount);
        // A null leftCount removes its line with GONE, so the column shrinks instead of keeping a
        // blank row.
        tvLeftCount.setVisibility(leftCount == null ? GONE : VISIBLE);
        // status is a drawable resource id. 0 clears the image and, below, hides the view so that
        // it takes no room.
        if (status != 0) {
            ivStatus.setImageResource(status);
        } else {
            ivStatus.setImageDrawable(null);
        }
        ivStatus.setVisibility(status == 0 ? GONE : VISIBLE);
        // A zero id keeps the current background instead of clearing it.
        if (backgroundId != 0) {
            setBackgroundResource(backgroundId);
        }
        // An expired coupon leaves the view disabled; setExpired(false) followed by another show()
        // enables it again.
        setEnabled(!expired);
    }
}
