/* Stand-in for TDialog 2.x (com.timmy.tdialog): binds the dialog's views. */
package com.timmy.tdialog.listener;

import com.timmy.tdialog.base.BindViewHolder;

public interface OnBindViewListener {
    void bindView(BindViewHolder viewHolder);
}
