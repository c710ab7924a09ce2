/*
 * Loads drawables without an activity context.
 */
package app.common;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;

/**
 * Resources read through the application context.
 */
public final class ResourceIdUtils {

    private ResourceIdUtils() {
    }

    public static Drawable getDrawable(int resId) {
        // The drawable is resolved with the application context, so theme attributes come from the
        // app theme.
        return ContextCompat.getDrawable(Utils.getApp(), resId);
    }
}
