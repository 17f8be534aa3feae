/*
 * Wraps ImageCompressor as an RxJava Function so files in a stream can be compressed with map, as
 * uploadAvatar does on an io thread.
 */
package com.lanlaria.circle.viewmodel

import com.lanlaria.android.lanlaria.base.LanlariaApplication
import com.lanlaria.utils.ImageCompressor
import io.reactivex.functions.Function
import java.io.File

internal object ImageCompressFunction : Function<File, File> {
    override fun apply(file: File): File {
        return compressImage(file)
    }

    private fun compressImage(file: File): File {
        val compressedFile = ImageCompressor.getInstance(LanlariaApplication.appContext).compress(file)
        return compressedFile
    }
}
