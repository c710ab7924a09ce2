/*
 * Builds Glide RequestOptions presets. Each shows one drawable as both placeholder and error
 * image, caches original and transformed data on disk, keeps memory caching on, and differs only
 * in crop, rounding and fade-in.
 */
package app.common;

import com.example.sodoctor.R;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;

public class ImageOptions {

    public static RequestOptions resourceOptions(int drawable) {
        // No transform; dontAnimate drops the fade-in when the image arrives.
        return RequestOptions.placeholderOf(drawable).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                    .error(drawable)
                .dontAnimate();
    }

    public static RequestOptions roundedOptions(float radius) {
        // Same as roundedOptionsWithPlaceholder with the default drawable.
        return roundedOptionsWithPlaceholder(radius, R.drawable.ic_default);
    }

    /**
     * The corner radius is converted by SizeUtils.dp2px before being applied to all four corners after the
     * CenterCrop transform.
     */
    public static RequestOptions roundedOptionsWithPlaceholder(float radius, int placeholder) {
        // Example: 8 dp on a screen of density 3 gives 24 px per corner.
        float round = com.blankj.utilcode.util.SizeUtils.dp2px(radius);
        return ((RequestOptions) RequestOptions.placeholderOf(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                    .error(placeholder))
                .transform(new CenterCrop(), new com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners(round, round, round, round));
    }

    public static RequestOptions defaultOptions() {
        // Matches centerCropOptions with the default drawable.
        return RequestOptions.placeholderOf(R.drawable.ic_default).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                    .error(R.drawable.ic_default)
                .centerCrop();
    }

    public static RequestOptions doctorOptions() {
        // Like defaultOptions, but with the doctor placeholder and no fade-in.
        return (RequestOptions) RequestOptions.placeholderOf(R.drawable.ic_default_doctor).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                    .error(R.drawable.ic_default_doctor)
                .centerCrop().dontAnimate();
    }

    public static RequestOptions centerCropOptions(int placeholder) {
        return RequestOptions.placeholderOf(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                    .error(placeholder)
                .centerCrop();
    }

    public static RequestOptions circleCropOptions(int placeholder) {
        // circleCrop scales and crops the image into a circle.
        return RequestOptions.placeholderOf(placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)
                .skipMemoryCache(false)
                    .error(placeholder)
                .circleCrop();
    }
}
