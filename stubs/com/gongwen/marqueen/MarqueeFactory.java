/* Stand-in for Marqueen 1.x (com.gongwen.marqueen, not served): turns data items into the views a MarqueeView flips through. */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class MarqueeFactory<T extends View, E> {
    protected Context mContext;
    protected List<T> mViews = new ArrayList<>();
    private MarqueeView<T, E> marqueeView;

    public MarqueeFactory(Context context) {
        this.mContext = context;
    }

    public abstract T generateMarqueeItemView(E data);

    /**
     * A null list clears the views.
     */
    public void setData(List<E> datas) {
        mViews.clear();
        if (datas != null) {
            for (E data : datas) {
                mViews.add(generateMarqueeItemView(data));
            }
        }
        if (marqueeView != null) {
            marqueeView.refresh();
        }
    }

    public List<T> getMarqueeViews() {
        return mViews;
    }

    void attach(MarqueeView<T, E> view) {
        this.marqueeView = view;
    }
}
