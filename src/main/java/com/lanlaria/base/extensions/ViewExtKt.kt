/*
 * Shows a view, or hides it with GONE so it takes no layout space.
 */
package com.lanlaria.base.extensions

import android.view.View

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}
