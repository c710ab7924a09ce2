// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), which is not served by any Maven
// repository here. Only the members the app calls.
package com.tencent.qcloud.tim.uikit.utils;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import com.tencent.qcloud.tim.uikit.TUIKit;

import java.io.File;

public class FileUtil {
    /** Creates the kit's storage directories. */
    public static void initPath() {
        // Only the download directory is made here, while TUIKit's initPath also makes its media,
        // record, image and video directories.
        new File(TUIKitConstants.FILE_DOWNLOAD_DIR).mkdirs();
    }

    /** Hands the file to whatever app views its type (chooser), as TUIKit does. */
    public static void openFile(String path, String fileName) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.encode(fileName)).toLowerCase();
        String mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(Uri.fromFile(new File(path)), mime != null ? mime : "*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            TUIKit.getAppContext().startActivity(Intent.createChooser(intent, fileName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (RuntimeException e) {
            TUIKitLog.e("FileUtil", "openFile failed: " + e);
        }
    }
}
