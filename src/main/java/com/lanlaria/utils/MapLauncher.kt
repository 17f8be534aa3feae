package com.lanlaria.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens a map app at a point through a geo: link; a toast when no app on the device takes it.
 */
object MapLauncher {
    @JvmStatic
    fun launch(context: Context, latitude: Double, longitude: Double) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("geo:$latitude,$longitude?q=$latitude,$longitude"))
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        } else {
            ToastUtils.show("未安装地图应用")
        }
    }
}
