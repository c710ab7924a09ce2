package app.common;

import com.example.sodoctor.R;

import app.dialog.CommonDialog;
import g.b.a.d.h0;
import g.b.a.d.x;
import j.j_2;
import j.q.b.l_2;
import j.q.c.f_2;
import j.q.c.i_2;

/**
 * 权限申请工具类
 */
public final class PermissionHelper {

    /**
     * 静态伴生对象
     */
    public static final PermissionHelper.Companion companion = new PermissionHelper.Companion((f_2)null);

    /**
     * 静态伴生类
     */
    public static final class Companion {

        /**
         * 请求写权限
         *
         * @param onResult 回调
         */
        public final void requestWritePermission(l_2<? super Boolean, j_2> onResult) {
            // The message is resolved from resources at call time, so it follows the current
            // locale.
            String message = h0.c(R.string.permission_write_tips);
            i_2.f(message, "getString(R.string.permission_write_tips)");
            this.showPermissionDialog(message, onResult);
        }

        /**
         * 请求音频权限
         *
         * @param onResult 回调
         */
        public final void requestAudioPermission(l_2<? super Boolean, j_2> onResult) {
            String message = h0.c(R.string.permission_audio);
            i_2.f(message, "getString(R.string.permission_audio)");
            this.showPermissionDialog(message, onResult);
        }

        /**
         * 请求相机权限
         *
         * @param onResult 回调
         */
        public final void requestCameraPermission(l_2<? super Boolean, j_2> onResult) {
            String message = h0.c(R.string.permission_camera);
            i_2.f(message, "getString(R.string.permission_camera)");
            this.showPermissionDialog(message, onResult);
        }

        /**
         * 请求通话权限
         *
         * @param onResult 回调
         */
        public final void requestCallPermission(l_2<? super Boolean, j_2> onResult) {
            String message = h0.c(R.string.permission_call_tips);
            i_2.f(message, "getString(R.string.permission_call_tips)");
            this.showPermissionDialog(message, onResult);
        }

        /**
         * 请求提示
         *
         * @param message 提示内容
         * @param onResult 回调
         */
        public final void showPermissionDialog(String message, l_2<? super Boolean, j_2> onResult) {
            // The confirm action is passed before the cancel action; swapping them would reverse
            // which button reports true and which reports false.
            CommonDialog.Companion.show("权限申请", message, "取消", "去设置", () -> onSettingsGranted(onResult), () -> onSettingsCancelled(onResult), Boolean.FALSE);
        }

        /**
         * 去设置：打开应用设置页
         *
         * @param onResult 回调
         */
        public static final void onSettingsGranted(l_2 onResult) {
            // Opens the app settings page and then reports true, so the callback means the user
            // went to settings, not that the permission was granted.
            x.x();
            // Callers may pass null when they don't need the result, as MediaPicker does.
            if (onResult != null) {
                onResult.invoke(true);
            }
        }

        /**
         * 取消设置
         *
         * @param onResult 回调
         */
        public static final void onSettingsCancelled(l_2 onResult) {
            // Reports false only when the dialog is cancelled; a null callback is ignored.
            if (onResult != null) {
                onResult.invoke(false);
            }
        }

        private Companion() {
        }

        /**
         * Only the static companion field uses this constructor; the argument is ignored.
         */
        public Companion(f_2 $constructor_marker) {
            this();
        }
    }
}
