// Stand-in for PictureSelector 2.x (com.luck.picture.lib), whose 2.x API is not served by any Maven
// repository here. Only the members the app calls.
// There is no gallery app or camera here: a selection (forResult) takes the files of the device's
// Pictures folder, newest first, up to maxSelectNum; a preview hands the chosen image to the system
// viewer (ACTION_VIEW). The other selection options are builder calls that change nothing. The real library splits this builder into
// PictureSelector and PictureSelectionModel; callers never name the latter, so it is one class here.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class PictureSelector {
    private final Activity activity;
    private int maxSelectNum = Integer.MAX_VALUE;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelector openGallery(int chooseMode) { return this; }
    public PictureSelector setPictureStyle(PictureParameterStyle style) { return this; }
    public PictureSelector imageEngine(ImageEngine engine) { return this; }
    public PictureSelector maxSelectNum(int maxSelectNum) { this.maxSelectNum = maxSelectNum; return this; }
    public PictureSelector selectionMode(int selectionMode) { return this; }
    public PictureSelector isWeChatStyle(boolean isWeChatStyle) { return this; }
    public PictureSelector imageSpanCount(int imageSpanCount) { return this; }
    public PictureSelector isPreviewImage(boolean isPreviewImage) { return this; }
    public PictureSelector isPreviewVideo(boolean isPreviewVideo) { return this; }
    public PictureSelector isCamera(boolean isCamera) { return this; }
    public PictureSelector isZoomAnim(boolean isZoomAnim) { return this; }
    public PictureSelector isAutomaticTitleRecyclerTop(boolean isAutomaticTitleRecyclerTop) { return this; }
    public PictureSelector isCompress(boolean isCompress) { return this; }
    public PictureSelector isWebp(boolean isWebp) { return this; }
    public PictureSelector isBmp(boolean isBmp) { return this; }
    public PictureSelector isGif(boolean isGif) { return this; }
    public PictureSelector filterMaxFileSize(long fileKbSize) { return this; }
    public PictureSelector cutOutQuality(int cutOutQuality) { return this; }
    public PictureSelector withAspectRatio(int x, int y) { return this; }
    public PictureSelector rotateEnabled(boolean rotateEnabled) { return this; }

    /**
     * Returns at once with no screen and always through onResult, even with an empty list;
     * onCancel is never called, unlike the library, which calls it when the user backs out of its
     * picker.
     */
    public void forResult(OnResultCallbackListener<LocalMedia> listener) {
        if (listener == null) return;
        List<LocalMedia> chosen = new ArrayList<>();
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).listFiles(File::isFile);
        if (files != null) {
            Arrays.sort(files, Comparator.comparingLong(File::lastModified).reversed());
            for (int i = 0; i < files.length && i < maxSelectNum; i++) {
                LocalMedia media = new LocalMedia();
                media.setPath(files[i].getPath());
                chosen.add(media);
            }
        }
        listener.onResult(chosen);
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        if (activity == null || position < 0 || position >= medias.size()) return;
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW)
                    .setDataAndType(Uri.parse(medias.get(position).getPath()), "image/*"));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
