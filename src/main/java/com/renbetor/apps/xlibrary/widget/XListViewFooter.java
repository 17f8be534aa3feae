/*
 * Load-more footer for XListView: a view inflated from a layout, whose content area can be
 * collapsed, grown by a bottom margin that tracks an upward pull, and switched between a normal
 * hint, a ready hint and a progress bar. XListView reads the margin to decide when to load, and
 * sets the state as the pull crosses its thresholds.
 */
package com.renbetor.apps.xlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renbetor.apps.xlibrary.R;

public class XListViewFooter extends LinearLayout {
    /**
     * These are the values passed to setState, which compares against the literals 1 and 2, so the
     * constants have to keep these numbers.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_LOADING = 2;

    private Context context;
    private View contentView;
    private View progressBar;
    private TextView hintView;

    public XListViewFooter(Context context) {
        super(context);
        init(context);
    }

    public XListViewFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public void show(){
        // show and hide change only the content view's height, so the footer stays in the list and
        // simply collapses to zero height.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        lp.height = LayoutParams.WRAP_CONTENT;
        contentView.setLayoutParams(lp);
    }

    public void hide(){
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) contentView.getLayoutParams();
        lp.height = 0;
        contentView.setLayoutParams(lp);
    }

    private void init(Context context) {
        this.context = context;

        // Inflated without a parent, so its layout params are set explicitly after it is added.
        LinearLayout moreView = (LinearLayout) LayoutInflater.from(this.context).inflate(R.layout.xlistview_footer, null);
        addView(moreView);
        moreView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // The casts in show, hide and the margin methods require this view's parent in the layout
        // to be a LinearLayout.
        contentView = moreView.findViewById(R.id.xlistview_footer_content);
        progressBar = moreView.findViewById(R.id.xlistview_footer_progressbar);
        hintView = (TextView) moreView.findViewById(R.id.xlistview_footer_hint_textview);
    }

    public void setState(int state) {
        // Both views are hidden first so that exactly one is visible afterwards: the ready hint
        // for 1, the progress bar for 2, and the normal hint for any other value.
        hintView.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);

        if (state == 1) {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.xlistview_footer_hint_ready);
        } else if (state == 2) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            hintView.setVisibility(View.VISIBLE);
            hintView.setText(R.string.xlistview_footer_hint_normal);
        }
    }

    public void setBottomMargin(int height) {
        // Negative margins are ignored and the previous value is kept; XListView uses the margin
        // as the pull distance.
        if (height < 0) return;
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        lp.bottomMargin = height;
        contentView.setLayoutParams(lp);
    }

    public int getBottomMargin() {
        LayoutParams lp = (LayoutParams) contentView.getLayoutParams();
        return lp.bottomMargin;
    }
}
