package app.common;

import android.content.Context;

import app.dialog.DialogHelper;
import g.b.a.d.x;
import j.j_2;
import j.q.b.l_2;

/**
 * 权限申请回调
 */
public final class PermissionCallback implements x.f_2 {

    /**
     * 申请结果
     */
    public final l_2<Boolean, j_2> onGranted;

    /**
     * 同意权限
     */
    @Override
    public void a() {
        onGranted.invoke(true);
    }

    /**
     * 拒绝权限
     */
    @Override
    public void b() {
        // The caller hears false before the tip is shown, so it should not wait for the dialog to
        // close.
        onGranted.invoke(false);
        // Confirming the tip opens the app settings page, because a denied permission must then be
        // enabled there by hand.
        DialogHelper.Companion.showTip(DialogHelper.Companion,(Context)null, "获取权限失败，请开启权限后重试！", (String)null, (String)null, PermissionCallback::openAppSettings, 13, (Object)null);
    }

    public static final void openAppSettings() {
        x.x();
    }

    public PermissionCallback(l_2<? super Boolean, j_2> onGranted) {
        this.onGranted = (l_2<Boolean, j_2>) onGranted;
    }
}
