/*
 * An EditText that shows a clear icon at its right edge and empties the text when that icon is
 * tapped. The icon comes from the right compound drawable or a default resource. It is shown or
 * hidden by swapping only the right slot, and text changes toggle it only while the view is
 * focused.
 */
package com.lanlaria.base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import android.support.v7.widget.AppCompatEditText;

import com.lanlaria.android.lanlaria.base.R;

/**
 * 带清除内容功能的输入框
 */
public class ClearEditText extends android.support.v7.widget.AppCompatEditText
        implements TextWatcher, View.OnFocusChangeListener {

  private Drawable clearIcon;
  private boolean hasFocus;

  public ClearEditText(Context context) {
    this(context, null);
  }

  public ClearEditText(Context context, AttributeSet attrs) {
    this(context, attrs, android.R.attr.editTextStyle);
  }

  public ClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initView();
  }

  /**
   * 初始化
   */
  private void initView() {
    // Index 2 of the compound drawables is the right slot, so a right drawable set in XML becomes
    // the clear icon.
    clearIcon = getCompoundDrawables()[2];
    if (clearIcon == null) {
      clearIcon = getResources().getDrawable(R.drawable.login_clear);
    }
    // setCompoundDrawables draws with the drawable's current bounds, so they are set once here to
    // the intrinsic size.
    clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
    setClearIconVisible(false);
    // A view keeps only one focus listener, so setting another one elsewhere replaces this one and
    // hasFocus stops updating.
    setOnFocusChangeListener(this);
    addTextChangedListener(this);
  }

  @SuppressLint("ClickableViewAccessibility")
  @Override
  public boolean onTouchEvent(MotionEvent event) {

    switch (event.getAction()) {
      case MotionEvent.ACTION_UP:
        if (getCompoundDrawables()[2] != null) {
          int x = (int) event.getX();
          int y = (int) event.getY();
          // The icon's horizontal band runs from the width minus the total right padding (icon
          // plus padding) to the width minus the plain right padding.
          boolean isInnerWidth = x > getWidth() - getTotalPaddingRight() && x
              < getWidth() - getPaddingRight();
          int clearDrawableH = getCompoundDrawables()[2].getBounds().height();
          // The icon is taken as vertically centred: with height 100 and icon height 40, a hit
          // needs y between 30 and 70.
          int clearDrawableTopPos = (getHeight() - clearDrawableH) / 2;
          boolean isInnerHeight =
              y > clearDrawableTopPos && y < clearDrawableTopPos + clearDrawableH;
          boolean isClearIconTouch = isInnerWidth && isInnerHeight;
          if (isClearIconTouch) {
            // Emptying the text fires onTextChanged, which hides the icon while focused; the event
            // still goes on to super.
            this.setText("");
          }
        }
        break;
      default:
        break;
    }

    return super.onTouchEvent(event);
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {

  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (hasFocus) {
      setClearIconVisible(s.length() > 0);
    }
  }

  @Override
  public void afterTextChanged(Editable s) {

  }

  @Override
  public void onFocusChange(View v, boolean hasFocus) {
    this.hasFocus = hasFocus;
  }

  /**
   * 设置清除图标的显示与隐藏
   *
   * @param visible true 显示
   */
  public void setClearIconVisible(boolean visible) {
    Drawable right = visible ? clearIcon : null;
    setCompoundDrawables(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
        getCompoundDrawables()[3]);
  }

}
