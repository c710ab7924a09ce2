/*
 * Feeds the banner's images to Glide. A BannerBean path is loaded by its imgUrl, any other path is
 * handed to Glide as it is, and the result goes straight into the banner's ImageView.
 */
package com.bridavo.doctor.utils

import android.content.Context
import android.widget.ImageView
import com.bridavo.doctor.bean.main.BannerBean
import com.bumptech.glide.Glide
import com.youth.banner.loader.ImageLoader

/** Loads a banner's image (a BannerBean's imgUrl, or a plain URL) with Glide. */
class GlideImageLoader : ImageLoader() {
    override fun displayImage(context: Context, path: Any?, imageView: ImageView) {
        Glide.with(context).load((path as? BannerBean)?.imgUrl ?: path).into(imageView)
    }
}
