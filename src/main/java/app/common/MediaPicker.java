/*
 * Wraps the PictureSelector library to pick images or mixed media, preview image paths, and reduce
 * a selected LocalMedia to one file path. Both gallery methods first ask PermissionUtils for
 * storage write permission. On grant they open the selector on the current top activity. On
 * refusal they show PermissionHelper's settings dialog with no result callback. openImageGallery
 * converts results to path strings through getMediaPath, while openGalleryWithVideo hands the raw
 * LocalMedia list to the caller.
 */
package app.common;

import android.text.TextUtils;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片,视频选择器
 */
public class MediaPicker {

    /**
     * 获取文件路径
     */
    public static String getMediaPath(LocalMedia media) {
        if (media == null) {
            return "";
        }
        // Candidates are tried in a fixed order (real path, crop output, Android Q sandbox copy,
        // compressed file, plain path, original path), and the first non-empty one wins; with no
        // real path, a cropped and compressed image returns the crop output.
        String path = media.getRealPath();
        //裁剪
        if (TextUtils.isEmpty(path)) {
            path = media.getCutPath();
        }
        //AndroidQ 沙盒路径
        if (TextUtils.isEmpty(path)) {
            path = media.getAndroidQToPath();
        }
        //压缩
        if (TextUtils.isEmpty(path)) {
            path = media.getCompressPath();
        }
        //其他情况
        if (TextUtils.isEmpty(path)) {
            path = media.getPath();
        }
        //原文件path
        if (TextUtils.isEmpty(path)) {
            path = media.getOriginalPath();
        }
        // Any candidate may be null, so this keeps the result non-null, empty when nothing was
        // found.
        if (path == null) {
            return "";
        }
        return path;
    }

    /**
     * 预览本地图片
     *
     * @param position 下标
     * @param imageUrl 图片地址
     */
    public static void previewImages(int position, List<String> imageUrl) {
        if (imageUrl == null || imageUrl.isEmpty()) {
            return;
        }
        List<LocalMedia> medias = new ArrayList<>();
        for (int i = 0; i < imageUrl.size(); i++) {
            LocalMedia media = new LocalMedia();
            // Only the path is set on each wrapper, so the preview works from the path strings
            // alone, and position indexes into imageUrl.
            media.setPath(imageUrl.get(i));
            medias.add(media);
        }
        PictureSelector.create(ActivityUtils.getTopActivity())
                .setPictureStyle(new PictureParameterStyle())
                .imageEngine(ImageEngineFactory.create())
                .openExternalPreview(position, medias);
    }

    /**
     * 打开本地图片选择器
     *
     * @param maxSelectNum 选择的数量
     * @param isCanPreview 是否可以拍照
     * @param callback     返回
     */
    public static void openImageGallery(int maxSelectNum, boolean isCanPreview, MediaPickCallback callback) {
        // When permission is refused, the denial branch never calls back, so callback receives
        // neither a result nor a cancel.
        PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE").callback((isAllGranted, granted, deniedForever, denied) -> {
            if (isAllGranted) {
                // isCanPreview only toggles the camera entry in the grid; preview of picked images
                // is always on through isPreviewImage(true).
                PictureSelector.create(ActivityUtils.getTopActivity())
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(ImageEngineFactory.create())
                        .maxSelectNum(maxSelectNum)
                        .isWeChatStyle(true)
                        .imageSpanCount(3)
                        .isPreviewImage(true)
                        .isCamera(isCanPreview)
                        .isZoomAnim(true)
                        .isAutomaticTitleRecyclerTop(true)
                        .isCompress(true)
                        .isWebp(false)
                        .isBmp(false)
                        .isGif(false)
                        .filterMaxFileSize(5 * 1024 * 1024)
                        .cutOutQuality(90)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onCancel() {
                                if (callback != null) {
                                    callback.onCancel();
                                }
                            }

                            @Override
                            public void onResult(List<LocalMedia> result) {
                                if (callback != null) {
                                    List<String> list = new ArrayList();
                                    // Paths keep the selector's order, and each entry is a
                                    // non-null string, empty when getMediaPath found nothing.
                                    for (int i = 0; i < result.size(); ++i) {
                                        list.add(MediaPicker.getMediaPath(result.get(i)));
                                    }

                                    callback.onResult(list);
                                }

                            }
                        });
            } else {
                PermissionHelper.companion.requestWritePermission(null);
            }

        }).request();
    }

    public static void openGalleryWithVideo(OnResultCallbackListener<LocalMedia> resultCallback) {
        PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE").callback((isAllGranted, granted, deniedForever, denied) -> {
            if (isAllGranted) {
                // ofAll lets images and videos be picked together, with no file-size filter; the
                // listener gets LocalMedia objects directly, so callers reduce them to paths with
                // getMediaPath.
                PictureSelector.create(ActivityUtils.getTopActivity())
                        .openGallery(PictureMimeType.ofAll())
                        .imageEngine(ImageEngineFactory.create())
                        .selectionMode(1)
                        .isWeChatStyle(true)
                        .imageSpanCount(3)
                        .isPreviewImage(true)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .isAutomaticTitleRecyclerTop(true)
                        .isCompress(true)
                        .isPreviewVideo(true)
                        .isWebp(false)
                        .isBmp(false)
                        .isGif(false)
                        .cutOutQuality(90)
                        .withAspectRatio(1, 1)
                        .rotateEnabled(false)
                        .forResult(resultCallback);
            } else {
                PermissionHelper.companion.requestWritePermission(null);
            }

        }).request();
    }

    /**
     * Both hooks do nothing by default, so callers override only the outcome they need.
     */
    public static class MediaPickCallback extends BaseMediaCallback {

        public void onResult(List<String> result) {
        }

        public void onCancel() {
        }
    }

    /**
     * The private constructor means only classes nested in MediaPicker can extend this type.
     */
    public abstract static class BaseMediaCallback {

        private BaseMediaCallback() {
        }
    }
}
