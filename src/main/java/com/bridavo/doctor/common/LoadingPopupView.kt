/*
 * Keeps the title in a field as well as in the view, because the binding exists only after
 * onCreate has inflated the popup's layout.
 */
package com.bridavo.doctor.common

import android.content.Context
import com.bridavo.doctor.databinding.LayoutXpopupCenterImplLoadingBinding
import com.example.sodoctor.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The loading popup that BaseActivity shows: a spinner over a title. A title set before the popup
 * is first shown is applied when its views are created.
 */
class LoadingPopupView(context: Context) : CenterPopupView(context) {

    private var binding: LayoutXpopupCenterImplLoadingBinding? = null
    private var title: String? = null

    override fun getImplLayoutId(): Int = R.layout.layout_xpopup_center_impl_loading

    override fun onCreate() {
        super.onCreate()
        // popupImplView is the layout named by getImplLayoutId, so bind finds tvTitle there, and
        // the stored title is then copied in.
        binding = LayoutXpopupCenterImplLoadingBinding.bind(popupImplView)
        binding?.tvTitle?.text = title
    }

    fun setTitle(title: String) {
        this.title = title
        binding?.tvTitle?.text = title
    }
}
