/*
 * Static file helpers for an Android app. They cover recursive deletion, an app folder on external
 * storage or the internal data directory, whole-file reads of raw resources, assets and files, and
 * byte writes. Methods that need a context use the static one set by init; until init runs they do
 * nothing or return the TIP message in place of a path or content. Reads size their buffer from
 * available() and make one read call. Most failures are logged and turned into an empty string or
 * null.
 */
package com.renbetor.apps.xlibrary.misc;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.apache.http.util.EncodingUtils;

public class FileFunc {

    private static Context mContext = null;
    private static final String TIP = "You should invoke init function first!";

    public static void init(Context context) {
        mContext = context;
    }

    /**
     * Recurses into subdirectories but deletes only files; directories, including path itself when
     * it is one, are left in place.
     */
    public static void delete(String path) {
        if (path == null || path.length() == 0) {
            return;
        }
        File old = new File(path);
        if (old.exists()) {
            if (old.isDirectory()) {
                File[] files = old.listFiles();
                for (File file : files) {
                    if (file.isDirectory()) {
                        delete(file.getPath());
                    } else {
                        file.delete();
                    }
                }
            } else {
                old.delete();
            }
        }
    }

    public static boolean fileExists(String path) {
        File temp = new File(path);
        if (temp.exists()) {
            return true;
        }
        return false;
    }

    public static String getFolder(String folder) {
        if (mContext == null) {
            return TIP;
        }
        String rootPath = "";
        // With writable external storage the root is the external directory plus the package name;
        // otherwise it is the parent of the app's files directory.
        if (SDCardWrited()) {
            rootPath = Environment.getExternalStorageDirectory()
                    .getPath() + File.separator + mContext.getPackageName() + File.separator;
        } else {
            rootPath = mContext.getFilesDir().getParent() + File.separator;
        }
        // An empty folder name maps to files; for example getFolder("images") without external
        // storage gives the data directory plus images/, created if absent.
        rootPath += (folder.length() == 0 ? "files" : folder) + "/";

        File file = new File(rootPath);
        if (!file.exists()) {
            file.mkdirs();
        }
        return rootPath;
    }

    public static String readFromResourceRaw(int id) {
        if (mContext == null) {
            return TIP;
        }
        String json = "";
        try {
            InputStream is = mContext.getResources().openRawResource(id);
            // available() sets the buffer size and a single read fills it, so the whole resource
            // is expected to be readable at once.
            int length = is.available();

            byte[] buffer = new byte[length];
            is.read(buffer);
            json = EncodingUtils.getString(buffer, "utf8");

            is.close();
        } catch (Exception e) {
            Log.d(FileFunc.class.getSimpleName(), e.getMessage());
        }

        return json;
    }

    public static String readFromResourceAsset(String fileName) {
        if (mContext == null) {
            return TIP;
        }
        String json = "";

        try {
            InputStream is = mContext.getResources().getAssets()
                    .open(fileName);
            int length = is.available();

            byte[] buffer = new byte[length];
            is.read(buffer);
            json = EncodingUtils.getString(buffer, "UTF-8");
            is.close();

        } catch (Exception e) {
            Log.d(FileFunc.class.getSimpleName(), e.getMessage());
        }

        return json;
    }

    public static void writeFile(String fileName, String content, Context context) {
        // The context argument is not used; the static one from init decides whether anything is
        // written.
        if (mContext == null) {
            return;
        }
        try {
            String folder = FileFunc.getFolder("file");
            FileOutputStream fout = new FileOutputStream(folder + fileName);
            // getBytes uses the platform default charset, while readFile decodes as UTF-8.
            fout.write(content.getBytes());
            fout.close();
        } catch (Exception e) {
            Log.d(FileFunc.class.getSimpleName(), e.getMessage());
        }
    }

    public static String readFile(String fileName, Context context) {
        if (mContext == null) {
            return TIP;
        }
        String res = "";
        try {
            String folder = FileFunc.getFolder("file");

            FileInputStream fin = new FileInputStream(folder + fileName);
            int length = fin.available();
            if (length == 0) {
                return "";
            }

            byte[] buffer = new byte[length];
            fin.read(buffer);

            res = EncodingUtils.getString(buffer, "UTF-8");
            fin.close();
        } catch (Exception e) {
            Log.d(FileFunc.class.getSimpleName(), e.getMessage());
        }

        return res;
    }

    public static byte[] readRaw(String fullPath) {
        try {
            FileInputStream fin = new FileInputStream(fullPath);
            int length = fin.available();
            // Null means either an empty file or a failed read, so callers cannot tell the two
            // apart.
            if (length == 0) {
                return null;
            }

            byte[] buffer = new byte[length];
            fin.read(buffer);

            fin.close();
            return buffer;
        } catch (Exception e) {
            Log.d(FileFunc.class.getSimpleName(), e.getMessage());
        }

        return null;
    }

    public static boolean SDCardWrited() {
        return Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)
                && Environment.getExternalStorageDirectory().canWrite();
    }

    public static long getSDCardSpace() {
        // Measures free space on the partition holding the data directory, not external storage;
        // for example, 4096-byte blocks times 1000 free blocks gives 4096000 bytes, computed as
        // long so large volumes do not overflow.
        StatFs fs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSize = fs.getBlockSize();
        long blocks = fs.getAvailableBlocks();
        return blockSize * blocks;
    }

    public static FileInputStream getFileStream(String uri) {
        try {
            // Returns null when the file cannot be opened instead of throwing.
            return new FileInputStream(uri);
        } catch (Exception e) {
            return null;
        }
    }

    public static String saveRaws2File(byte[] raws, String fileName, Context context) {
        if (mContext == null) {
            return TIP;
        }
        // Returns an empty string for null input or a failed write, the TIP text without init, and
        // otherwise the full path inside the images folder.
        if (raws == null) {
            return "";
        }
        String full_name = getFolder("images") + fileName;
        File file = new File(full_name);
        // An existing file of the same name is removed first so that the new bytes replace it.
        if (file.exists()) {
            file.delete();
        }
        /* 保存文件 */
        try {
            file.createNewFile();
            FileOutputStream out = new FileOutputStream(file);
            out.write(raws);
            out.flush();
            out.close();
        } catch (Exception e) {
            return "";
        }
        return full_name;
    }

    /**
     * 从输入流中获取字节数组
     */
    public static byte[] readInputStream(InputStream inputStream) throws Exception {
        byte[] buffer = new byte[1024 * 4];
        int len = 0;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Copies in 4 KB chunks until read returns -1, then closes the caller's stream.
        while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {
            bos.write(buffer, 0, len);
        }
        inputStream.close();
        bos.close();
        // ByteArrayOutputStream.close has no effect, so toByteArray still returns the collected
        // bytes.
        return bos.toByteArray();
    }
}
