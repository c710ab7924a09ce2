/*
 * A bottom popup listing the given pharmacies in a quick adapter, with the check mark shown on the
 * row whose pharmacyId matches the current pharmacy. A tap always closes the popup, but the
 * callback runs only when a different pharmacy was picked, so tapping the current one changes
 * nothing.
 */
package com.bridavo.doctor.ui.recipe.dialog

import android.content.Context
import com.bridavo.doctor.bean.recipe.medicare.PharmacyBean
import com.bridavo.doctor.databinding.PopupPharmacySwitchingBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R
import com.lxj.xpopup.core.BottomPopupView

/** The self-paid pharmacies to take the drugs from; the current one is marked, a tap switches. */
class PharmacySwitchPopupView(
    context: Context,
    private val pharmacies: MutableList<PharmacyBean>,
    private val current: PharmacyBean?,
    private val onConfirm: (PharmacyBean) -> Unit,
) : BottomPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_pharmacy_switching

    override fun onCreate() {
        val binding = PopupPharmacySwitchingBinding.bind(popupImplView)
        val adapter = object : BaseQuickAdapter<PharmacyBean, BaseViewHolder>(R.layout.adapter_pharmacy_switch_list_item, pharmacies) {
            override fun convert(helper: BaseViewHolder, item: PharmacyBean) {
                // The round badge takes the first character of the name, e.g. "Ab" gives "A"; a
                // null name leaves both the badge and the name null.
                helper.setText(R.id.tv_name_first_text, item.pharmacyName?.take(1))
                    .setText(R.id.tv_name, item.pharmacyName)
                    .setText(R.id.tv_address, item.pharmacyAddress)
                    .setVisible(R.id.iv_item_select, item.pharmacyId == current?.pharmacyId)
            }
        }
        binding.rvList.adapter = adapter
        binding.ivClose.setOnClickListener { dismiss() }
        adapter.setOnItemClickListener { _, _, position ->
            dismiss()
            // With no current pharmacy, current?.pharmacyId is null, so any row whose id is not
            // null is confirmed.
            if (pharmacies[position].pharmacyId != current?.pharmacyId) onConfirm(pharmacies[position])
        }
    }
}
