/*
 * An adapter that binds each platform prescription row through view binding and registers its four
 * action views for child clicks, which PlatformRecipeListFragment tells apart by view id. The
 * collect state is drawn on both the row icon and the menu icon. isInvoke swaps the set-as-common
 * action for the invoke action.
 */
package com.bridavo.doctor.ui.recipe.platform

import android.view.View
import com.bridavo.doctor.bean.recipe.platform.PlatformDetailBean
import com.bridavo.doctor.databinding.AdapterPlatformRecipeListBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R

/**
 * Rows of platform classic prescriptions with their collect, set-on-top and set-as-common actions;
 * when invoking into a prescription, the invoke action stands in for set-as-common.
 */
class PlatformRecipeListAdapter(private val isInvoke: Boolean) :
    BaseQuickAdapter<PlatformDetailBean, BaseViewHolder>(R.layout.adapter_platform_recipe_list) {

    override fun convert(helper: BaseViewHolder, item: PlatformDetailBean) {
        val binding = AdapterPlatformRecipeListBinding.bind(helper.itemView)
        // One drawable is chosen for both collect icons, so they always show the same state.
        val collected = if (item.isCollect == 1) R.drawable.ic_recipe_collected else R.drawable.ic_recipe_uncollected
        binding.tvName.text = item.programName
        binding.tvDosageFormName.text = item.dosageName
        binding.tvIndicationsDisease.text = item.indicationsDisease
        binding.tvApplicableDisease.text = item.applicableDisease
        // Drugs are joined by two spaces with quantity and unit run together, e.g. "A 6g  B 10g".
        binding.tvDrugInfo.text = item.drugs?.joinToString("  ") { "${it.commonName} ${it.quantity}${it.unit}" }
        binding.tvIsTop.visibility = if (item.isTop == 1) View.VISIBLE else View.GONE
        binding.tvIsSecret.visibility = if (item.isSecrecy == "1") View.VISIBLE else View.GONE
        binding.ivCollect.setImageResource(collected)
        binding.ivCollectMenu.setImageResource(collected)
        binding.tvRecipeSetTop.text = if (item.isTop == 1) "取消置顶" else "置顶"
        binding.tvRecipeInvoke.visibility = if (isInvoke) View.VISIBLE else View.GONE
        binding.tvRecipeSetupCommon.visibility = if (isInvoke) View.GONE else View.VISIBLE
        // Only these four ids fire the child-click listener; a tap elsewhere on the row goes to
        // the item-click listener.
        helper.addOnClickListener(R.id.iv_collect_menu, R.id.tv_recipe_set_top, R.id.tv_recipe_setup_common, R.id.tv_recipe_invoke)
    }
}
