/*
 * A RelativeLayout that inflates a title row with a "more" label and an arrow, and takes the title
 * from an XML attribute or a setter. The label and arrow stay as the layout defines them until a
 * click listener is set. Setting a listener shows both, and passing null hides both.
 */
package com.lanlaria.base.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlaria.android.lanlaria.base.R;

public class LineTitleArrowView extends RelativeLayout {


  private TextView titleView;
  private TextView moreView;
  private ImageView arrowView;
  private String title;


  public LineTitleArrowView(Context context) {
    super(context);
    // With no attributes the styled lookup yields no title, and the empty check below then leaves
    // the layout's own text.
    initAttributes(context,null);
  }

  public LineTitleArrowView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initAttributes(context,attrs);
  }


  private void initAttributes(Context context, AttributeSet attrs) {
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineTitleArrowView);
    title = typedArray.getString(R.styleable.LineTitleArrowView_arrow_title);
    // Passing this as root attaches the inflated row directly, so the lookups below find its
    // children.
    LayoutInflater.from(context).inflate(R.layout.line_title_arrow_view, this);
    titleView = findViewById(R.id.tv_who_title);
    moreView = findViewById(R.id.tv_who_more);
    arrowView = findViewById(R.id.iv_arrows);
    if (!TextUtils.isEmpty(title)) {
      titleView.setText(title);
    }
  }

  private View.OnClickListener moreClickListener;


  public void setMoreOnClickListener(OnClickListener onClickListener) {
    moreClickListener = onClickListener;
    if (onClickListener != null) {
      moreView.setVisibility(VISIBLE);
      arrowView.setVisibility(VISIBLE);
      // The lambda reads the stored listener at click time, not the one passed here.
      moreView.setOnClickListener(view -> dispatchMoreClick(view));
    } else {
      moreView.setVisibility(View.GONE);
      arrowView.setVisibility(View.GONE);
    }
  }

  private void dispatchMoreClick(View view) {
    moreClickListener.onClick(view);
  }


  public void setTitle(String str) {
    this.title=str;
    titleView.setText(title);
    invalidate();
  }

  public void setMore(String str) {
    moreView.setText(str);
    invalidate();
  }
}
