/*
 * An EditText that, while empty, draws a search icon and a hint string centred together as one
 * group, using its own paint built from XML attributes. Sizes, colour and hint are read once in
 * the constructor. The icon is loaded on attach and released on detach, and drawing without it
 * still draws the hint.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.lanlaria.android.lanlaria.base.R;

/**
 * 搜索框 无内容时居中绘制图标和hint 思路：读取hint属性<br> 1).测量hint宽 2).View.getWidth()获取view总宽 3).然后通过Canvas.translate
 * 左移 <br> 4).通过Canvas.drawText 绘制hint文本<br>
 */

public class SearchView extends EditText {

  private Paint paint;
  private String hint;
  private float iconSize = 0f;
  private float textSize = 0f;
  private Drawable icon;
  private int textColor = Color.BLACK;

  public SearchView(Context context, AttributeSet attrs) {
    super(context, attrs);
    readAttributes(context, attrs);
    initPaint();
  }

  private void readAttributes(Context context, AttributeSet attributes) {
    TypedArray attr = context.obtainStyledAttributes(attributes, R.styleable.searchedit);
    // hint is overwritten below and stays empty if the attribute is absent.
    hint = "";
    final float scale = context.getResources().getDisplayMetrics().density;
    // The defaults are 14dp and 16dp converted to pixels with rounding, for example 28.5 and 32.5
    // at density 2.
    iconSize = attr.getDimension(R.styleable.searchedit_imagewidth, 14f * scale + 0.5f);
    textColor = attr.getColor(R.styleable.searchedit_textColor, 0xff848484);
    textSize = attr.getDimension(R.styleable.searchedit_textSize, 16f * scale + 0.5f);
    hint = attr.getString(R.styleable.searchedit_textHint);
    if (hint == null) {
      hint = "";
    }
    attr.recycle();
  }

  private void initPaint() {
    paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    paint.setColor(textColor);
    paint.setTextSize(textSize);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    drawHint(canvas);
  }

  private void drawHint(Canvas canvas) {
    if (getText().toString().length() == 0) {
      // The group is the icon, an 8 pixel gap and the hint: width 300, icon 40 and hint 100 give x
      // = (300 - 40 - 100 - 8) / 2 = 76.
      float x = (getWidth() - iconSize - (paint.measureText(hint)) - 8f) / 2;
      float y = (getHeight() - iconSize) / 2;

      // This is the gap above the text when its full extent is centred in the view height; the
      // next value turns it into a baseline measured from the translated origin y.
      float textOffsetX = (getHeight() - measureTextHeight(paint)) / 2;
      float textOffsetY =
          getHeight() - textOffsetX - paint.getFontMetrics().bottom - (getHeight() - iconSize) / 2;

      canvas.save();
      canvas.translate(getScrollX() + x, getScrollY() + y);
      if (icon != null) {
        icon.draw(canvas);
      }
      canvas.drawText(hint, getScrollX() + iconSize + 8f, getScrollY() + textOffsetY, paint);
      canvas.restore();
    }
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if (icon == null) {
      try {
        icon = getContext().getResources().getDrawable(R.drawable.circle_search);
        // Bounds are an iconSize square at the origin, because the canvas is already translated to
        // the group's corner when the icon is drawn.
        icon.setBounds(0, 0, (int) iconSize, (int) iconSize);
      } catch (Exception ignored) {

      }
    }
  }

  @Override
  protected void onDetachedFromWindow() {
    if (icon != null) {
      icon.setCallback(null);
      icon = null;
    }
    super.onDetachedFromWindow();
  }

  public float measureTextHeight(Paint paint) {
    Paint.FontMetrics fontMetrics = paint.getFontMetrics();
    float descent = fontMetrics.bottom;
    float ascent = fontMetrics.top;
    // Uses top and bottom, the full extent that a line in this font can reach.
    return descent - ascent;
  }
}
