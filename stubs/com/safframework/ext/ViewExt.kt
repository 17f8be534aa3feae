/* Stand-in for SAF-Kotlin-Utils (com.safframework.ext, not served): the View.click extension its callers use. */
package com.safframework.ext

import android.view.View

/** Sets a click listener that hands the clicked view, typed as the receiver, to the block. */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener { block(it as T) }
