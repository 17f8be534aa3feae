package com.lanlaria.utils

import android.content.Context

/** dp to px for a context, the extension form the Know-Time adapters call. */
fun Context.dp2px(dp: Int): Int = DensityUtils.dp2px(this, dp.toFloat())

/** The member tip dialog, the top-level form the Know-Time adapters call. */
fun showMemberTipDialog(fragmentActivity: android.support.v4.app.FragmentActivity) = DialogUtils.showMemberTipDialog(fragmentActivity)

/** The list dialog, the top-level form the Know-Time apply screen calls. */
fun showListDialog(fragmentActivity: android.support.v4.app.FragmentActivity, layoutId: Int, list: List<String>, listener: ItemSelectListener?) =
    DialogUtils.showListDialog(fragmentActivity, layoutId, list, listener)
