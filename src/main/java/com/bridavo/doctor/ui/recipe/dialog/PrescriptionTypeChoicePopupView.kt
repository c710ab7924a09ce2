/*
 * A bottom popup that lists the given prescription types by name; tapping one dismisses the popup
 * and then hands that type to the callback.
 */
package com.bridavo.doctor.ui.recipe.dialog

import android.content.Context
import com.bridavo.doctor.databinding.PopupPrescriptionTypeChoiceBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R
import com.lxj.xpopup.core.BottomPopupView
import unnamed.RecipeTypeBean

/** The kinds of prescription that can be added (herbal, grain, patent, service, material); a tap picks one. */
class PrescriptionTypeChoicePopupView(
    context: Context,
    private val types: List<RecipeTypeBean>,
    private val onChoose: (RecipeTypeBean) -> Unit,
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_prescription_type_choice

    override fun onCreate() {
        val binding = PopupPrescriptionTypeChoiceBinding.bind(popupImplView)
        val adapter = object : BaseQuickAdapter<RecipeTypeBean, BaseViewHolder>(R.layout.adapter_prescription_type_choice_item) {
            override fun convert(helper: BaseViewHolder, item: RecipeTypeBean) {
                helper.setText(R.id.tv_type, item.typeName)
            }
        }
        binding.rvAddType.adapter = adapter
        // The adapter gets its own mutable copy, so the caller's list is not the adapter's data.
        adapter.setNewData(types.toMutableList())
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // The type is read from the adapter's data at the tapped position, which is the copy
            // set above.
            onChoose(adapter.data[position])
        }
    }
}
