/*
 * Bottom sheet that lists department beans by medicareDeptName. Tapping a row hands that bean to
 * onClick and then closes the sheet, while the close icon closes it with no callback. The binding
 * is lazy and bound to popupImplView, so it is first touched in onCreate, once the layout from
 * getImplLayoutId has been inflated.
 */
package com.bridavo.doctor.ui.emr.dialog

import android.content.Context
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R
import com.lxj.xpopup.core.BottomPopupView
import com.bridavo.doctor.bean.recipe.medicare.DeptByMedicareBean
import com.bridavo.doctor.databinding.PopupViewBottomDeptChoiceBinding
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

class DeptChoicePopup(
    context: Context,
    private val beans: List<DeptByMedicareBean>,
    val onClick: ((DeptByMedicareBean) -> Unit)?,
) : BottomPopupView(context) {
    private val viewBinding by lazy { PopupViewBottomDeptChoiceBinding.bind(popupImplView) }
    private val itemAdapter by lazy { DeptChoiceItemAdapter() }
    override fun onCreate() {
        super.onCreate()
        viewBinding.ivClose.setOnClickListener { dismiss() }
        viewBinding.rvContent.adapter = itemAdapter
        if (beans.isEmpty()) {
            // With no rows, the list still gets a 250dp minimum height, so the sheet keeps its
            // body area.
            viewBinding.rvContent.minimumHeight = SizeUtils.dp2px(250F)
        }
        // getItem gives null for an out-of-range position; then nothing is invoked and the sheet
        // stays open. When onClick is null, a valid tap still dismisses.
        itemAdapter.setOnItemClickListener { adapter, view, position ->
            val item = itemAdapter.getItem(position)
            if (item != null) {
                onClick?.invoke(item)
                dismiss()
            }
        }
        itemAdapter.setNewData(beans)
    }

    override fun getMaxHeight(): Int {
        // Caps the sheet at 60% of ScreenUtils.getAppScreenHeight(), e.g. 2000 gives 1200.
        return (ScreenUtils.getAppScreenHeight() * .6f).toInt()
    }

    override fun getImplLayoutId(): Int = R.layout.popup_view_bottom_dept_choice

    /**
     * Each row shows only medicareDeptName, using the same centred item layout as the fee-type
     * popups.
     */
    inner class DeptChoiceItemAdapter :
        BaseQuickAdapter<DeptByMedicareBean, BaseViewHolder>(R.layout.popup_view_bottom_recycler_center_item) {
        override fun convert(helper: BaseViewHolder, item: DeptByMedicareBean) {
            helper.setText(R.id.tv_item, item.medicareDeptName)
        }
    }
}
