/*
 * A configurable RelativeLayout row. The constructor reads the CustomTextView styleable attributes
 * into fields, then initViews adds a child only for each text, image or flag that was set.
 * Children are placed with RelativeLayout rules anchored on the ids leftImg, leftTv and rightImg.
 * Clicks on the row, the left image, the right image and the right text are forwarded to an
 * optional CustomTextViewListener. After construction, only setRightText changes content; every
 * other field is read just once, when the children are built.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.base.R;
import com.lanlaria.utils.DensityUtils;

/**
 * 自定义TextView(可定制左/左上/左下/中间/右侧文字颜色、大小；左/右图标)
 */
public class CustomTextView extends RelativeLayout {

    /**
     * Used to build every child view and to read attributes.
     */
    private Context context;

    /**
     * Read from rightTvClick, defaulting to true. It gates click listeners on both the right text
     * and the right image.
     */
    private boolean rightTextClickable;

    private Drawable leftDrawable;
    private Drawable rightDrawable;
    private String leftText;
    private String leftTopText;
    private String leftBottomText;
    private String centerText;
    private String rightText;

    private int leftTextSize;
    private int rightTextSize;
    private int redPointSize;
    private int centerTextSize;
    /**
     * initViews builds the red-point badge only when this is greater than 0.
     */
    private int redPointNum;
    private int leftTextColor;
    private int rightTextColor;
    private int centerTextColor;
    private int redPointColor;

    private int leftImgWidth;
    private int leftImgHeight;
    private int rightImgWidth;
    private int rightImgHeight;

    private int leftTextMarginLeft;
    private int centerTextMarginLeft;
    private int rightTextMarginRight;
    private int rightTextMarginLeft;
    private int leftImgMarginLeft;
    private int rightImgMarginRight;
    private int bottomLineMargin;
    private boolean bottomLineShow;
    private int bottomLineHeight;
    private int bottomLineColor;

    private TextView leftTextView;
    private TextView centerTextView;
    private TextView rightTextView;
    private ImageView leftImgView;
    private ImageView rightImgView;
    private TextView redPointView;
    private View bottomLineView;
    private TextView leftTopTextView;
    private TextView leftBottomTextView;

    private int leftTopTextSize;
    private int leftBottomTextSize;
    private int leftTopTextColor;
    private int leftBottomTextColor;
    /**
     * Field initializers run before the constructor body, so this fallback is ready when
     * readAttributes uses it for every text color and the bottom line color.
     */
    private int defaultColor = 0xFF373737;
    private int leftTopTextMarginTop;
    private int leftTopTextMarginLeft;
    private int leftBottomTextMarginLeft;
    private int leftBottomTextMarginBottom;
    /**
     * Stays null until assigned. Each click handler checks for null, so clicks with no listener do
     * nothing.
     */
    private CustomTextViewListener listener;

