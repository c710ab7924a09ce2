/*
 * Writes info logs only after the static enabled flag is set true.
 */
package app.common;

import android.util.Log;

public class LogUtils {
    public static boolean enabled;

    public static void info(String tag, String msg) {
        if (!enabled)
            return;
        Log.i(tag, msg);
    }
}
