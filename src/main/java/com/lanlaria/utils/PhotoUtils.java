package com.lanlaria.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * 拍照、相册选图、裁剪等图片来源工具
 */
public class PhotoUtils {

    /**
     * 从相册选一张图片，结果在 onActivityResult 的 data.getData()
     */
    public static void pickFromAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 拍照，照片写入 outputUri
     */
    public static void takePhoto(Activity activity, Uri outputUri, int requestCode) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 系统裁剪：按 aspectX:aspectY 裁剪为 outputX x outputY，结果写入 outputUri
     */
    public static void crop(Activity activity, Uri sourceUri, Uri outputUri, int aspectX, int aspectY,
                            int outputX, int outputY, int requestCode) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.setDataAndType(sourceUri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("outputX", outputX);
        intent.putExtra("outputY", outputY);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Uri 对应的文件路径：file:// 直接取路径，content:// 查询媒体库的 DATA 列
     */
    public static String getRealPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return uri.getPath();
    }

    /**
     * file:// Uri 转文件，文件不存在时返回 null
     */
    public static File uriToFile(Uri uri) {
        if (uri == null || uri.getPath() == null) {
            return null;
        }
        File file = new File(uri.getPath());
        return file.exists() ? file : null;
    }

    /** The names the Know-Time apply and profile screens call these by. */
    public static void pickImage(Activity activity, int requestCode) {
        pickFromAlbum(activity, requestCode);
    }

    public static void cropImage(Activity activity, Uri sourceUri, Uri outputUri, int aspectX, int aspectY,
                                 int outputX, int outputY, int requestCode) {
        crop(activity, sourceUri, outputUri, aspectX, aspectY, outputX, outputY, requestCode);
    }

    public static String getPathFromUri(Context context, Uri uri) {
        return getRealPath(context, uri);
    }

    public static String uriToPath(Context context, Uri uri) {
        return getRealPath(context, uri);
    }

    public static File uriTurnFile(Uri uri) {
        return uriToFile(uri);
    }
}
