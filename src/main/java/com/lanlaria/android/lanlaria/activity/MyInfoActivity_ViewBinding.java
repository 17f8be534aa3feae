/*
 * Wires MyInfoActivity's view fields to its layout and sends clicks on its tappable views to the
 * activity's onClick. The constructor looks up each view by id in source, casts it and stores it
 * in a field of target. For each clickable view it also keeps its own reference, so that unbind
 * can remove the listener later. unbind may run once, after the constructor: it clears target's
 * fields and all eleven listeners, and a second call throws.
 */
package com.lanlaria.android.lanlaria.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lanlaria.android.lanlaria.R;
import com.lanlaria.base.widget.CustomTextView;
import com.lanlaria.base.widget.TitleView;

public class MyInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled first thing in unbind; a null here is how unbind detects a
     * second call.
     */
    private MyInfoActivity target;
    /**
     * These hold the views that got a click listener, so unbind can detach exactly those; tvExit
     * and tvModifyPwd exist only here because the activity has no fields for them.
     */
    private View viewIvHead;
    private View viewTvEmail;
    private View viewTvRealName;
    private View viewTvNickName;
    private View viewTvSign;
    private View viewTvWeChat;
    private View viewTvLabel;
    private View viewRbMen;
    private View viewRbWomen;
    private View viewTvExit;
    private View viewTvModifyPwd;

    /**
     * Must run on the UI thread with the inflated layout in source. findRequiredView throws
     * IllegalStateException, quoting the description string, if an id is absent. A layout missing
     * tvEmail, for example, fails here rather than later with a null field.
     */
    @UiThread
    public MyInfoActivity_ViewBinding(MyInfoActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is found once with findRequiredView, and
        // castView checks its type, so the field and the listener share one View object.
        view = Utils.findRequiredView(source, R.id.ivHead, "field 'ivHead' and method 'onClick'");
        target.ivHead = Utils.castView(view, R.id.ivHead, "field 'ivHead'", ImageView.class);
        viewIvHead = view;
        // DebouncingOnClickListener drops a click that arrives before the previous one's reset is
        // posted back on the main thread. Every clickable view funnels into the same
        // target.onClick, which has to tell them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Display-only views use findRequiredViewAsType, which finds and casts in one step and
        // attaches no listener.
        target.tvHead = Utils.findRequiredViewAsType(source, R.id.tvHead, "field 'tvHead'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'tvCompany'", TextView.class);
        target.llLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'llLogin'", LinearLayout.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tvMobile, "field 'tvMobile'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.tvEmail, "field 'tvEmail' and method 'onClick'");
        target.tvEmail = Utils.castView(view, R.id.tvEmail, "field 'tvEmail'", CustomTextView.class);
        viewTvEmail = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvRealName, "field 'tvRealName' and method 'onClick'");
        target.tvRealName = Utils.castView(view, R.id.tvRealName, "field 'tvRealName'", CustomTextView.class);
        viewTvRealName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvNickName, "field 'tvNickName' and method 'onClick'");
        target.tvNickName = Utils.castView(view, R.id.tvNickName, "field 'tvNickName'", CustomTextView.class);
        viewTvNickName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSex = Utils.findRequiredViewAsType(source, R.id.tvSex, "field 'tvSex'", CustomTextView.class);
        view = Utils.findRequiredView(source, R.id.tvSign, "field 'tvSign' and method 'onClick'");
        target.tvSign = Utils.castView(view, R.id.tvSign, "field 'tvSign'", CustomTextView.class);
        viewTvSign = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvWeChat, "field 'tvWeChat' and method 'onClick'");
        target.tvWeChat = Utils.castView(view, R.id.tvWeChat, "field 'tvWeChat'", CustomTextView.class);
        viewTvWeChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvLabel, "field 'tvLabel' and method 'onClick'");
        target.tvLabel = Utils.castView(view, R.id.tvLabel, "field 'tvLabel'", CustomTextView.class);
        viewTvLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TitleView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
        // rb_men and rb_women are both fields and click targets, so the activity can read their
        // checked state and also react to taps through onClick.
        view = Utils.findRequiredView(source, R.id.rb_men, "field 'rb_men' and method 'onClick'");
        target.rb_men = Utils.castView(view, R.id.rb_men, "field 'rb_men'", RadioButton.class);
        viewRbMen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rb_women, "field 'rb_women' and method 'onClick'");
        target.rb_women = Utils.castView(view, R.id.rb_women, "field 'rb_women'", RadioButton.class);
        viewRbWomen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The exit and change-password rows are bound only for clicks; the description names just
        // the method, and no field of target is set.
        view = Utils.findRequiredView(source, R.id.tvExit, "method 'onClick'");
        viewTvExit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvModifyPwd, "method 'onClick'");
        viewTvModifyPwd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * this.target is nulled before anything else, so a repeated call hits the null check and
     * throws instead of touching fields that are already cleared.
     */
    @Override
    @CallSuper
    public void unbind() {
        MyInfoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the view fields lets the views be collected while the activity object lives on;
        // any activity code that uses them after unbind gets a NullPointerException.
        target.ivHead = null;
        target.tvHead = null;
        target.tvCompany = null;
        target.llLogin = null;
        target.tvMobile = null;
        target.tvEmail = null;
        target.tvRealName = null;
        target.tvNickName = null;
        target.tvSex = null;
        target.tvSign = null;
        target.tvWeChat = null;
        target.tvLabel = null;
        target.topView = null;
        target.llMain = null;
        target.rb_men = null;
        target.rb_women = null;

        // Each anonymous listener captures target, so the listener is removed before the reference
        // is dropped, and the view can no longer call onClick after unbind.
        viewIvHead.setOnClickListener(null);
        viewIvHead = null;
        viewTvEmail.setOnClickListener(null);
        viewTvEmail = null;
        viewTvRealName.setOnClickListener(null);
        viewTvRealName = null;
        viewTvNickName.setOnClickListener(null);
        viewTvNickName = null;
        viewTvSign.setOnClickListener(null);
        viewTvSign = null;
        viewTvWeChat.setOnClickListener(null);
        viewTvWeChat = null;
        viewTvLabel.setOnClickListener(null);
        viewTvLabel = null;
        viewRbMen.setOnClickListener(null);
        viewRbMen = null;
        viewRbWomen.setOnClickListener(null);
        viewRbWomen = null;
        viewTvExit.setOnClickListener(null);
        viewTvExit = null;
        viewTvModifyPwd.setOnClickListener(null);
        viewTvModifyPwd = null;
    }
}
