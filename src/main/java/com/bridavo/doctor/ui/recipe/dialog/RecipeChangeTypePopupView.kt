/*
 * A bottom popup that lists the given prescription categories by name, reusing the type-choice row
 * layout. Tapping one dismisses the popup and then passes that category to the callback; the close
 * icon only dismisses.
 */
package com.bridavo.doctor.ui.recipe.dialog

import android.content.Context
import com.bridavo.doctor.bean.recipe.PresTypeBean
import com.bridavo.doctor.databinding.PopupRecipeChangeTypeBottomBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R
import com.lxj.xpopup.core.BottomPopupView

/** The prescription categories (普通, 慢病, ...) a project can be changed to; a tap picks one. */
class RecipeChangeTypePopupView(
    context: Context,
    private val types: List<PresTypeBean>,
    private val onChoose: (PresTypeBean) -> Unit,
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_recipe_change_type_bottom

    override fun onCreate() {
        val binding = PopupRecipeChangeTypeBottomBinding.bind(popupImplView)
        val adapter = object : BaseQuickAdapter<PresTypeBean, BaseViewHolder>(R.layout.adapter_prescription_type_choice_item) {
            override fun convert(helper: BaseViewHolder, item: PresTypeBean) {
                helper.setText(R.id.tv_type, item.name)
            }
        }
        binding.rvRecipeType.adapter = adapter
        // The categories are copied into a mutable list for the adapter, leaving the caller's list
        // apart from its data.
        adapter.setNewData(types.toMutableList())
        binding.ivClose.setOnClickListener { dismiss() }
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // The category is looked up in the adapter's data by the tapped position.
            onChoose(adapter.data[position])
        }
    }
}
