/*
 * Callback that reports the position of a selected item to its listener.
 */
package com.lanlaria.mxpresso.ui.adapter

interface ItemSelectListener {
    fun onItemSelected(position: Int)
}
