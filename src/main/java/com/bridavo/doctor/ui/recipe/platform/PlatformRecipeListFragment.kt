/*
 * A paged list fragment of platform prescriptions. The base class pages through loadPage, which
 * sends the dosage code, the keyword, the source flag, the current organization code and a value
 * derived from source. The dosage code starts from the arguments; when none was given it can be
 * changed from a drop-down that refreshes the list. Child clicks on a row collect, set on top, set
 * as common or invoke. The top and common results are observed once per view, and a name clash is
 * resent with commonId, the id of the last set-as-common request.
 */
package com.bridavo.doctor.ui.recipe.platform

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import app.doctor.core.AppConfig
import app.recipe.store.DosageFormItem
import app.recipe.viewmodel.PlatformRecipeViewModel
import com.bridavo.doctor.bean.recipe.platform.PlatformBannerInfoBean
import com.bridavo.doctor.bean.recipe.platform.PlatformDetailBean
import com.bridavo.doctor.databinding.PopupDropDownBoxBinding
import com.bridavo.doctor.ui.recipe.RecipePagedListFragment
import com.bridavo.doctor.ui.recipe.commonrecipe.DosageFormSelectAdapter
import com.bumptech.glide.Glide
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.impl.PartShadowPopupView

/**
 * The platform's classic prescriptions under a banner: searched by name or disease, filtered by
 * dosage form, collected, set on top, set as common; one opens into its detail. [source] true lists
 * them all; false (the tab of the doctor's prescriptions) lists the collected ones, with an entry to
 * all of them.
 */
class PlatformRecipeListFragment : RecipePagedListFragment<PlatformDetailBean>() {

    private val viewModel: PlatformRecipeViewModel by viewModels()
    /**
     * requireArguments throws when no arguments were set, so this fragment must be created through
     * instance or newInstance.
     */
    private val isInvoke by lazy { requireArguments().getBoolean("isInvoke") }
    private val source by lazy { requireArguments().getBoolean("source") }
    /**
     * A null code is passed as is to the list request; choosing "全部剂型" in the drop-down sets it
     * back to null.
     */
    private var dosageCode: String? = null
    override val adapter by lazy { PlatformRecipeListAdapter(isInvoke) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This is read on every view creation, so a recreated view goes back to the argument's
        // dosage form and drops any drop-down pick.
        dosageCode = arguments?.getString("dosageForm")
        view.findViewById<View>(R.id.ll_search).visibility = View.VISIBLE
        // A dosage form given by the caller (the prescription being written) is not changed here
        view.findViewById<TextView>(R.id.tv_dosage).run {
            // The filter is shown only when the arguments gave no dosage form.
            visibility = if (dosageCode == null) View.VISIBLE else View.GONE
            setOnClickListener { v ->
                XPopup.Builder(context).atView(v).asCustom(DosageFormPopup(context) {
                    dosageCode = it.code
                    text = it.name
                    refresh()
                }).show()
            }
        }
        view.findViewById<View>(R.id.tv_all).run {
            visibility = if (source) View.GONE else View.VISIBLE
            // The full list opens with the current dosage code, including one picked in the
            // drop-down.
            setOnClickListener { AllPlatformRecipesActivity.start(activity, isInvoke, dosageCode) }
        }
        val banner = view.findViewById<ImageView>(R.id.iv_banner)
        viewModel.platformBannerInfoApp().observe(viewLifecycleOwner) {
            val pic = (it as? PlatformBannerInfoBean)?.pic
            // The banner is only ever made visible here; a missing or blank picture leaves it as
            // the layout sets it.
            if (!pic.isNullOrBlank()) {
                banner.visibility = View.VISIBLE
                Glide.with(banner).load(pic).into(banner)
            }
        }
        adapter.setOnItemClickListener { _, _, position -> openDetail(position) }
        adapter.setOnItemChildClickListener { _, v, position ->
            val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
            when (v.id) {
                // The request asks for the opposite of the row's collect state and refreshes the
                // whole list on a non-null answer.
                R.id.iv_collect_menu -> viewModel.classicalCollect(item.id?.toString(), item.isCollect != 1)
                    .observe(viewLifecycleOwner) { if (it != null) refresh() }
                // The answer arrives through the getTopResult observer, which refreshes the list.
                R.id.tv_recipe_set_top -> viewModel.setPlatformTop(item.id.toString(), item.isTop != 1)
                R.id.tv_recipe_setup_common -> {
                    // The id is kept so that a name-clash answer, which arrives later through
                    // observeCommonResult, resends for this same row.
                    commonId = item.id?.toString()
                    viewModel.setUpCommonPres(commonId)
                }
                // Invoking goes through the detail screen, where the fee is shown before the
                // invoke request is sent.
                R.id.tv_recipe_invoke -> openDetail(position)
            }
        }
        viewModel.getTopResult().observe(viewLifecycleOwner) { refresh() }
        observeCommonResult(viewModel, viewLifecycleOwner, requireContext()) { commonId }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Null until a set-as-common request is made from a row.
     */
    private var commonId: String? = null

    private fun openDetail(position: Int) {
        PlatformRecipeDetailActivity.start(activity, adapter.getItem(position)?.id?.toString(), isInvoke)
    }

    /**
     * The last argument is 0 when source is true and 1 otherwise; e.g. the collected tab created
     * by newInstance sends 1.
     */
    override fun loadPage(page: Int, keyword: String) = viewModel.platformRecipeList(
        page, dosageCode, keyword, source, AppConfig.currentOrgCode(), if (source) 0 else 1
    )

    /** The dosage forms to filter by, dropped down below the filter. */
    private class DosageFormPopup(context: Context, private val onSelect: (DosageFormItem) -> Unit) : PartShadowPopupView(context) {
        override fun getImplLayoutId() = R.layout.popup_drop_down_box

        override fun onCreate() {
            val adapter = DosageFormSelectAdapter()
            PopupDropDownBoxBinding.bind(popupImplView).rvList.adapter = adapter
            // The choices are always the three fixed entries in DOSAGE_FORMS.
            adapter.setNewData(DOSAGE_FORMS)
            adapter.setOnItemClickListener { _, _, position ->
                onSelect(adapter.getItem(position))
                dismiss()
            }
        }
    }

    companion object {
        /**
         * The first entry's null code clears the filter; the herbal and grain codes are sent as
         * the dosage form.
         */
        val DOSAGE_FORMS = listOf(DosageFormItem("全部剂型", null), DosageFormItem("中药饮片", "herbal"), DosageFormItem("配方颗粒", "grain"))

        /**
         * newInstance always sets source to false, which gives the collected-only tab.
         */
        fun newInstance(isInvoke: Boolean, dosageForm: String?) = instance(isInvoke, dosageForm, false)

        fun instance(isInvoke: Boolean, dosageForm: String?, source: Boolean) = PlatformRecipeListFragment().apply {
            arguments = bundleOf("isInvoke" to isInvoke, "dosageForm" to dosageForm, "source" to source)
        }
    }
}
