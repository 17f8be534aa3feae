/* Stand-in for Marqueen 1.x (com.gongwen.marqueen): the factory of SimpleMarqueeView, one TextView per text. */
package com.gongwen.marqueen;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class SimpleMF<E extends CharSequence> extends MarqueeFactory<TextView, E> {

    public SimpleMF(Context context) {
        super(context);
    }

    @Override
    public TextView generateMarqueeItemView(E data) {
        TextView textView = new TextView(mContext);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setSingleLine();
        textView.setText(data);
        return textView;
    }
}
