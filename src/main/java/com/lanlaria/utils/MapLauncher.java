package com.lanlaria.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Shows a place on the phone's map app: a geo: link with the coordinates, opened by whichever
 * map app the phone has.
 */
public class MapLauncher {

    public static void launch(Context context, double latitude, double longitude) {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("geo:" + latitude + "," + longitude + "?q=" + latitude + "," + longitude));
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            context.startActivity(intent);
        } else {
            ToastUtils.show("未找到地图应用");
        }
    }

    public static void openMap(Context context, double latitude, double longitude) {
        launch(context, latitude, longitude);
    }
}
