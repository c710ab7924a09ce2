// Stand-in for Tencent TUIKit (com.tencent.qcloud.tim.uikit), which is not served by any Maven
// repository here. Only the members the app calls.
package com.tencent.qcloud.tim.uikit.utils;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class DebouncingUtils {
    private static final long DURATION_MS = 1000;
    private static final Map<View, Long> LAST_VALID = new WeakHashMap<>();

    /** False when the same view was last accepted less than a second ago. */
    public static synchronized boolean isValid(View view) {
        long now = SystemClock.elapsedRealtime();
        Long last = LAST_VALID.get(view);
        if (last != null && now - last < DURATION_MS) return false;
        LAST_VALID.put(view, now);
        return true;
    }
}
