/*
 * Base activity that locks screens to portrait unless told otherwise and offers one lazily built
 * blocking loading popup; show and hide swallow any failure.
 */
package com.bridavo.doctor.common

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup

open class BaseActivity: FragmentActivity() {

     /**
      * Read only in onCreate, so a subclass must clear it before super.onCreate runs.
      */
     var forcePortrait = true

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if(forcePortrait){ requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT}
    }

    private val loadingPopup by lazy { LoadingPopupView(this) }

    /**
     * Built on first use; outside taps cannot dismiss it, so only hideLoading closes it.
     */
    private val popupView by lazy {
        XPopup.Builder(this)
            .isViewMode(true)
            .isLightStatusBar(true)
            .dismissOnTouchOutside(false)
            .hasShadowBg(false)
            .asCustom(loadingPopup)
    }

    /**
     * A null title keeps whatever title the popup showed last.
     */
    fun showLoading(title: String? = "请稍后...") {
        runCatching {
            title?.apply {
                loadingPopup.setTitle(this)
            }
            popupView.show()
        }
    }

    fun hideLoading(animate: Boolean = true) {
        runCatching {
            popupView.dismiss()
        }
    }

    fun dismissLoading() = hideLoading()
}
