// Stand-in for the Banner library 1.4.x (com.youth.banner), whose 1.x API the code calls; only 2.x is served.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** An image loader whose item views are plain ImageViews. */
public abstract class ImageLoader implements ImageLoaderInterface<ImageView> {
    @Override
    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
