/*
 * Lets Java list screens show and hide the loading popup through the Kotlin fragment extensions in
 * ViewExtKt.
 */
package app.common;

import androidx.fragment.app.Fragment;

import app.ext.ViewExtKt;

/**
 * Loading popup of a fragment's screen, for the medicare and order lists.
 */
public final class MedicareUtils {

    private MedicareUtils() {
    }

    public static void showLoading(Fragment fragment) {
        ViewExtKt.showLoading(fragment);
    }

    public static void hideLoading(Fragment fragment) {
        ViewExtKt.hideLoading(fragment);
    }
}
