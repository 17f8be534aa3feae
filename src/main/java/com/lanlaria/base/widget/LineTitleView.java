/*
 * A title bar that inflates R.layout.line_title_view into itself and shows the line_text attribute
 * in the tvTitle view. setTitle replaces that text later.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.base.R;

/**
 * <p>标题视图</p>
 */

public class LineTitleView extends RelativeLayout {
    private TextView titleView;
    private String title;
    public LineTitleView(Context context) {
        super(context);
        // With no attribute set, the title is null and the TextView starts empty.
        initView(context, null);
    }

    public LineTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineTitleView);
        title = typedArray.getString(R.styleable.LineTitleView_line_text);

        // Must run before findViewById, because tvTitle exists only after this inflation.
        LayoutInflater.from(context).inflate(R.layout.line_title_view,this);

        titleView = (TextView) findViewById(R.id.tvTitle);
        titleView.setText(title);
    }

    /**
     * Keeps the field and the view in sync.
     */
    public void setTitle(String title) {
        this.title = title;
        titleView.setText(title);
        invalidate();
    }

}
