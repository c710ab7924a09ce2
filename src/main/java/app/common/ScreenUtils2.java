/*
 * Returns the display height in pixels as given by the context's resource display metrics, so it
 * follows the current orientation.
 */
package app.common;

import android.content.Context;

/**
 * 屏幕转换工具类
 */
public class ScreenUtils2 {

    /**
     * 屏幕高
     */
    public static int getScreenHeight(Context context) {
        int heightPixels = context.getResources().getDisplayMetrics().heightPixels;
        return heightPixels;
    }
}
