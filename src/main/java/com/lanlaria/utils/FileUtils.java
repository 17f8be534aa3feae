/*
 * Turns a file name or a Uri into a base name and extension, a display name, or the DATA column
 * path, querying the content resolver and falling back to the Uri's own path.
 */
package com.lanlaria.utils;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;

import java.io.File;

public class FileUtils {

    static String[] splitNameAndExtension(String fullName) {
        String name;
        String extension;
        // Splits at the last dot and keeps the dot in the extension: "a.tar.gz" gives ["a.tar",
        // ".gz"], ".rc" gives ["", ".rc"] and "readme" gives ["readme", ""].
        int dotIndex = fullName.lastIndexOf(".");
        if (dotIndex == -1) {
            name = fullName;
            extension = "";
        } else {
            name = fullName.substring(0, dotIndex);
            extension = fullName.substring(dotIndex);
        }
        return new String[]{name, extension};
    }

    static String getDisplayName(Context context, Uri uri) {
        String name = null;
        // Only content Uris are queried. For other schemes, and when there is no cursor or no row,
        // name stays null; an exception here is printed and also leaves it null, so the path
        // fallback below runs.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        if (name == null) {
            name = uri.getPath();
            // Keeps the text after the last separator, so /docs/report.pdf gives report.pdf; a
            // path without a separator is returned whole.
            int cut = name.lastIndexOf(File.separator);
            if (cut != -1) {
                name = name.substring(cut + 1);
            }
        }
        return name;
    }

    /**
     * A null cursor falls back to the raw Uri path. Otherwise the DATA column of the first row is
     * returned, or the raw Uri path when there is no such row or column.
     */
    static String getDataPath(Context context, Uri uri) {
        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
        if (cursor == null) {
            return uri.getPath();
        } else {
            int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
            String path = cursor.moveToFirst() && index != -1 ? cursor.getString(index) : uri.getPath();
            cursor.close();
            return path;
        }
    }
}
