/*
 * Shows a two-line label (top and bottom text) plus a shadow view whose visibility the caller sets
 * together with the selected state. Both texts start from XML attributes and can be replaced
 * through the setters. Both constructors call init, which binds the child views before any setter
 * can run.
 */
package com.lanlaria.android.lanlaria.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.R;

public class WH_View extends FrameLayout {

    private TextView topView;
    private TextView bottomView;
    private String topText = "", bottomText = "";
    private View shadowView;
    private boolean selected;

    public WH_View(Context context, AttributeSet attr) {
        super(context, attr);
        init(context, attr);
    }

    public WH_View(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Index 1 of R.styleable.WH_View supplies the top text and index 0 the bottom text. A
        // missing attribute yields null, which TextView shows as empty.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.WH_View);
        topText = typedArray.getString(1);
        bottomText = typedArray.getString(0);

        // Passing this as the root attaches register_view directly to this FrameLayout, so the
        // returned view is this and no separate addView is needed.
        View view = LayoutInflater.from(context).inflate(R.layout.register_view, this);
        topView = view.findViewById(R.id.tvTop);
        topView.setText(topText);
        bottomView = view.findViewById(R.id.tvBottom);
        bottomView.setText(bottomText);
        shadowView = view.findViewById(R.id.shadow);
        typedArray.recycle();
    }

    public void setTopText(String top) {
        this.topText = top;
        topView.setText(top);
        invalidate();
    }

    public void setBottomText(String bottom) {
        this.bottomText = bottom;
        bottomView.setText(bottom);
        invalidate();
    }

    /**
     * The shadow's visibility is set independently of the flag, so callers pair the two
     * themselves. setSelected also passes the state down to the child views, so selectors in
     * register_view can react.
     */
    public void setSelectedState(boolean selected, int visibility) {
        this.selected = selected;
        shadowView.setVisibility(visibility);
        setSelected(this.selected);
    }

}
