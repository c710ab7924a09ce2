// Stand-in for the Banner library 1.4.x (com.youth.banner), whose 1.x API the code calls; only 2.x is served.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.List;

/**
 * Shows one image of its list at a time, loaded by the image loader; a tap reports the shown
 * position to the banner listener, showNext() moves on (the library turns its pages by itself).
 */
public class Banner extends FrameLayout {
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int current;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (listener != null && getChildCount() > 0) listener.OnBannerClick(current);
        });
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    /** Shows the new list from its first image. */
    @SuppressWarnings("unchecked")
    public void update(List<?> images) {
        removeAllViews();
        for (Object path : images) {
            View view = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), path, view);
            addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // The library's update also restarts its autoplay, but here the first image stays shown
        // until showNext is called.
        show(0);
    }

    public void showNext() {
        if (getChildCount() > 0) show((current + 1) % getChildCount());
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
    }
}
