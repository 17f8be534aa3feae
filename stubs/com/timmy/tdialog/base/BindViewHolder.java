/* Stand-in for TDialog 2.x (com.timmy.tdialog): the view holder handed to bind and click callbacks. */
package com.timmy.tdialog.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.timmy.tdialog.TDialog;

public class BindViewHolder extends RecyclerView.ViewHolder {
    public View bindView;
    private final TDialog dialog;

    public BindViewHolder(View view) {
        this(view, null);
    }

    public BindViewHolder(View view, TDialog dialog) {
        super(view);
        this.bindView = view;
        this.dialog = dialog;
    }

    public TDialog getDialog() {
        return dialog;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) bindView.findViewById(viewId);
    }

    public BindViewHolder setText(int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
