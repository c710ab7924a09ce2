/*
 * A centered popup that collects five insurance values, each a text view that steps through a
 * fixed list of options on every tap. The picks are kept in a map keyed by view. Confirm checks
 * them in the options map's order, names the first missing one in a toast, and only when all five
 * are set does it dismiss and build the request. The visit type is only shown, taken from the
 * stored prescription mark, and is not put into the request.
 */
package com.bridavo.doctor.ui.recipe.dialog

import android.content.Context
import android.widget.TextView
import app.recipe.store.RecipeDataStore
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.bean.recipe.PreAnalysisRequestBean
import com.bridavo.doctor.databinding.PopupPreAuditParameterBinding
import com.example.sodoctor.R
import com.lxj.xpopup.core.CenterPopupView

/**
 * The medical-insurance parameters of the pre-audit (事前审核). Each value is tapped through its
 * choices; confirm hands them over once all are chosen.
 */
class PreAuditParameterPopup(
    context: Context,
    private val onConfirm: (PreAnalysisRequestBean) -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.popup_pre_audit_parameter

    override fun onCreate() {
        val b = PopupPreAuditParameterBinding.bind(popupImplView)
        // A linked map keeps this order, which decides which missing value the toast names first.
        val choices = linkedMapOf(
            b.tvInsuType to listOf("职工基本医疗保险", "城乡居民基本医疗保险"),
            b.tvInsuplcType to listOf("本地参保", "异地参保"),
            b.tvCrowdType to listOf("在职", "退休", "居民"),
            b.tvDrordType to listOf("否", "是"),
            b.tvMatnStas to listOf("否", "是"),
        )
        // the visit type follows the prescription mark, as the pre-analysis request sends it
        b.tvMedType.text = if (RecipeDataStore.operations.getPresMark() == "mb") "门诊慢/大病" else "普通门诊"
        val chosen = HashMap<TextView, String>()
        choices.forEach { (view, options) ->
            view.setOnClickListener {
                // An unset view gives indexOf(null) = -1, so the first tap picks index 0. The last
                // option wraps around, e.g. with three options index 2 + 1 = 3, and 3 % 3 = 0.
                val next = options[(options.indexOf(chosen[view]) + 1) % options.size]
                chosen[view] = next
                view.text = next
            }
        }
        b.tvCancel.setOnClickListener { dismiss() }
        b.tvConfirm.setOnClickListener {
            val missing = choices.keys.firstOrNull { chosen[it] == null }
            if (missing != null) {
                ToastUtils.showShort("请选择" + labelOf(b, missing))
                return@setOnClickListener
            }
            dismiss()
            // Every field is read from the map by view, so all five are non-null here after the
            // missing check.
            onConfirm(PreAnalysisRequestBean().apply {
                longDoctorAdvice = chosen[b.tvDrordType]
                bearStatus = chosen[b.tvMatnStas]
                typeOfInsurance = chosen[b.tvInsuType]
                insuredType = chosen[b.tvInsuplcType]
                populationCategory = chosen[b.tvCrowdType]
            })
        }
    }

    /**
     * Only the five choice views reach this, so any view not matched above falls to
     * tvMatnStasLabel.
     */
    private fun labelOf(b: PopupPreAuditParameterBinding, view: TextView): CharSequence = when (view) {
        b.tvInsuType -> b.tvInsuTypeLabel.text
        b.tvInsuplcType -> b.tvInsuplcTypeLabel.text
        b.tvCrowdType -> b.tvCrowdTypeLabel.text
        b.tvDrordType -> b.tvDrordTypeLabel.text
        else -> b.tvMatnStasLabel.text
    }
}
