/*
 * Downloads a file over HTTP in the background and writes it to fileName in a chosen folder, or in
 * the app's external downloads folder when none is given. The request runs on the shared OkHttp
 * client and returns at once. The response body is copied to the file on OkHttp's callback thread.
 * Only a complete copy goes on to the UI thread, where the completion toast and the optional
 * install run. HTTP errors and I/O errors share one failure path.
 */
package com.tg.dsp.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Environment;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tg.dsp.httputil.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtils {
    private final Context context;

    public DownloadUtils(Context context) {
        // Keeping the application context means this object never holds on to an Activity; the
        // Activity passed to downloadAPK is used only to reach the UI thread.
        this.context = context.getApplicationContext();
    }

    /**
     * Downloads url to fileName in saveDir (null: the app's download folder). showToast reports
     * the start and the outcome; install opens the installer once the file is complete.
     */
    public void downloadAPK(Activity activity, String url, String fileName, boolean showToast, File saveDir, boolean install) {
        File dir = saveDir != null ? saveDir : context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // FileOutputStream is opened without append, so an existing file with this name is
        // overwritten.
        File file = new File(dir, fileName);
        if (showToast) {
            ToastUtils.showShort("开始下载");
        }
        Request request = new Request.Builder().url(url).build();
        OkHttpUtils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                if (showToast) {
                    ToastUtils.showShort("下载失败");
                }
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A non-2xx status is closed and sent down the same failure path as a network
                // error, with the status code in the message, for example "HTTP 404".
                if (!response.isSuccessful()) {
                    response.close();
                    onFailure(call, new IOException("HTTP " + response.code()));
                    return;
                }
                // Both streams close on every exit, and closing the body stream releases the
                // response. read() returns -1 at the end, and each chunk of up to 8192 bytes is
                // written with its real length n.
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    onFailure(call, e);
                    return;
                }
                // Install is reached only after the streams are closed, so the installer sees the
                // whole file.
                activity.runOnUiThread(() -> {
                    if (showToast) {
                        ToastUtils.showShort("下载完成");
                    }
                    if (install) {
                        AppUtils.installApp(file);
                    }
                });
            }
        });
    }
}
