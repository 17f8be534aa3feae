package com.lanlaria.utils;

import java.io.File;

/**
 * Storage card checks and photo compression, under the names the Know-Time profile screen calls
 * (the work is Base64Utils').
 */
public class SDCardUtils {

    public static boolean hasSd() {
        return Base64Utils.isSdCardMounted();
    }

    public static boolean compress(File file) {
        return Base64Utils.compressPhoto(file);
    }
}
