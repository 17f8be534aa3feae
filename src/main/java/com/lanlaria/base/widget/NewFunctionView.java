/*
 * A compound view that inflates new_function_view into itself: a text view plus four images
 * (ivTop, ivBottom, ivLeft, ivRight) whose visibility is set per side. XML attributes set each
 * image's initial visibility and the text's content, background colour and gravity; public setters
 * change these later. Each margin setter measures the text and one image at their natural sizes,
 * then offsets that image along the text's width or height by a dp value, clamped to the room the
 * text leaves.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.android.lanlaria.base.LanlariaApplication;
import com.lanlaria.utils.DensityUtils;

public class NewFunctionView extends RelativeLayout {
    private ImageView topImage;
    private ImageView bottomImage;
    private ImageView leftImage;
    private ImageView rightImage;
    private TextView contentText;
    private boolean showLeft = false;
    private boolean showRight = false;
    private boolean showTop = false;
    private boolean showBottom = false;
    /**
     * Replaced in initAttrs by the attribute value, which is null when text_content is not set.
     */
    private String textContent = "";
    private int backgroundColor;
    /**
     * Only the exact string "left" gives left gravity. initAttrs overwrites this field with the
     * attribute value, which is null when absent, and null centres the text.
     */
    private String contentGravity = "lift";
    /**
     * Opaque ARGB colour used when content_background is not given.
     */
    private int defaultBackgroundColor = 0xFFD6B781;

    public NewFunctionView(Context context) {
        super(context);
        initAttrs(context, null);
    }

    public NewFunctionView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NewFunctionView);
        showLeft = typedArray.getBoolean(R.styleable.NewFunctionView_is_show_left, false);
        showRight = typedArray.getBoolean(R.styleable.NewFunctionView_is_show_right, false);
        showTop = typedArray.getBoolean(R.styleable.NewFunctionView_is_show_top, false);
        showBottom = typedArray.getBoolean(R.styleable.NewFunctionView_is_show_bottom, false);
        textContent = typedArray.getString(R.styleable.NewFunctionView_text_content);
        backgroundColor = typedArray.getColor(R.styleable.NewFunctionView_content_background,defaultBackgroundColor);
        contentGravity = typedArray.getString(R.styleable.NewFunctionView_content_gravity);

        // Inflating with this as the root attaches the layout's views directly. The findViewById
        // calls below therefore work only after this line.
        LayoutInflater.from(context).inflate(R.layout.new_function_view, this);
        topImage = findViewById(R.id.ivTop);
        bottomImage = findViewById(R.id.ivBottom);
        leftImage = findViewById(R.id.ivLeft);
        rightImage = findViewById(R.id.ivRight);
        contentText = findViewById(R.id.tvContent);
        contentText.setGravity((TextUtils.equals("left",contentGravity))? Gravity.LEFT:Gravity.CENTER);
        // The setters run here so that the attribute values take effect. Before the lookups above,
        // the image and text fields are null, and calling any setter would throw.
        setShowTop(showTop);
        setShowBottom(showBottom);
        setShowLeft(showLeft);
        setShowRight(showRight);
        setContentBackground(backgroundColor);
        setTextContent(textContent);
    }

    public void setTextContent(String content){
        // Null or empty text is ignored, so the TextView keeps its current text; this includes the
        // case where text_content was absent.
        if (!TextUtils.isEmpty(content)){
            contentText.setText(content);
        }
    }

    public void setContentBackground(int color){
        contentText.setBackgroundColor(color);
    }

    public void setShowLeft(boolean show){
        // GONE rather than INVISIBLE, so a hidden image takes no space in the layout.
        if (show){
            leftImage.setVisibility(VISIBLE);
        } else {
            leftImage.setVisibility(GONE);
        }
    }

    public void setShowRight(boolean show){
        if (show){
            rightImage.setVisibility(VISIBLE);
        } else {
            rightImage.setVisibility(GONE);
        }
    }

    public void setShowTop(boolean show){
        if (show){
            topImage.setVisibility(VISIBLE);
        } else {
            topImage.setVisibility(GONE);
        }
    }

    public void setShowBottom(boolean show){
        if (show){
            bottomImage.setVisibility(VISIBLE);
        } else {
            bottomImage.setVisibility(GONE);
        }
    }

    public void setIvTopMargin(int dp) {
        int margin = DensityUtils.dp2px(LanlariaApplication.appContext,dp);
        // A spec of 0 is UNSPECIFIED with size 0, so both views report their natural size even
        // before layout has run.
        contentText.measure(0, 0);
        topImage.measure(0, 0);
        // The largest left offset that keeps the image within the text's width. For example, a 300
        // px text and a 40 px image give 260.
        int maxMargin = contentText.getMeasuredWidth() - topImage.getMeasuredWidth();
        // A new params object is built from the image's current width and height, and then the
        // margins are set on it.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(topImage.getLayoutParams());
        // Negative or too-large offsets snap to maxMargin: with maxMargin 260, a request of 400 px
        // becomes 260, and -10 also becomes 260.
        layoutParams.setMargins(margin < 0||margin>maxMargin?maxMargin:margin, 0, 0, 0);
        topImage.setLayoutParams(layoutParams);
    }

    public void setIvTopMarginRight(int dp) {
        int margin = DensityUtils.dp2px(LanlariaApplication.appContext,dp);
        contentText.measure(0, 0);
        topImage.measure(0, 0);
        int maxMargin = contentText.getMeasuredWidth() - topImage.getMeasuredWidth();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(topImage.getLayoutParams());
        // The offset is counted from the right end: with maxMargin 260 and 30 px requested, the
        // left margin is 230. No clamping happens here, so a request above maxMargin gives a
        // negative margin.
        layoutParams.setMargins(maxMargin - margin, 0, 0, 0);
        topImage.setLayoutParams(layoutParams);
    }

    public void setIvLeftMargin(int dp){
        int margin = DensityUtils.dp2px(LanlariaApplication.appContext,dp);
        contentText.measure(0,0);
        leftImage.measure(0,0);
        // Uses heights, so the left image moves down along the text's height instead of along its
        // width.
        int maxMargin = contentText.getMeasuredHeight() -leftImage.getMeasuredHeight();
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(leftImage.getLayoutParams());
        // The same clamp as for the top image, applied to the top margin.
        params.setMargins(0,(margin<0||margin>maxMargin)? maxMargin:margin,0,0);
        leftImage.setLayoutParams(params);
    }

    public void setIvBottomMargin(int dp) {
        int margin = DensityUtils.dp2px(LanlariaApplication.appContext,dp);
        contentText.measure(0, 0);
        bottomImage.measure(0, 0);
        int contentTextWidth = contentText.getMeasuredWidth();
        int bottomImageWidth = bottomImage.getMeasuredWidth();
        int contentTextHeight = contentText.getMeasuredHeight();
        int maxMargin = contentTextWidth -bottomImageWidth;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(bottomImage.getLayoutParams());
        // The top margin equals the text height, which places the image below the text. The left
        // margin is clamped the same way as the top image's.
        layoutParams.setMargins(margin<0||margin>maxMargin? maxMargin: margin,contentTextHeight , 0, 0);
        bottomImage.setLayoutParams(layoutParams);
    }

    public void setIvRightMargin(int dp){
        int margin = DensityUtils.dp2px(LanlariaApplication.appContext,dp);
        contentText.measure(0,0);
        rightImage.measure(0,0);
        int maxMargin = contentText.getMeasuredHeight()-rightImage.getMeasuredHeight();
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(rightImage.getLayoutParams());
        // Mirrors setIvLeftMargin, but for the right image.
        layoutParams.setMargins(0,(margin<0||margin>maxMargin)? maxMargin:margin,0,0);
        rightImage.setLayoutParams(layoutParams);
    }

}
