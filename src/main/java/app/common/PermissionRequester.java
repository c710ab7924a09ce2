/*
 * Requests a set of runtime permissions after an explanation step and reports the outcome through
 * a Kotlin Boolean callback. requestPermissions returns at once when everything is already
 * granted. Otherwise a confirm dialog with the hint either reports false straight away through
 * onPermissionDenied or starts the system request through requestPermissionsAndNotify. In the
 * second case a PermissionCallback reports the system's answer.
 */
package app.common;

import android.content.Context;

import app.dialog.DialogHelper;
import com.blankj.utilcode.util.PermissionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;

/**
 * 权限请求工具类
 */
public final class PermissionRequester {

    /**
     * 静态实例
     */
    public static final PermissionRequester INSTANCE = new PermissionRequester();

    /**
     * 请求权限
     *
     * @param permissions 权限列表
     * @param hintMsg 提示
     * @param onGranted 回调
     */
    public static final void requestPermissions(String[] permissions, String hintMsg, Function1<? super Boolean, Unit> onGranted) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(hintMsg, "hintMsg");
        Intrinsics.checkNotNullParameter(onGranted, "onGranted");

        // 已授权
        if (PermissionUtils.isGranted(Arrays.copyOf(permissions, permissions.length))) {
            // Reached only when every listed permission is held; one missing permission brings up
            // the dialog for the whole set.
            onGranted.invoke(true);
            return;
        }

        // 去申请
        DialogHelper.Companion.showConfirm((Context)null, (String)null, hintMsg, false, (String)null, (String)null, () -> onPermissionDenied(onGranted), () -> requestPermissionsAndNotify(permissions, onGranted));
    }

    /**
     * 请求权限并通知
     *
     * @param permissions 权限列表
     * @param onGranted 回调
     */
    public static final void requestPermissionsAndNotify(String[] permissions, Function1 onGranted) {
        Intrinsics.checkNotNullParameter(permissions, "$permissions");
        Intrinsics.checkNotNullParameter(onGranted, "$onGranted");
        PermissionCallback callback = new PermissionCallback(onGranted);
        // On denial, PermissionCallback reports false and then also shows a tip leading to app
        // settings.
        PermissionUtils.permission(Arrays.copyOf(permissions, permissions.length)).callback(callback).request();
    }

    /**
     * 权限被拒
     *
     * @param onGranted 回调
     */
    public static final void onPermissionDenied(Function1 onGranted) {
        Intrinsics.checkNotNullParameter(onGranted, "$onGranted");
        onGranted.invoke(false);
    }

    private PermissionRequester() {
    }
}
