/*
 * Pairs a url typed Any, so any object fits, with an Int tytp.
 */
package com.lanlaria.mixpacetime.entity

class ImageItem(val url: Any,val tytp:Int)
