/*
 * Downloads a file over HTTP into the app's external Downloads directory and reports through a
 * ResultListener: onStatus with percent progress while bytes arrive, onMessage with the saved path
 * on success, and onFailure with a message otherwise. The request is enqueued, so every listener
 * call happens on an OkHttp background thread, not on the caller's thread.
 */
package com.lanlaria.http;

import android.content.Context;
import android.os.Environment;

import com.lanlaria.callback.ResultListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PdfDownloader {

    private String downloadDir;
    private OkHttpClient client;

    public PdfDownloader(Context context) {
        //下载到应用的外部文件目录
        downloadDir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).
                getAbsolutePath();

    }


    public void download(String url, String filename, ResultListener listener) {
        // A fresh OkHttpClient is built per call and kept in the field, replacing any earlier one.
        client = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e1) {
                listener.onFailure(e1.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                byte[] buf = new byte[2048];
                File dirFile = new File(downloadDir);
                if (!dirFile.exists()) {
                    //判断下载路径的文件夹是否存在
                    dirFile.mkdirs();
                }
                File file = new File(dirFile, filename);
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // On an unsuccessful status the response is closed and "HTTP " plus the code
                    // is reported; no file has been created yet.
                    if (!response.isSuccessful()) {
                        response.close();
                        listener.onFailure("HTTP " + response.code());
                        return;
                    }
                    is = response.body().byteStream();
                    long total = response.body().contentLength();
                    fos = new FileOutputStream(file);
                    long download = 0;
                    int len;
                    // Progress is the running byte count over contentLength, times 100: 1024 of
                    // 4096 bytes gives 25. contentLength is -1 when the server sends no length,
                    // making the reported values negative.
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        download += len;
                        //将下载进度传递给ResultListener接口
                        listener.onStatus((int) (download * 1.0f / total * 100));
                    }
                    fos.flush();
                    //通知ResultListener下载完成，并将文件路径传递给它
                    listener.onMessage(file.getPath());

                } catch (Exception e2) {
                    // Removes the partial file so a failed download leaves nothing behind under
                    // that name, then reports the exception message.
                    file.delete();
                    //下载失败，调用ResultListener的onFailure方法
                    listener.onFailure(e2.getMessage());
                } finally {
                    // Both streams are closed on every path; close failures are ignored because
                    // the result has already been reported.
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e3) {
                            //ignore
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e4) {
                            //ignore
                        }
                    }
                }
            }
        });
    }
}
