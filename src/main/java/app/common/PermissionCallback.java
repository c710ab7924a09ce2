/*
 * Adapts a Kotlin Boolean callback to PermissionUtils.SimpleCallback. A grant reports true; a
 * denial reports false and then shows a tip whose action opens the app's system settings page.
 */
package app.common;

import android.content.Context;

import app.dialog.DialogHelper;
import com.blankj.utilcode.util.PermissionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * 权限申请回调
 */
public final class PermissionCallback implements PermissionUtils.SimpleCallback {

    /**
     * 申请结果
     */
    public final Function1<Boolean, Unit> onGranted;

    /**
     * 同意权限
     */
    @Override
    public void onGranted() {
        onGranted.invoke(true);
    }

    /**
     * 拒绝权限
     */
    @Override
    public void onDenied() {
        onGranted.invoke(false);
        // The callback runs before the tip appears, so callers see false even if the user then
        // goes to settings.
        DialogHelper.Companion.showTip((Context)null, (String)null, "获取权限失败，请开启权限后重试！", true, (String)null, PermissionCallback::openAppSettings);
    }

    public static final void openAppSettings() {
        PermissionUtils.launchAppDetailsSettings();
    }

    public PermissionCallback(Function1<? super Boolean, Unit> onGranted) {
        this.onGranted = (Function1<Boolean, Unit>) onGranted;
    }
}
