/*
 * Builds a title bar by inflating R.layout.top_title into this RelativeLayout, reading the initial
 * text, back icon and theme from XML attributes, and exposing the inner views as public fields and
 * setters. Construction runs init, which looks up the child views first; every setter relies on
 * those lookups. Which parts show is chosen by setTitleMode, which switches the title text, back
 * icon, arrow title layout and right icon or text among six fixed combinations. The back icon
 * finishes the hosting Activity, so the view's Context must be an Activity.
 */
package com.lanlaria.base.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvishew.xlog.XLog;
import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.utils.AppInfoUtils;
import com.lanlaria.utils.DensityUtils;

public class TitleView extends RelativeLayout {
    public ImageView backIcon, rightIcon, arrowIcon;
    public LinearLayout statusBarView, rootLayout;
    public TextView titleText, rightText, arrowTitleText;
    private LinearLayout titleLayout;
    public static final int DEFAULT_LEFT_ICON = R.drawable.selector_left_back;
    private Context context;
    /**
     * Starts at 1, so a new bar shows only the title and back icon until setTitleMode is called
     * with another value.
     */
    private int titleMode = 1;
    private String title, rightBtnText;
    private int leftBtnIcon;
    private boolean whiteTheme = false;

    public TitleView(Context context) {
        super(context);
        init(context, null);
    }

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        // attrs is null when the view is built from code; the defaults below then apply: no white
        // theme, null title and right text, and the default back icon.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleView);
        whiteTheme = typedArray.getBoolean(R.styleable.TitleView_white_theme, false);
        title = typedArray.getString(R.styleable.TitleView_title_text);
        rightBtnText = typedArray.getString(R.styleable.TitleView_title_btn_right_text);
        leftBtnIcon = typedArray.getResourceId(R.styleable.TitleView_title_btn_left_icon, DEFAULT_LEFT_ICON);
        // Inflating with this view as root attaches the layout's children here, so the
        // findViewById calls below find them.
        LayoutInflater.from(context).inflate(R.layout.top_title, this);
        rootLayout = findViewById(R.id.rootView);
        statusBarView = findViewById(R.id.statusBar);
        titleText = findViewById(R.id.tvTitle);
        rightText = findViewById(R.id.tvRight);
        arrowTitleText = findViewById(R.id.tvArrowTitle);
        backIcon = findViewById(R.id.ivBack);
        rightIcon = findViewById(R.id.ivRight);
        arrowIcon = findViewById(R.id.ivArrow);
        titleLayout = findViewById(R.id.llTitle);
        // FinishClickListener casts this context to Activity only when clicked, so a non-Activity
        // context fails only when the back icon is tapped.
        backIcon.setOnClickListener(new FinishClickListener(context));
        // Mode 1 hides the right text, so the right text set a few lines below stays invisible
        // until a mode that shows it is chosen.
        setTitleMode(titleMode);
        setTitle(title);
        setLeftBtnIcon(leftBtnIcon);
        setRightText(rightBtnText);
        // Must come after setLeftBtnIcon, because the white theme replaces the back icon image and
        // would otherwise be overwritten.
        if (whiteTheme) {
            setWhiteTheme(context);
        }
    }

    /**
     * Fails with ClassCastException when context is not an Activity.
     */
    static final void finishActivity(Context context, View view) {
        ((Activity) context).finish();
    }

    /**
     * Sizes the spacer to the system status bar height and makes the whole view that height plus
     * title_height; for example, a 24 px status bar and a 48 px title give a 72 px view. The
     * ConstraintLayout params assume a ConstraintLayout parent.
     */
    public void setStatusBarHeight() {

        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AppInfoUtils.getStatusBarHeight(LanlariaApplication.appContext));
        statusBarView.setLayoutParams(params);
        //设置TitleView高度
        int height = AppInfoUtils.getStatusBarHeight(LanlariaApplication.appContext)+(int) getResources().getDimension(R.dimen.title_height);
        ConstraintLayout.LayoutParams layoutParams1 =new ConstraintLayout.LayoutParams(
                 ViewGroup.LayoutParams.MATCH_PARENT,
                height);
        this.setLayoutParams(layoutParams1);
        XLog.d(">>>>>>height= "+(int) getResources().getDimension(R.dimen.title_height));
    }

    /**
     * Also replaces the back icon with the white-theme selector, discarding any icon set earlier
     * through setLeftBtnIcon.
     */
    public void setWhiteTheme(Context context) {
        rootLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.dialog_bg_select));
        rightText.setTextColor(ContextCompat.getColor(context, R.color.dialog_bg_select));
        backIcon.setImageResource(R.drawable.selector_left_back_theme_white);
    }

    public void setLeftBtnIcon(int icon) {
        backIcon.setImageResource(icon);
    }

    public void setRightBtnIcon(int icon) {
        rightIcon.setImageResource(icon);
    }

    /**
     * width and height are in dp and are converted to pixels. The nested LayoutParams name
     * resolves to RelativeLayout.LayoutParams here, so the cast needs the right icon's parent to
     * supply that type.
     */
    public void setRightBtnSize(int width, int height) {
        LayoutParams layoutParams = (LayoutParams) rightIcon.getLayoutParams();
        layoutParams.width = DensityUtils.dp2px(context, width);
        layoutParams.height = DensityUtils.dp2px(context, height);
        rightIcon.setLayoutParams(layoutParams);
    }

    public void setTitle(String title) {
        titleText.setText(title);
    }

    /**
     * Sets the text and listener only; the right text is visible only in modes 2 and 6.
     */
    public void setRightTextAndListener(String rightText, OnClickListener rightTextListener) {
        this.rightText.setText(rightText);
        this.rightText.setOnClickListener(rightTextListener);
    }

    /**
     * setCompoundDrawables draws the drawable with its bounds exactly as given, so the bounds are
     * set first from the dp size; the icon sits left of the text.
     */
    public void setRightDrawableText(String rightText, int drawableIcon, int iconWidth, int iconHeight, OnClickListener rightTextListener) {
        Drawable drawable = context.getResources().getDrawable(drawableIcon);
        drawable.setBounds(0, 0, DensityUtils.dp2px(context, iconWidth), DensityUtils.dp2px(context, iconHeight));
        this.rightText.setCompoundDrawables(drawable, null, null, null);
        this.rightText.setText(rightText);
        this.rightText.setOnClickListener(rightTextListener);

    }

    public void setRightBtnIconAndListener(int rightBtnIcon, OnClickListener rightBtnListener) {
        this.rightIcon.setImageResource(rightBtnIcon);
        this.rightIcon.setOnClickListener(rightBtnListener);
    }

    public void setRightText(String rightText) {
        this.rightText.setText(rightText);
    }

    /**
     * Mode 1 shows the title and back icon; 2 adds the right text; 3 adds the right icon; 4
     * replaces the title with the arrow title layout; 5 shows the title only; 6 shows the title
     * and right text without the back icon. Any other value is stored but changes no visibility.
     */
    public void setTitleMode(int titleMode) {
        this.titleMode = titleMode;
        switch (titleMode) {
            case 1:
                titleText.setVisibility(VISIBLE);
                backIcon.setVisibility(VISIBLE);
                titleLayout.setVisibility(GONE);
                rightIcon.setVisibility(GONE);
                rightText.setVisibility(GONE);
                break;
            case 2:
                titleText.setVisibility(VISIBLE);
                backIcon.setVisibility(VISIBLE);
                titleLayout.setVisibility(GONE);
                rightIcon.setVisibility(GONE);
                rightText.setVisibility(VISIBLE);
                break;
            case 3:
                titleText.setVisibility(VISIBLE);
                backIcon.setVisibility(VISIBLE);
                titleLayout.setVisibility(GONE);
                rightIcon.setVisibility(VISIBLE);
                rightText.setVisibility(GONE);
                break;
            case 4:
                titleText.setVisibility(GONE);
                backIcon.setVisibility(VISIBLE);
                titleLayout.setVisibility(VISIBLE);
                rightIcon.setVisibility(GONE);
                rightText.setVisibility(GONE);
                break;
            case 5:
                titleText.setVisibility(VISIBLE);
                backIcon.setVisibility(GONE);
                titleLayout.setVisibility(GONE);
                rightIcon.setVisibility(GONE);
                rightText.setVisibility(GONE);
                break;
            case 6:
                titleText.setVisibility(VISIBLE);
                backIcon.setVisibility(GONE);
                titleLayout.setVisibility(GONE);
                rightIcon.setVisibility(GONE);
                rightText.setVisibility(VISIBLE);
                break;
        }
    }

}
