package app.common;

import android.content.Context;

import app.dialog.DialogHelper;
import g.b.a.d.x;
import j.j_2;
import j.q.b.l_2;
import j.q.c.i_2;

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
    public static final void requestPermissions(String[] permissions, String hintMsg, l_2<? super Boolean, j_2> onGranted) {
        i_2.g(permissions, "permissions");
        i_2.g(hintMsg, "hintMsg");
        i_2.g(onGranted, "onGranted");

        // 已授权
        if (x.u(Arrays.copyOf(permissions, permissions.length))) {
            onGranted.invoke(true);
            return;
        }

        // 去申请
        DialogHelper.Companion.showConfirm(DialogHelper.Companion,(Context)null, hintMsg, false, (String)null, (String)null, () -> requestPermissionsAndNotify(permissions, onGranted), () -> onPermissionDenied(onGranted), 25, (Object)null);
    }

    /**
     * 请求权限并通知
     *
     * @param permissions 权限列表
     * @param onGranted 回调
     */
    public static final void requestPermissionsAndNotify(String[] permissions, l_2 onGranted) {
        i_2.g(permissions, "$permissions");
        i_2.g(onGranted, "$onGranted");
        PermissionCallback callback = new PermissionCallback(onGranted);
        // The callback receives the result of the system request; a denial is reported through
        // PermissionCallback.b, which also shows a tip.
        x.z(Arrays.copyOf(permissions, permissions.length)).n(callback).B();
    }

    /**
     * 权限被拒
     *
     * @param onGranted 回调
     */
    public static final void onPermissionDenied(l_2 onGranted) {
        i_2.g(onGranted, "$onGranted");
        // Cancelling the hint dialog reports false without ever calling the permission request.
        onGranted.invoke(false);
    }

    private PermissionRequester() {
    }
}
