/*
 * Adapts image compression into an RxJava Function for Observable.map, so each emitted file is
 * replaced by ImageCompressor's compressed result, built with the application context.
 */
package com.lanlaria.circle.viewmodel

import com.lanlaria.android.lanlaria.base.LanlariaApplication
import com.lanlaria.utils.ImageCompressor
import io.reactivex.functions.Function
import java.io.File

object FileCompressor : Function<File?, File> {

    override fun apply(t: File): File {

        return compressFile(t!!)
    }

    private fun compressFile(file: File): File {


        return ImageCompressor.with(LanlariaApplication.appContext).compress(file)
    }
}
