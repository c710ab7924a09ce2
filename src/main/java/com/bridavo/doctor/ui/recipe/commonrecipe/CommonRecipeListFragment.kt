/*
 * A paged list fragment of common prescriptions. The base class drives paging through loadPage,
 * which asks the view model for a page limited to the dosageForm argument, and the adapter here
 * draws each row. While the view exists the fragment is registered with EventBus, so a detail
 * screen can trigger a reload. The isInvoke and dosageForm arguments are set by newInstance.
 */
package com.bridavo.doctor.ui.recipe.commonrecipe

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.event.EventMessage
import com.bridavo.doctor.bean.recipe.common.CommonRecipeDetailBean
import com.bridavo.doctor.ui.recipe.RecipePagedListFragment
import com.bridavo.doctor.ui.recipe.viewmodel.CommonRecipeViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The doctor's common prescriptions (of the dosage form in the arguments when given), those on top
 * first; one opens into its detail, and the list reloads when a detail sets one on top (event 28)
 * or one is gone (event 27).
 */
class CommonRecipeListFragment : RecipePagedListFragment<CommonRecipeDetailBean>() {

    private val viewModel: CommonRecipeViewModel by viewModels()

    override val adapter by lazy {
        object : BaseQuickAdapter<CommonRecipeDetailBean, BaseViewHolder>(R.layout.adapter_platform_recipe_list) {
            override fun convert(helper: BaseViewHolder, item: CommonRecipeDetailBean) {
                // Rows reuse the platform list layout, but the collect icon and action menu are
                // always hidden here, and the on-top tag shows only when isTop is 1. Drugs are
                // joined by two spaces with quantity and unit run together, e.g. "A 6g  B 10g"; a
                // null drug list leaves the text null.
                helper.setText(R.id.tv_name, item.programName).setText(R.id.tv_dosageForm_name, item.dosageName)
                    .setText(R.id.tv_indications_disease, item.indicationsDisease).setText(R.id.tv_applicable_disease, item.applicableDisease)
                    .setText(R.id.tv_drug_info, item.drugs?.joinToString("  ") { "${it.commonName} ${it.quantity}${it.unit}" })
                    .setGone(R.id.tv_is_top, item.isTop == 1).setGone(R.id.iv_collect, false).setGone(R.id.ll_btn_menu, false)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The isInvoke flag is passed on to the detail screen, and a missing argument counts as
        // false; a row whose item has no id passes a null id.
        adapter.setOnItemClickListener { _, _, position ->
            CommonRecipeDetailActivity.start(activity, adapter.getItem(position)?.id?.toString(), arguments?.getBoolean("isInvoke") == true)
        }
        // Registration follows the view's lifetime and is paired with the unregister in
        // onDestroyView, so each created view registers exactly once.
        EventBus.getDefault().register(this)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: EventMessage) {
        // Every other event code is ignored.
        if (event.code == 27 || event.code == 28) refresh()
    }

    /**
     * The search keyword is not used by this list; a missing dosageForm argument is passed on as
     * null.
     */
    override fun loadPage(page: Int, keyword: String) = viewModel.commonRecipeList(page, arguments?.getString("dosageForm"))

    companion object {
        fun newInstance(isInvoke: Boolean, dosageForm: String?) = CommonRecipeListFragment().apply {
            arguments = bundleOf("isInvoke" to isInvoke, "dosageForm" to dosageForm)
        }
    }
}
