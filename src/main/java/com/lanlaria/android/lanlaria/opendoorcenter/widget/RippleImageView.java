/*
 * A compound view that inflates opendoor_scanner_view_2 into this RelativeLayout, placing an image
 * at the centre of a RippleView with an optional description text. XML attributes are read only by
 * the two-argument constructor. They must be read before initView, because initView decides from
 * showDes whether to bind the description. Animation control and the running flag go straight
 * through to the inner RippleView.
 */
package com.lanlaria.android.lanlaria.opendoorcenter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.opendoorcenter.R;

public class RippleImageView extends RelativeLayout {

    private RippleView rippleView;
    private ImageView imageView;
    private TextView desText;
    private String msgDes;
    private boolean showDes;
    private int desColor;
    private float desSize;

    /**
     * These defaults remain when the one-argument constructor skips readAttributes.
     */
    private int spacingTime = 500;
    private float imageWidth = 80;
    private float imageHeight = 80;

    /**
     * Skips readAttributes, so showDes stays false and the description text is never bound.
     */
    public RippleImageView(Context context) {
        super(context);
        initView(context);
    }

    public RippleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        initView(context);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.custume_ripple_imageview);
        //是否显示文本
        showDes = arr.getBoolean(R.styleable.custume_ripple_imageview_isShowDes, false);
        //文本内容
        msgDes = arr.getString(R.styleable.custume_ripple_imageview_imageViewDes);
        //文本颜色
        desColor = arr.getColor(R.styleable.custume_ripple_imageview_imageViewDesColor, 0x00ffffff);
        //文本大小
        desSize = arr.getDimensionPixelOffset(R.styleable.custume_ripple_imageview_imageViewDesSize, 12);

        // The fallback 500 applies when the attribute is absent. Within this class the value is
        // logged and exposed through getShow_spacing_time.
        spacingTime = arr.getInt(R.styleable.custume_ripple_imageview_show_spacing_time, 500);

        // getDimension returns pixels, so the fallback 80 is a raw pixel value, not dp. The same
        // holds for the fallback 12 of the description size.
        imageWidth = arr.getDimension(R.styleable.custume_ripple_imageview_imageViewWidth, 80);

        imageHeight = arr.getDimension(R.styleable.custume_ripple_imageview_imageViewHeigth, 80);

        Log.d("TAG","show_spacing_time="+spacingTime+"mm imageViewWidth="+imageWidth+"px  imageViewHeigth="+imageHeight+"px");
        // No attribute may be read from arr after it is recycled.
        arr.recycle();
    }

    private void initView(Context context) {

        View view = LayoutInflater.from(context).inflate(R.layout.opendoor_scanner_view_2, this);
        rippleView = view.findViewById(R.id.rippleView);
        imageView = view.findViewById(R.id.iv_center);
        // The centre image always starts as icon_dark_refresh, and setImageResource replaces it
        // later.
        imageView.setImageResource(R.drawable.icon_dark_refresh);
        if (showDes) {
            // Without showDes, tv_desc is never looked up and keeps whatever the layout gives it.
            desText = view.findViewById(R.id.tv_desc);
            desText.setText(msgDes);
        }
    }

    public int getShow_spacing_time() {
        return spacingTime;
    }

    public void setShow_spacing_time(int show_spacing_time) {
        this.spacingTime = show_spacing_time;
    }

    /**
     * Updates the description view only when isShowDes was true, because otherwise desText was never bound.
     */
    public void setMsgDes(String msgDes) {
        this.msgDes = msgDes;
        if (desText != null) {
            desText.setText(msgDes);
        }
    }

    public void setImageResource(int resource) {
        imageView.setImageResource(resource);
    }

    /**
     * Delegates to RippleView, which runs at its own 3500 ms duration rather than spacingTime.
     */
    public void startWaveAnimation() {
        rippleView.startWaveAnimation();
    }

    public void stopWaveAnimation() {
        rippleView.stopWaveAnimation();
    }

    public boolean isRuning() {
        return rippleView.isRuning();
    }


}
