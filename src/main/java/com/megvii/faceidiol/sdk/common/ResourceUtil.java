/*
 * Reads a whole raw resource into a byte array, copying 1024 bytes at a time into a
 * ByteArrayOutputStream. On an IOException, the exception is printed and the bytes read so far are
 * returned, possibly none.
 */
package com.megvii.faceidiol.sdk.common;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ResourceUtil {


    public static byte[] readRawResource(Context ctx, int id) {
        InputStream is = null;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] data = new byte[1024];
        int len = -1;

        try {
            is = ctx.getResources().openRawResource(id);
            while ((len = is.read(data)) != -1) {
                baos.write(data, 0, len);
            }
            // Closing a ByteArrayOutputStream has no effect, so toByteArray still returns the
            // collected bytes afterwards.
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return baos.toByteArray();
    }


}
