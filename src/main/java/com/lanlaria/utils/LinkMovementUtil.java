/*
 * Link click handler for TextViews, shared as one instance: a tap on a URLSpan routes "lanlaria:"
 * URLs through the in-app Router and opens any other URL on the "/web" page.
 */
package com.lanlaria.utils;

import android.content.Context;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.MovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

import com.sankuai.waimai.router.Router;
import com.sankuai.waimai.router.common.DefaultUriRequest;

public class LinkMovementUtil extends LinkMovementMethod {

  private static LinkMovementUtil instance;

  private Context context;

  private LinkMovementUtil(Context context) {
    this.context = context;
  }

  public static MovementMethod getInstance(Context context) {
    if (instance == null) {
      // The first Context passed is kept for every later tap.
      instance = new LinkMovementUtil(context);
    }
    return instance;
  }

  @Override
  public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
    int action = event.getAction();

    if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
      int x = (int) event.getX();
      int y = (int) event.getY();

      // Converts the touch point into layout coordinates by removing padding and adding scroll,
      // then finds the character offset under it.
      x -= widget.getTotalPaddingLeft();
      y -= widget.getTotalPaddingTop();

      x += widget.getScrollX();
      y += widget.getScrollY();

      Layout layout = widget.getLayout();
      int line = layout.getLineForVertical(y);
      int off = layout.getOffsetForHorizontal(line, x);

      URLSpan[] urlSpans = buffer.getSpans(off, off, URLSpan.class);

      // DOWN highlights the span and UP opens it; both are consumed, while a touch off any link
      // clears the selection and falls through to the default handling.
      if (urlSpans.length != 0) {
        if (action == MotionEvent.ACTION_UP) {
          String currentUrl = urlSpans[0].getURL();
          if (currentUrl.startsWith("lanlaria:")) {
            // 应用内链接，交给路由处理
            Router.startUri(context, currentUrl);
          } else {
            // 其他链接用内置网页打开
            new DefaultUriRequest(context, "/web").putExtra("url", urlSpans[0].getURL())
                                  .start();
          }
        } else if (action == MotionEvent.ACTION_DOWN) {
          Selection.setSelection(buffer,
              buffer.getSpanStart(urlSpans[0]),
              buffer.getSpanEnd(urlSpans[0]));
        }
        return true;
      } else {
        Selection.removeSelection(buffer);
      }
    }
    return super.onTouchEvent(widget, buffer, event);
  }
}
