/*
 * Renders each prescription into a frame. On every bind it inflates the view binding of the
 * prescription's type and gathers the shared views into a Card, so the rest of convert fills every
 * type the same way. The drug list is a nested DrugAdapter built anew each time. The note works
 * both ways: the project's comments fill it, and typing writes back to them. Button clicks go to
 * the adapter's item-child listener with the row's position minus the header count.
 */
package com.bridavo.doctor.ui.recipe.adapter

import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.widget.SimpleTextWatcher
import com.bridavo.doctor.bean.recipe.base.ProductDrugBase
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.bean.treatment.ServiceProductBean
import com.bridavo.doctor.databinding.ItemRecipeProjectCyBinding
import com.bridavo.doctor.databinding.ItemRecipeProjectFwxmBinding
import com.bridavo.doctor.databinding.ItemRecipeProjectYyclBinding
import com.bridavo.doctor.databinding.ItemRecipeProjectZyBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/**
 * The prescriptions being written, one card each in the layout of its type (item type of
 * RecipeProjectBean: 1 patent, 2 herbal, 3 treatment, 4 material): its drugs, the doctor's note
 * (kept on the project as typed), the amount, and edit / delete / change type / fee buttons.
 */
class RecipeProjectAdapter : BaseQuickAdapter<RecipeProjectBean, BaseViewHolder>(R.layout.item_recipe_project) {

    override fun convert(helper: BaseViewHolder, item: RecipeProjectBean) {
        // Rows are kept out of recycling, since each bind rebuilds the card and attaches a new
        // note watcher for this item.
        helper.setIsRecyclable(false)
        val container = helper.getView<FrameLayout>(R.id.fl_project_root)
        // The previous card is removed before a new one is inflated, so a rebind never stacks two
        // cards.
        container.removeAllViews()
        val inflater = LayoutInflater.from(container.context)
        // Destructured from Card. Any type other than 2, 3 or 4, including 1, falls through to the
        // patent-drug layout.
        val (typeName, drugs, note, total) = when (item.itemType) {
            2 -> ItemRecipeProjectZyBinding.inflate(inflater, container, true).let {
                it.tvProcessMethod.text = item.productExtraInfo?.selectProcessMethod?.name
                // Only the herbal card shows the dose count; for example, a number of 7 reads 共7剂.
                // A null number leaves the field blank.
                it.tvUsageDosage.text = item.productExtraInfo?.number?.let { n -> "共${n}剂" }
                Card(it.tvTypeName, it.rvDrugs, it.etExplanation, it.tvAmountTotal)
            }
            3 -> ItemRecipeProjectFwxmBinding.inflate(inflater, container, true).let { Card(it.tvTypeName, it.rvDrugs, it.etExplanation, it.tvAmountTotal) }
            4 -> ItemRecipeProjectYyclBinding.inflate(inflater, container, true).let { Card(it.tvTypeName, it.rvDrugs, it.etExplanation, it.tvAmountTotal) }
            else -> ItemRecipeProjectCyBinding.inflate(inflater, container, true).let { Card(it.tvTypeName, it.rvDrugs, it.etExplanation, it.tvAmountTotal) }
        }
        // Only the names present are joined. With both names the title reads "A · B", with one it
        // is that name alone, and with none it is empty.
        typeName.text = listOfNotNull(item.recipeType?.typeName, item.presTypeBean?.name).joinToString(" · ")
        drugs.adapter = DrugAdapter().apply { setNewData(item.productDrugList?.toMutableList()) }
        // The note is filled before the watcher is attached, so showing the stored note does not
        // write it back.
        note.setText(item.comments)
        note.addTextChangedListener(object : SimpleTextWatcher() {
            override fun afterTextChanged(s: android.text.Editable) {
                item.comments = s.toString()
            }
        })
        // With no estimate or no price, the total is left blank rather than shown as zero.
        total.text = item.costEstimateBean?.prescriptionPrice?.let { "合计：￥$it" } ?: ""
        // the card's views are new on each bind, so their clicks are set here rather than through the holder's cache
        for (id in intArrayOf(R.id.iv_audit_fee, R.id.tv_delete_recipe, R.id.tv_edit, R.id.tv_type_change)) {
            container.findViewById<android.view.View>(id)?.setOnClickListener {
                // The position is relative to the data, with headers subtracted. A card layout
                // that lacks one of these views simply gets no listener for it.
                onItemChildClickListener?.onItemChildClick(this, it, helper.layoutPosition - headerLayoutCount)
            }
        }

    }

    /**
     * Gathers the views that every type layout shares, so the code after the when does not depend
     * on which binding was inflated.
     */
    private data class Card(val typeName: android.widget.TextView, val drugs: RecyclerView, val note: EditText, val total: android.widget.TextView)

    /** A drug of a card: its name and quantity (a service's count). */
    private class DrugAdapter : BaseQuickAdapter<ProductDrugBase, BaseViewHolder>(R.layout.item_recipe_project_drug) {
        override fun convert(helper: BaseViewHolder, item: ProductDrugBase) {
            helper.setText(R.id.tv_name, item.productName)
            // Service products show their count. Other drugs, and a service whose count is null,
            // show their quantity instead, for example ×3.
            helper.setText(R.id.tv_quantity, "×${(item as? ServiceProductBean)?.count ?: item.quantity}")
        }
    }
}
