/*
 * Clears Glide's image caches and reports the size of its disk cache folder. clearCache clears
 * Glide's disk cache (on a new thread when called from the main thread), then its memory cache
 * (only on the main thread), then deletes the image_manager_disk_cache folder under the external
 * cache directory. getCacheSize measures the same-named folder under the internal cache directory
 * and formats it.
 */
package app.common;

import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * name: 图片缓存清理
 */
public class ImageCacheManager {
    public static ImageCacheManager instance;

    /**
     * Divides by 1024 until the value drops below one unit and rounds half up to two places: 500
     * gives "500.0Byte", 1536 gives "1.50KB".
     */
    public static String formatSize(double size) {
        double kb = size / 1024.0D;
        if (kb < 1.0D) {
            return size + "Byte";
        }
        double mb = kb / 1024.0D;
        if (mb < 1.0D) {
            return (new BigDecimal(Double.toString(kb))).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double gb = mb / 1024.0D;
        if (gb < 1.0D) {
            return (new BigDecimal(Double.toString(mb))).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        double tb = gb / 1024.0D;
        if (tb < 1.0D) {
            return (new BigDecimal(Double.toString(gb))).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
        }
        return (new BigDecimal(tb)).setScale(2, RoundingMode.HALF_UP).toPlainString() + "TB";
    }

    public static ImageCacheManager getInstance() {
        // Created on first call and kept in the static field.
        if (instance == null) {
            instance = new ImageCacheManager();
        }
        return instance;
    }

    public void clearCache(Context context) {
        clearDiskCache(context);
        clearMemoryCache(context);
        deleteRecursively(context.getExternalCacheDir() + "/image_manager_disk_cache", true);
    }

    public void clearDiskCache(final Context context) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // Glide's disk clearing must run off the main thread, so a main-thread caller
                // starts a new thread and returns before clearing ends.
                new Thread(() -> Glide.get(context).clearDiskCache()).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void clearMemoryCache(Context context) {
        try {
            // Glide's memory clearing must run on the main thread; called from another thread this
            // does nothing.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(context).clearMemory();
                return;
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public final void deleteRecursively(String path, boolean deleteSelf) {
        if (TextUtils.isEmpty(path)) {
            return;
        }

        try {
            File file = new File(path);
            // Children go first so a directory is empty by the time it is deleted; a directory
            // still holding undeletable files is kept. With deleteSelf false the root is emptied
            // but left in place.
            if (file.isDirectory()) {
                for (File child : file.listFiles()) {
                    deleteRecursively(child.getAbsolutePath(), true);
                }
            }
            if (deleteSelf) {
                if (!file.isDirectory())
                    file.delete();
                else if (file.listFiles().length == 0) {
                    file.delete();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public String getCacheSize(Context context) {
        try {
            return formatSize(getFolderSize(new File(context.getCacheDir() + "/image_manager_disk_cache")));
        } catch (Exception exception) {
            exception.printStackTrace();
            return "";
        }
    }

    public final long getFolderSize(File dir) throws Exception {
        long total = 0L;
        try {
            // listFiles returns null for a missing or unreadable folder; the resulting exception
            // is caught and the sum so far is returned, so a missing folder reads as 0.
            for (File file : dir.listFiles()) {
                if (file.isDirectory()) {
                    total += getFolderSize(file);
                } else {
                    total += file.length();
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return total;
    }
}
