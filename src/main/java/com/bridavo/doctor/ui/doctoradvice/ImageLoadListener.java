/*
 * A Glide listener for one report image. On success it writes the URL that was actually loaded
 * back into the adapter list at the holder's position. On failure it asks
 * CosUrlCache.resolveCosUrl to resolve the original item again and caches the result. If the
 * holder still shows the same position, it reloads with the options ReportImgAdapter uses and
 * stores the new URL in the list. Both callbacks return false, so Glide still updates the target
 * itself.
 */
package com.bridavo.doctor.ui.doctoradvice;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.chad.library.adapter.base.BaseViewHolder;
import app.common.CosUrlCache;
import app.common.ImageOptions;

public final class ImageLoadListener implements RequestListener<Drawable> {
    public final ImageView imageView;
    public final ReportImgAdapter adapter;
    public final BaseViewHolder holder;
    public final String url;
    public final String resolvedUrl;

    public ImageLoadListener(String url, ImageView imageView, ReportImgAdapter adapter, BaseViewHolder holder, String resolvedUrl) {
        this.url = url;
        this.imageView = imageView;
        this.adapter = adapter;
        this.holder = holder;
        this.resolvedUrl = resolvedUrl;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // The position is captured before the asynchronous resolution, so the callback can tell
        // whether the view has since been recycled for another row.
        final int position = holder.getAbsoluteAdapterPosition();
        CosUrlCache.resolveCosUrl(this.url, r -> {
            final int current = holder.getAbsoluteAdapterPosition();
            // NO_POSITION means the holder is no longer bound, so no reload or list write happens
            // then.
            final boolean sameItem = current != RecyclerView.NO_POSITION && current == position;
            if (sameItem) {
                Glide.with(imageView).load(r)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .skipMemoryCache(true)
                        .apply(ImageOptions.roundedOptions(6))
                        .into(imageView);
            }
            // The cache is updated even when the row has moved, so a later bind of this item finds
            // the resolved URL.
            CosUrlCache.getInstance().putValue(this.url, r);
            if (sameItem) {
                adapter.getData().set(current, r);
            }
        });
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        adapter.getData().set(holder.getAbsoluteAdapterPosition(), resolvedUrl);
        return false;
    }
}
