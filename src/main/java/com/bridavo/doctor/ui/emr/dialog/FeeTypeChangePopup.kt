/*
 * Bottom sheet for changing the fee type. It lists FeeTypeBean rows by feeTypeFullName, hands the
 * tapped bean to onClick and then closes, and the cancel text closes it without a callback. Unlike
 * the department chooser, it sets no minimum height when the list is empty.
 */
package com.bridavo.doctor.ui.emr.dialog

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R
import com.lxj.xpopup.core.BottomPopupView
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.databinding.PopupViewBottomRecyclerWithCancelBinding
import com.blankj.utilcode.util.ScreenUtils

class FeeTypeChangePopup(
    context: Context,
    private val typeBeans: List<FeeTypeBean>,
    val onClick: ((FeeTypeBean) -> Unit)?,
) : BottomPopupView(context) {
    /**
     * This is bound to popupImplView, which is only filled once the popup has inflated its layout,
     * so it must not be touched before onCreate.
     */
    private val viewBinding by lazy { PopupViewBottomRecyclerWithCancelBinding.bind(popupImplView) }
    private val itemAdapter by lazy { FeeTypeItemAdapter() }
    override fun onCreate() {
        super.onCreate()
        viewBinding.tvCancel.setOnClickListener { dismiss() }
        viewBinding.rvContent.adapter = itemAdapter
        // onClick runs before dismiss, and a null onClick still lets a tap close the sheet without
        // reporting a choice.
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
        // Height limit is 60% of ScreenUtils.getAppScreenHeight(), truncated toward zero, e.g. 1999 gives 1199.
        return (ScreenUtils.getAppScreenHeight() * .6f).toInt()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_view_bottom_recycler_with_cancel

    /**
     * Each row binds only feeTypeFullName in the shared centred item layout.
     */
    inner class FeeTypeItemAdapter :
        BaseQuickAdapter<FeeTypeBean, BaseViewHolder>(R.layout.popup_view_bottom_recycler_center_item) {
        override fun convert(helper: BaseViewHolder, item: FeeTypeBean) {
            helper.setText(R.id.tv_item, item.feeTypeFullName)
        }
    }
}