    /**
     * readAttributes must run before initViews, because every init method reads the fields it
     * fills. There is only this two-argument constructor.
     */
    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        readAttributes(attrs);
        initViews();
        // 自身被点击
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSelfClick();
                }
            }
        });
    }

    /**
     * 读取布局文件中的设置
     */
    private void readAttributes(AttributeSet attrs) {
        // The TypedArray is recycled at the end of this method, so every read must come before
        // that.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CustomTextView);
        // Clickable unless the layout sets rightTvClick to false.
        rightTextClickable = a.getBoolean(R.styleable.CustomTextView_rightTvClick, true);

        // left text && left top text && left bottom text && center text && right text
        leftText = a.getString(R.styleable.CustomTextView_leftTvString);
        rightText = a.getString(R.styleable.CustomTextView_rightTvString);
        centerText = a.getString(R.styleable.CustomTextView_centerTvString);
        leftTopText = a.getString(R.styleable.CustomTextView_leftTopTvString);
        leftBottomText = a.getString(R.styleable.CustomTextView_leftBottomTvString);

        // 字体大小
        leftTextSize = a.getDimensionPixelOffset(R.styleable.CustomTextView_leftTvSize, 16);
        rightTextSize = a.getDimensionPixelOffset(R.styleable.CustomTextView_rightTvSize, 12);
        redPointSize = a.getDimensionPixelOffset(R.styleable.CustomTextView_rightRedPointSize, 16);
        centerTextSize = a.getDimensionPixelOffset(R.styleable.CustomTextView_centerTvSize, 16);

        // 图片
        leftDrawable = a.getDrawable(R.styleable.CustomTextView_leftImg);
        rightDrawable = a.getDrawable(R.styleable.CustomTextView_rightImg);

        // 字体颜色
        leftTextColor = a.getColor(R.styleable.CustomTextView_leftTvColor, defaultColor);
        rightTextColor = a.getColor(R.styleable.CustomTextView_rightTvColor, defaultColor);
        redPointColor = a.getColor(R.styleable.CustomTextView_rightRedPointColor, defaultColor);
        centerTextColor = a.getColor(R.styleable.CustomTextView_centerTvColor, defaultColor);

        // 图片大小
        leftImgWidth = a.getDimensionPixelOffset(R.styleable.CustomTextView_leftImgWight, 0);
        leftImgHeight = a.getDimensionPixelOffset(R.styleable.CustomTextView_leftImgHeight, 0);
        rightImgWidth = a.getDimensionPixelOffset(R.styleable.CustomTextView_rightImgWidht, 0);
        rightImgHeight = a.getDimensionPixelOffset(R.styleable.CustomTextView_rightImgHeight, 0);

        // 字体边距
        leftTextMarginLeft = a.getDimensionPixelOffset(R.styleable.CustomTextView_leftTvMarginleft, 0);
        rightTextMarginRight = a.getDimensionPixelOffset(R.styleable.CustomTextView_rightTvMarginright, 0);
        rightTextMarginLeft = a.getDimensionPixelOffset(R.styleable.CustomTextView_rightTvMarginleft, 0);
        leftImgMarginLeft = a.getDimensionPixelOffset(R.styleable.CustomTextView_leftImgMarginleft, 0);
        rightImgMarginRight = a.getDimensionPixelOffset(R.styleable.CustomTextView_rightImgMarginright, 0);
        bottomLineMargin = a.getDimensionPixelOffset(R.styleable.CustomTextView_bottomLineMargin, 0);

        // 分割线
        bottomLineShow = a.getBoolean(R.styleable.CustomTextView_bottomLineShow, false);
        // Without bottomLineHeight, the divider is 1 px high.
        bottomLineHeight = a.getDimensionPixelOffset(R.styleable.CustomTextView_bottomLineHeight, 1);
        bottomLineColor = a.getColor(R.styleable.CustomTextView_bottomcolor, defaultColor);

        // center left margin
        centerTextMarginLeft = a.getDimensionPixelOffset(R.styleable.CustomTextView_centerTVMarginleft, 0);

        // left top text config
        leftTopTextMarginTop = a.getDimensionPixelOffset(R.styleable.CustomTextView_leftTopTvMarginTop, 0);
        leftTopTextMarginLeft = a.getDimensionPixelOffset(R.styleable.CustomTextView_leftTopTvMarginleft, 0);

        // left bottom text config
        leftBottomTextMarginLeft = a.getDimensionPixelOffset(R.styleable.CustomTextView_leftBottomTvMarginleft, 0);
        leftBottomTextMarginBottom = a.getDimensionPixelOffset(R.styleable.CustomTextView_leftButtomTvMarginBottom, 0);

        // text size && text color
        leftTopTextSize = a.getDimensionPixelOffset(R.styleable.CustomTextView_leftTopTvSize, 16);
        leftBottomTextSize = a.getDimensionPixelOffset(R.styleable.CustomTextView_leftBottomTvSize, 16);
        leftTopTextColor = a.getColor(R.styleable.CustomTextView_leftTopTvColor, defaultColor);
        leftBottomTextColor = a.getColor(R.styleable.CustomTextView_leftBottomTvColor, defaultColor);

        // Frees the TypedArray for reuse; no attribute reads are possible after this.
        a.recycle();
    }

    /**
     * 根据属性添加子控件
     */
    private void initViews() {
        // 左图片
        if (leftDrawable != null) {
            initLeftImg();
        }

        // 左侧文字
        if (!TextUtils.isEmpty(leftText)) {
            initLeftText();
        }

        // 中间文字
        if (!TextUtils.isEmpty(centerText)) {
            initCenterText();
        }

        // 左上角文字
        if (!TextUtils.isEmpty(leftTopText)) {
            initLeftTopText();
        }

        // 左下角文字
        if (!TextUtils.isEmpty(leftBottomText)) {
            initLeftBottomText();
        }

        // 右图片
        if (rightDrawable != null) {
            initRightImg();
        }

        // 右侧文字
        if (!TextUtils.isEmpty(rightText)) {
            initRightText();
        }

        // 红点
        if (redPointNum > 0) {
            initRedPoint();
        }

        // 底部分割线
        if (bottomLineShow) {
            initBottomLine();
        }
    }

    /**
     * 动态设置右侧文字
     */
    public CustomTextView setRightText(String text, String color) {
        // Null or empty arguments keep the current value. Color.parseColor takes strings such as
        // "#FF0000" and throws IllegalArgumentException on an unknown color.
        rightText = TextUtils.isEmpty(text) ? rightText : text;
        rightTextColor = TextUtils.isEmpty(color) ? rightTextColor : Color.parseColor(color);

        // The right TextView is created on first use when the XML gave no right text. It is placed
        // using the current rightDrawable.
        if (rightTextView == null) {
            initRightText();
        } else {
            rightTextView.setText(rightText);
            rightTextView.setTextColor(rightTextColor);
        }
        // Returns this so calls can be chained.
        return this;
    }

    /**
     * Every method is an empty default, so a subclass overrides only the clicks it cares about.
     */
    public static class CustomTextViewListener {
        public void onSelfClick() {}
        public void onLeftImgClick() {}
        public void onRightImgClick() {}
        public void onRightTextClick() {}
    }

    /**
     * 左侧图片
     */
    private void initLeftImg() {
        leftImgView = new ImageView(context);

        // A 0 width or height from the attributes falls back to WRAP_CONTENT.
        int leftImgW = (leftImgWidth != 0) ? leftImgWidth : LayoutParams.WRAP_CONTENT;
        int leftImgH = (leftImgHeight != 0) ? leftImgHeight : LayoutParams.WRAP_CONTENT;

        // 布局参数
        LayoutParams param = new LayoutParams(leftImgW, leftImgH);
        // -1 is RelativeLayout.TRUE and turns the verb on.
        param.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
        param.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        param.setMargins(leftImgMarginLeft, 0, 0, 0);

        // FIT_XY stretches the drawable to the view bounds without keeping its aspect ratio.
        leftImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        // This id is the anchor for the left, left-top and left-bottom texts.
        leftImgView.setId(R.id.leftImg);
        leftImgView.setLayoutParams(param);
        leftImgView.setImageDrawable(leftDrawable);
        // Fires only the left-image callback; the row's own listener is separate.
        leftImgView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onLeftImgClick();
            }
        });
        addView(leftImgView);
    }

    /**
     * 左侧文字
     */
    private void initLeftText() {
        leftTextView = new TextView(context);
        LayoutParams param = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        param.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        // Sits to the right of the left image. The margin then offsets it from that anchor.
        param.addRule(RelativeLayout.RIGHT_OF, R.id.leftImg);
        param.setMargins(leftTextMarginLeft, 0, 0, 0);
        leftTextView.setLayoutParams(param);
        leftTextView.setTextColor(leftTextColor);
        // This id is the anchor that initCenterText can use.
        leftTextView.setId(R.id.leftTv);
        leftTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
        leftTextView.setText(leftText);
        addView(leftTextView);
    }

    /**
     * 中间文字
     */
    private void initCenterText() {
        centerTextView = new TextView(context);
        LayoutParams param = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // The center text goes right of the left text only when both a nonzero centerTVMarginleft
        // and left text exist. For example, with margin 0 it is centered in the parent even when
        // left text is present. The left margin is still applied in both cases.
        if (centerTextMarginLeft != 0 && !TextUtils.isEmpty(leftText)) {
            param.addRule(RelativeLayout.RIGHT_OF, R.id.leftTv);
        } else {
            param.addRule(RelativeLayout.CENTER_IN_PARENT);
        }

        // The one-argument addRule sets the verb to TRUE.
        param.addRule(RelativeLayout.CENTER_VERTICAL);
        param.setMargins(centerTextMarginLeft, 0, 0, 0);
        centerTextView.setLayoutParams(param);
        centerTextView.setTextColor(centerTextColor);
        centerTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, centerTextSize);
        centerTextView.setText(centerText);
        addView(centerTextView);
    }

    /**
     * 左上角文字
     */
    private void initLeftTopText() {
        leftTopTextView = new TextView(context);
        LayoutParams param = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // Shares the left image as its anchor and is pinned to the top edge, with its own top and
        // left margins.
        param.addRule(RelativeLayout.RIGHT_OF, R.id.leftImg);
        param.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
        param.setMargins(leftTopTextMarginLeft, leftTopTextMarginTop, 0, 0);
        leftTopTextView.setLayoutParams(param);
        leftTopTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTopTextSize);
        leftTopTextView.setTextColor(leftTopTextColor);
        leftTopTextView.setText(leftTopText);
        addView(leftTopTextView);
    }

    /**
     * 左下角文字
     */
    private void initLeftBottomText() {
        leftBottomTextView = new TextView(context);
        LayoutParams param = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // Mirror of the left-top text, pinned to the bottom edge with a bottom margin.
        param.addRule(RelativeLayout.RIGHT_OF, R.id.leftImg);
        param.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        param.setMargins(leftBottomTextMarginLeft, 0, 0, leftBottomTextMarginBottom);
        leftBottomTextView.setLayoutParams(param);
        leftBottomTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftBottomTextSize);
        leftBottomTextView.setTextColor(leftBottomTextColor);
        leftBottomTextView.setText(leftBottomText);

        addView(leftBottomTextView);
    }

    /**
     * 右侧图片
     */
    private void initRightImg() {
        rightImgView = new ImageView(context);

        // A 0 width or height means WRAP_CONTENT.
        int rightImgW = (rightImgWidth != 0) ? rightImgWidth : LayoutParams.WRAP_CONTENT;
        int rightImgH = (rightImgHeight != 0) ? rightImgHeight : LayoutParams.WRAP_CONTENT;

        LayoutParams param = new LayoutParams(rightImgW, rightImgH);
        param.addRule(RelativeLayout.CENTER_VERTICAL, -1);
        // Pinned to the right edge; the right text and the red point are placed left of this id.
        param.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
        param.setMargins(
                0,
                0,
                rightImgMarginRight,
                0
        );
        rightImgView.setScaleType(ImageView.ScaleType.FIT_XY);
        rightImgView.setId(R.id.rightImg);
        rightImgView.setLayoutParams(param);
        rightImgView.setImageDrawable(rightDrawable);
        // 点击事件
        if (rightTextClickable)
            rightImgView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onRightImgClick();
                }
            });
        addView(rightImgView);
    }

    /**
     * 右侧文字
     */
    private void initRightText() {
        rightTextView = new TextView(context);
        LayoutParams param = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // With a right image, the text sits left of it; without one, it aligns to the parent's
        // right edge.
        param.addRule(
                rightDrawable != null
                        ? RelativeLayout.LEFT_OF
                        : RelativeLayout.ALIGN_PARENT_RIGHT,
                rightDrawable != null
                        ? R.id.rightImg
                        : -1
        );
        param.addRule(RelativeLayout.CENTER_VERTICAL);

        // The right margin pushes the text away from the image or from the parent edge, depending
        // on the rule chosen above.
        param.setMargins(rightTextMarginLeft, 0, rightTextMarginRight, 0);
        rightTextView.setLayoutParams(param);
        rightTextView.setTextColor(rightTextColor);
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);

        rightTextView.setText(rightText);

        // ellipsize
        rightTextView.setSingleLine(true); //一般是单行
        // Same as TruncateAt.END: overflowing text ends in an ellipsis on a single line.
        rightTextView.setEllipsize(TextUtils.TruncateAt.valueOf("END")); //单行情况下，多余部分用省略号表示在段的后面

        // 点击事件
        if (rightTextClickable)
            rightTextView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onRightTextClick();
                }
            });
        addView(rightTextView);
    }

    /**
     * 红点
     */
    private void initRedPoint() {
        // The badge background comes from a drawable resource; the number is drawn as centered
        // text.
        redPointView = new TextView(context);
        redPointView.setBackgroundResource(R.drawable.shape_theme_gold_30);

        // Minimum width and height, so a short number such as "3" still yields a badge of at least
        // this size.
        int minSize = DensityUtils.dp2px(context, 18);

        LayoutParams redPointParam = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );

        // initViews calls this only when redPointNum > 0, so the condition is always true and the
        // badge is always placed left of the right image.
        redPointParam.addRule(
                redPointNum > 0
                        ? RelativeLayout.LEFT_OF
                        : RelativeLayout.ALIGN_PARENT_RIGHT,
                redPointNum > 0
                        ? R.id.rightImg
                        : -1
        );
        redPointParam.addRule(RelativeLayout.CENTER_VERTICAL);
        redPointParam.setMargins(
                0,
                0,
                DensityUtils.dp2px(context, 5),
                0
        );
        redPointView.setLayoutParams(redPointParam);
        // 定义大小范围
        redPointView.setMinWidth(minSize);
        redPointView.setMinHeight(minSize);
        // 文字居中
        redPointView.setGravity(Gravity.CENTER);
        redPointView.setTextColor(redPointColor);
        redPointView.setTextSize(TypedValue.COMPLEX_UNIT_PX, redPointSize);
        // Shows the count as decimal text.
        redPointView.setText(redPointNum + "");
        addView(redPointView);
    }

    /**
     * 底部分割线
     */
    private void initBottomLine() {
        bottomLineView = new View(context);
        // The height is bottomLineHeight in px, and the view is pinned to the bottom edge.
        LayoutParams lineParam = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                bottomLineHeight
        );
        lineParam.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
        // The same inset is applied on the left and the right.
        lineParam.setMargins(bottomLineMargin, 0, bottomLineMargin, 0);
        bottomLineView.setLayoutParams(lineParam);
        bottomLineView.setBackgroundColor(bottomLineColor);

        addView(bottomLineView);
    }
}
