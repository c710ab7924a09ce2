// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), which is not served by any Maven
// repository here. Only the members the app calls.
// Real download with java.net on a background thread; the listener is called on the main thread.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class DownloadUtil {
    public interface OnDownLoadListener {
        void onSuccess(String path);

        void onError(String msg);
    }

    public static void downloadNet(String url, String filePath, OnDownLoadListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            File file = new File(filePath);
            try {
                File parent = file.getParentFile();
                if (parent != null) parent.mkdirs();
                try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
                    in.transferTo(out);
                }
                main.post(() -> listener.onSuccess(filePath));
            } catch (Exception e) {
                file.delete();
                main.post(() -> listener.onError(String.valueOf(e.getMessage())));
            }
        }, "DownloadUtil").start();
    }
}
