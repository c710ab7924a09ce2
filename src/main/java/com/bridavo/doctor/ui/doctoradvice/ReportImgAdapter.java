/*
 * Shows report images from string items. Each image is loaded from the URL that CosUrlCache holds
 * for the item, with an ImageLoadListener attached to re-resolve the URL when loading fails.
 */
package com.bridavo.doctor.ui.doctoradvice;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import app.common.CosUrlCache;
import app.common.ImageOptions;
import com.example.sodoctor.R;

import kotlin.text.StringsKt;

public final class ReportImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public ReportImgAdapter() {
        super(R.layout.adapter_report_img);
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, String item) {
        // A null or blank item returns early, leaving the recycled ImageView with whatever it
        // showed before.
        if (item == null || StringsKt.isBlank(item)) return;
        try {
            ImageView imageView = baseViewHolder.getView(R.id.iv_image);
            String value = CosUrlCache.getInstance().getValue(item);
            // Data-only disk caching and skipping the memory cache match the retry in
            // ImageLoadListener, so both loads behave alike.
            Glide.with(imageView).load(value)
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .skipMemoryCache(true)
                    .apply(ImageOptions.roundedOptions(6))
                    .listener(new ImageLoadListener(item, imageView, this, baseViewHolder, value))
                    .into(imageView);
        } catch (Throwable th) {
            // errors while starting the load are ignored
        }
    }
}
