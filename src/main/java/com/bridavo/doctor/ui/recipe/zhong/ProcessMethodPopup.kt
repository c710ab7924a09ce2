/*
 * Shows a bottom sheet that lists processing methods and lets the user pick one, clear the choice,
 * or confirm it. Tapping a row only moves the highlight inside ProcessMethodAdapter. The choice
 * reaches the caller only through callback, from the clear or confirm button, and each of those
 * also dismisses the sheet. A null or empty list swaps the recycler for a no-method notice and
 * hides the clear button and title row. The sheet's height is capped at three quarters of the
 * screen.
 */
package com.bridavo.doctor.ui.recipe.zhong

import android.content.Context
import android.view.View
import app.common.decoration.SpaceItemDecoration
import app.ext.ViewClickUtils
import com.example.sodoctor.R
import com.lxj.xpopup.core.BottomPopupView
import com.bridavo.doctor.bean.recipe.ProcessMethodBean
import com.bridavo.doctor.databinding.PopupProcessMethodBinding
import com.bridavo.doctor.ui.recipe.adapter.ProcessMethodAdapter
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ColorUtils

/**
 * callback receives null after a clear, or otherwise whatever the adapter reports as selected at
 * confirm time.
 */
class ProcessMethodPopup(
    context: Context,
    val list: List<ProcessMethodBean>?,
    private val selectedId: Int?,
    private val callback: (ProcessMethodBean?) -> Unit
) : BottomPopupView(context) {
    private val viewBinding by lazy { PopupProcessMethodBinding.bind(popupImplView) }
    private val adapterMethod by lazy { ProcessMethodAdapter() }

    override fun onCreate() {
        viewBinding.run {
            rvProcessMethod.run {
                addItemDecoration(SpaceItemDecoration(1, 1f, ColorUtils.getColor(R.color.color_f1f1f1)))
                adapter = adapterMethod
            }
            // A row tap updates only the adapter's highlighted id, so the user can change rows
            // freely before confirming.
            adapterMethod.setOnItemClickListener { _, _, position ->
                adapterMethod.getItem(position)?.let {
                    adapterMethod.setSelectedProcessId(it.processId)
                }
            }
            if (list.isNullOrEmpty()) {
                tvClear.visibility = View.GONE
                tvConfirm.text = ""
                tvNoMethod.visibility = View.VISIBLE
                llVariousTitle.visibility = View.GONE
            } else {
                rvProcessMethod.visibility = View.VISIBLE
                adapterMethod.setNewData(list)
            }
            // Restores the caller's previous choice after the data branch above has run; a null
            // selectedId leaves the adapter's own default.
            selectedId?.let { adapterMethod.setSelectedProcessId(it) }
            ViewClickUtils.onClick(tvClear, tvConfirm) {
                when (it) {
                    tvClear -> {
                        // The highlight is reset before null is reported, so the adapter and the
                        // caller agree that nothing is chosen.
                        adapterMethod.setSelectedProcessId(-1)
                        callback(null)
                        dismiss()
                    }
                    tvConfirm -> {
                        callback(adapterMethod.getSelectedProcess())
                        dismiss()
                    }
                }
            }
        }

    }

    override fun getMaxHeight(): Int {
        // For example, a 2000 px tall screen gives a maximum height of 1500 px.
        return (ScreenUtils.getScreenHeight() * .75f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_process_method
    }
}
