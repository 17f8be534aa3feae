/*
 * Callback through which a title row reports which title's more link was tapped.
 */
package com.lanlaria.mixpacetime.itemviewbinder

interface TitleClickListener {

    fun onTitleClick(title: String)

}
