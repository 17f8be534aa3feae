/*
 * Supplies an empty bind step, so the join-team dialog shows its layout as inflated.
 */
package com.lanlaria.circle.activity

import com.timmy.tdialog.base.BindViewHolder
import com.timmy.tdialog.listener.OnBindViewListener

class JoinTeamDialogBinder : OnBindViewListener{
    override fun bindView(bindViewHolder: BindViewHolder) {
    }
}
