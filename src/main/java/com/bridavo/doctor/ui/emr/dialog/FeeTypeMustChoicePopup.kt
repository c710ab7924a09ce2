/*
 * Bottom sheet that forces a fee-type choice. It lists FeeTypeBean rows by feeTypeFullName and
 * wires no cancel or close view, so the only dismissal this code triggers comes after a row tap
 * hands its bean to onClick.
 */
package com.bridavo.doctor.ui.emr.dialog

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R
import com.lxj.xpopup.core.BottomPopupView
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.databinding.PopupViewFeeTypeMustChoiceBinding
import com.blankj.utilcode.util.ScreenUtils

class FeeTypeMustChoicePopup(
    context: Context,
    private val typeBeans: List<FeeTypeBean>,
    val onClick: ((FeeTypeBean) -> Unit)?,
) : BottomPopupView(context) {
    private val viewBinding by lazy { PopupViewFeeTypeMustChoiceBinding.bind(popupImplView) }
    private val itemAdapter by lazy { FeeTypeItemAdapter() }
    override fun onCreate() {
        super.onCreate()
        viewBinding.rvContent.adapter = itemAdapter
        // An out-of-range position gives a null item and leaves the sheet open. When onClick is
        // null, a tap still dismisses and the choice is lost.
        itemAdapter.setOnItemClickListener { _, _, position ->
            val item = itemAdapter.getItem(position)
            if (item != null) {
                onClick?.invoke(item)
                dismiss()
            }
        }
        itemAdapter.setNewData(typeBeans)
    }

    override fun getMaxHeight(): Int {
        // Maximum height is 60% of ScreenUtils.getAppScreenHeight(), e.g. 1600 gives 960.
        return (ScreenUtils.getAppScreenHeight() * .6f).toInt()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_view_fee_type_must_choice

    /**
     * The row binding matches FeeTypeChangePopup's adapter but is declared separately, so changing
     * one does not change the other.
     */
    inner class FeeTypeItemAdapter :
        BaseQuickAdapter<FeeTypeBean, BaseViewHolder>(R.layout.popup_view_bottom_recycler_center_item) {
        override fun convert(helper: BaseViewHolder, item: FeeTypeBean) {
            helper.setText(R.id.tv_item, item.feeTypeFullName)
        }
    }
}
