package com.lanlaria.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.lanlaria.android.lanlaria.base.LanlariaApplication;

import java.io.File;

/**
 * 外部存储：是否可用；拍好的照片登记到媒体库
 */
public class SdCardUtils {

    public static boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static void scanFile(File file) {
        if (file == null || !file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
        LanlariaApplication.appContext.sendBroadcast(intent);
    }
}
