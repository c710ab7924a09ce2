// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), which is not served by any Maven
// repository here. Only the members the app calls.
// Directories sit under the app's files dir (TUIKit.init must have run), else under java.io.tmpdir.
package com.tencent.qcloud.tim.uikit.utils;

import com.tencent.qcloud.tim.uikit.TUIKit;

public class TUIKitConstants {
    public static String APP_DIR = TUIKit.getAppContext() != null
            ? TUIKit.getAppContext().getFilesDir().getAbsolutePath() : System.getProperty("java.io.tmpdir") + "/tuikit";
    public static String FILE_DOWNLOAD_DIR = APP_DIR + "/file/download/";
}
