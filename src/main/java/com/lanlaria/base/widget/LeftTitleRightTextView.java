/*
 * A row with a left and a right label. It inflates R.layout.left_title_right_text_view into itself
 * and fills both labels from the left_text and right_text attributes. Only the right label can be
 * changed after construction, through setRightText.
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
 * 左文字，右文字
 */

public class LeftTitleRightTextView extends RelativeLayout{
    private TextView leftTextView;
    private TextView rightTextView;
    private String leftText;
    private String rightText;

    public LeftTitleRightTextView(Context context) {
        super(context);
        // With null attrs, both strings come back null and the labels start empty.
        initView(context,null);
    }

    public LeftTitleRightTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LeftTitleRightTextView);
        leftText = typedArray.getString(R.styleable.LeftTitleRightTextView_left_text);
        rightText = typedArray.getString(R.styleable.LeftTitleRightTextView_right_text);

        // Inflating with this as root adds the layout's views as children, so the findViewById
        // calls below rely on the leftText and rightText ids being in that layout.
        LayoutInflater.from(context).inflate(R.layout.left_title_right_text_view,this);
        leftTextView = (TextView) findViewById(R.id.leftText);
        leftTextView.setText(leftText);
        rightTextView = (TextView) findViewById(R.id.rightText);
        rightTextView.setText(rightText);
    }

    /**
     * Updates the stored text and the label together.
     */
    public void setRightText(String text) {
        this.rightText = text;
        rightTextView.setText(rightText);
        invalidate();
    }
}
