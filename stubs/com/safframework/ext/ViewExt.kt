// Stand-in for SAF-Kotlin-Utils (com.safframework:saf-kotlin-ext, not served): View.click, the called member only.
package com.safframework.ext

import android.view.View

/** Runs the block on each click of this view. */
@Suppress("UNCHECKED_CAST")
fun <T : View> T.click(block: (T) -> Unit) = setOnClickListener { block(it as T) }
