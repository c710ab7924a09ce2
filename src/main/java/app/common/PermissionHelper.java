/*
 * Shows a permission explanation dialog for storage write, audio, camera or phone permissions,
 * with each request method only choosing the message string. No runtime permission request is made
 * here: the dialog either opens the app's system settings page or cancels, and the optional Kotlin
 * callback learns which. Callers reach it through the static companion instance.
 */
package app.common;

import com.example.sodoctor.R;

import app.dialog.CommonDialog;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.PermissionUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * 权限申请工具类
 */
public final class PermissionHelper {

    /**
     * 静态伴生对象
     */
    public static final PermissionHelper.Companion companion = new PermissionHelper.Companion((DefaultConstructorMarker)null);

    /**
     * 静态伴生类
     */
    public static final class Companion {

        /**
         * 请求写权限
         *
         * @param onResult 回调
         */
        public final void requestWritePermission(Function1<? super Boolean, Unit> onResult) {
            // Each request method reads its message from string resources and fails fast through
            // checkNotNullExpressionValue if the lookup returns null.
            String message = StringUtils.getString(R.string.permission_write_tips);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permission_write_tips)");
            this.showPermissionDialog(message, onResult);
        }

        /**
         * 请求音频权限
         *
         * @param onResult 回调
         */
        public final void requestAudioPermission(Function1<? super Boolean, Unit> onResult) {
            String message = StringUtils.getString(R.string.permission_audio);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permission_audio)");
            this.showPermissionDialog(message, onResult);
        }

        /**
         * 请求相机权限
         *
         * @param onResult 回调
         */
        public final void requestCameraPermission(Function1<? super Boolean, Unit> onResult) {
            String message = StringUtils.getString(R.string.permission_camera);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permission_camera)");
            this.showPermissionDialog(message, onResult);
        }

        /**
         * 请求通话权限
         *
         * @param onResult 回调
         */
        public final void requestCallPermission(Function1<? super Boolean, Unit> onResult) {
            String message = StringUtils.getString(R.string.permission_call_tips);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.permission_call_tips)");
            this.showPermissionDialog(message, onResult);
        }

        /**
         * 请求提示
         *
         * @param message 提示内容
         * @param onResult 回调
         */
        public final void showPermissionDialog(String message, Function1<? super Boolean, Unit> onResult) {
            // onSettingsGranted launches settings and reports true, and onSettingsCancelled only
            // reports false; the dialog decides which button triggers each.
            CommonDialog.Companion.show("权限申请", message, "取消", "去设置", () -> onSettingsGranted(onResult), () -> onSettingsCancelled(onResult), Boolean.FALSE);
        }

        /**
         * 去设置：打开应用设置页
         *
         * @param onResult 回调
         */
        public static final void onSettingsGranted(Function1 onResult) {
            // true is reported as soon as the settings page is launched, before the user has
            // changed anything, so callers must check the permission again when they return.
            PermissionUtils.launchAppDetailsSettings();
            if (onResult != null) {
                onResult.invoke(true);
            }
        }

        /**
         * 取消设置
         *
         * @param onResult 回调
         */
        public static final void onSettingsCancelled(Function1 onResult) {
            // A null callback, as MediaPicker passes, makes cancelling a silent no-op.
            if (onResult != null) {
                onResult.invoke(false);
            }
        }

        private Companion() {
        }

        /**
         * Ignores its marker argument and delegates to the private constructor, which lets the
         * static field build the companion.
         */
        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
