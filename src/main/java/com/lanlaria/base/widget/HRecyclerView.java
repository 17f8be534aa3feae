/*
 * A RecyclerView that takes a touch gesture away from its children once the finger has moved
 * further sideways than up or down since the press.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

/**
 * 水平滑动时拦截触摸事件的RecyclerView
 */

public class HRecyclerView extends RecyclerView {

  private int downX;
  private int downY;
  private int touchSlop = 10;

  public HRecyclerView(@NonNull Context context) {
    super(context);
  }

  public HRecyclerView(@Nullable Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public HRecyclerView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    return super.dispatchTouchEvent(ev);
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent e) {
    switch (e.getAction()) {
      case MotionEvent.ACTION_DOWN:
        //记录按下时候的坐标
        downX = (int) e.getRawX();
        downY = (int) e.getRawY();
        break;
      case MotionEvent.ACTION_MOVE:
        //记录移动时的坐标
        int moveX = (int) e.getRawX();
        int moveY = (int) e.getRawY();

        //判断左右滑动还是上下滑动 水平滑动时拦截事件
        if (Math.abs(moveX - downX) > Math.abs(moveY - downY)) {
          return true;
        }
        break;
      default:
        break;
    }
    return super.onInterceptTouchEvent(e);
  }
}
