/*
 * Lets the doctor build the drug list of a Western-medicine prescription draft, held in
 * RecipeDraft, and submit it after a server stock check. onResume reloads the list from
 * RecipeDraft.drugs, and each add, delete or unit change refreshes the footer summary. Both the
 * complete button and a pharmacy switch run validateStock. It may show the server's reason, offer
 * to split the drugs into one project per drug, or, only on commit, save the draft and return to
 * RecipeCreateActivity.
 */
package com.bridavo.doctor.ui.recipe.xi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.ext.ViewClickUtils
import app.recipe.store.RecipeDataStore as RecipeStore
import app.recipe.draft.RecipeDraft
import app.recipe.draft.RecipeXiViewModel
import app.dialog.DialogHelper
import core.util.app.helper.FeeTypeValidator
import app.common.ToastHelper
import app.ext.setVisible
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.bridavo.doctor.bean.recipe.base.StockValidResp
import com.bridavo.doctor.bean.recipe.medicare.PharmacyBean
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityAddDrugXiBinding
import com.bridavo.doctor.databinding.FootAddDrugXiSearchBinding
import com.bridavo.doctor.ui.recipe.RecipeCreateActivity
import com.bridavo.doctor.ui.recipe.adapter.xi.AddDrugXiAdapter
import com.bridavo.doctor.ui.recipe.commondrugs.CommonDrugsActivity
import com.bridavo.doctor.ui.recipe.dialog.PharmacySwitchPopupView
import com.blankj.utilcode.util.ActivityUtils

/**
 * 叙述: 西药处方 - 添加药品页
 */
class AddDrugXiActivity : BaseVBActivity<ActivityAddDrugXiBinding>() {

    /**
     * Used only by validateStock, for the stock check.
     */
    private val viewModel by viewModels<RecipeXiViewModel>()
    private val adapter by lazy { AddDrugXiAdapter() }
    private val footBinding by lazy { FootAddDrugXiSearchBinding.inflate(layoutInflater) }

    /**
     * Read once per activity from RecipeStore.operations.pharmacyIds?.ziFee, falling back to an
     * empty list; it feeds both the switch popup and the canSwitch check.
     */
    private val pharmacyList by lazy {
        RecipeStore.operations.pharmacyIds?.ziFee ?: arrayListOf()
    }

    override fun setupListeners() {
        super.setupListeners()
        ViewClickUtils.setOnClickListeners(
            binding.ivBack, binding.llPharmacySwitch, binding.tvComplete,
            footBinding.tvSearch, footBinding.tvCommonUse
        ) { v ->
            when (v) {
                binding.ivBack -> {
                    finish()
                }

                binding.llPharmacySwitch -> {
                    showPharmacySwitch()
                }

                footBinding.tvSearch -> {
                    startActivity(Intent(this, SearchDrugsXiActivity::class.java))
                }

                footBinding.tvCommonUse -> {
                    CommonDrugsActivity.start(this)
                }

                // Submitting needs at least one drug and no zero quantities; it commits only if
                // validateStock(true) then passes.
                binding.tvComplete -> {
                    if (adapter.getDataSnapshot().isEmpty()) {
                        ToastHelper.showToast("")
                        return@setOnClickListeners
                    }
                    if (adapter.hasZeroQuantityItem()) {
                        ToastHelper.showToast("药品数量不能设置为0")
                        return@setOnClickListeners
                    }

                    validateStock(true)
                }
            }
        }
    }

    /**
     * Reloads on every resume, so drugs changed in the search, common-drug or usage screens show
     * up on return.
     */
    override fun onResume() {
        super.onResume()
        adapter.setNewData(RecipeDraft.drugs)
        updateSummary()
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 隐藏软键盘
        KeyboardUtils.hideSoftInput(this)
        // The pharmacy row shows only when isZiFeeValid. It can be switched only with a valid fee
        // type and at least two pharmacies; with one pharmacy the arrow is hidden and the row
        // disabled.
        if (RecipeStore.operations.isZiFeeValid()) {
            binding.llPharmacySwitch.setVisible(true)
            binding.tvPharmacyName.text = RecipeDraft.pharmacy?.pharmacyName
            val canSwitch = FeeTypeValidator.isValid(RecipeStore.operations.feeType) && pharmacyList.size > 1
            binding.ivPharmacyArrow.setVisible(canSwitch)
            binding.llPharmacySwitch.isEnabled = canSwitch
        }

        binding.rvDrugsList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@AddDrugXiActivity.adapter
        }
        // The footer holds the search and common-use entries and the price and five-drug hints
        // that updateSummary toggles.
        adapter.addFooterView(footBinding.root)
        // A unit change affects only the total, so the count-based footer state is left as is.
        adapter.setOnChangeUnit { updateTotalPrice() }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                // Focus is cleared before RecipeDraft records the tapped drug and its usage screen
                // opens by pharmacopoeiaId.
                currentFocus?.clearFocus()
                RecipeDraft.setSelectedDrug(it)
                DrugUserXiActivity.start(this, it.pharmacopoeiaId)
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            // Only the delete icon reacts; the row leaves the adapter list, then the count hints
            // and total are recomputed.
            if (item != null && view.id == R.id.iv_delete) {
                adapter.data.remove(item)
                adapter.notifyDataSetChanged()
                updateSummary()
            }
        }

        KeyboardUtils.registerSoftInputChangedListener(this) {
            // The bottom bar is hidden while the soft keyboard is up.
            binding.flBottom.isVisible = !KeyboardUtils.isSoftInputVisible(this)
        }
    }

    private fun updateSummary() {
        footBinding.tvPriceHint.isVisible = adapter.data.isNotEmpty()
        updateTotalPrice()
        // Exactly five drugs hides the add entry and shows the limit hint; any other count, for
        // example four, shows the entry instead.
        if (adapter.data.size == 5) {
            footBinding.llAddDrug.isVisible = false
            footBinding.tvHint5Drug.isVisible = true
        } else {
            footBinding.llAddDrug.isVisible = true
            footBinding.tvHint5Drug.isVisible = false
        }
    }

    private fun updateTotalPrice() {
        // The total comes straight from the adapter, so it follows the rows currently shown.
        binding.tvTotalPrice.text = adapter.getTotalPrice().toString()
    }

    /** 切换药房 */
    private fun showPharmacySwitch() {
        // After a switch the new pharmacy goes into the draft and stock is rechecked without
        // committing.
        val onConfirm: (PharmacyBean) -> Unit = {
            RecipeDraft.setPharmacy(it)

            binding.tvPharmacyName.text = RecipeDraft.pharmacy?.pharmacyName
            validateStock()
        }
        val pharmacySwitchPopupView = PharmacySwitchPopupView(
            this, pharmacyList.toMutableList(),
            RecipeDraft.pharmacy,
            onConfirm
        )
        // The popup is destroyed on dismiss, so each switch builds a fresh view with the current
        // pharmacy.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(pharmacySwitchPopupView)
            .show()
    }

    /**
     * 校验库存
     */
    private fun validateStock(isCommit: Boolean = false) {

        // With an empty draft there is nothing to check, so no loading indicator is shown.
        if (RecipeDraft.drugs.isEmpty()) {
            return
        }

        showLoading()
        // A new observer is added on each call for the project built from the current draft; a
        // null result only hides loading.
        viewModel.singleValid(RecipeDraft.createProject()).observe(this) {
            hideLoading()
            if (it != null) {
                // The list is redrawn from the draft first. Then a non-blank reason wins and
                // stops, canSplit comes next, and only after both comes the commit.
                adapter.setNewData(RecipeDraft.drugs)
                if (!it.reason.isNullOrBlank()) {
                    ToastUtils.showLong(it.reason)
                    return@observe
                }

                if (it.canSplit == true) {
                    // 多药房处方
                    hideLoading()
                    showSplitDialog(it)
                    return@observe
                }

                if (isCommit) {
                    // 最终提交
                    RecipeDraft.commitDraft()
                    // After commit the stack is unwound to RecipeCreateActivity if it is open;
                    // otherwise this screen stays.
                    if (ActivityUtils.isActivityExistsInStack(RecipeCreateActivity::class.java)) {
                        ActivityUtils.finishToActivity(RecipeCreateActivity::class.java, false, true)
                    }
                }

            }
        }
    }

    private fun splitDrugs(resp: StockValidResp) {
        val splitDraftProjects = ArrayList<RecipeProjectBean>()
        val replacedProjects = ArrayList<RecipeProjectBean>()
        // Each server drug that matches a draft drug by pharmacopoeiaId becomes its own project
        // holding just that drug; unmatched ones are skipped. For example, three returned drugs
        // with two matches give two projects.
        resp.drugListForSplit?.map { drug ->
            val localDrug = RecipeDraft.drugs.firstOrNull { it.pharmacopoeiaId == drug.pharmacopoeiaId }

            if (localDrug != null) {
                localDrug.reason = drug.reason
                localDrug.productName = drug.productName

                // Price and available count are taken from the server only when the copied reason
                // is not the empty string.
                if (localDrug.reason != "") {
                    localDrug.salesPrice = drug.salesPrice
                    localDrug.availableNum = drug.availableNum
                }

                val splitProject = RecipeProjectBean(recipeType = RecipeDraft.recipeType).apply {
                    RecipeDraft.currentProject?.let { project ->
                        this.comments = project.comments
                        // Each split project copies comments and gets its own copy of
                        // presTypeBean, so the splits do not share that object.
                        this.presTypeBean = project.presTypeBean?.copy()
                    }
                }
                splitProject.productDrugList = mutableListOf(localDrug)
                splitDraftProjects.add(splitProject)
            }
        }
        RecipeDraft.currentProject?.let { replacedProjects.add(it) }
        // The current project is swapped for the split ones in the store before this screen
        // closes.
        RecipeStore.operations.replaceProjects(splitDraftProjects, replacedProjects)
        finish()
    }

    private fun showSplitDialog(
        it: StockValidResp
    ) {
        // Confirming splits the drugs; cancelling just redraws the list from the draft.
        DialogHelper.showConfirmDialog(
            "当前添加的药品不在同一个药房，是否同意按照药房自动拆分成多个处方？",
            isHideCancel = false, cancelText = "", confirmText = "",
            onConfirm = {
                splitDrugs(it)
            }, onCancel = {
                adapter.setNewData(RecipeDraft.drugs)
            })

    }

    companion object {
        /**
         * A null activity opens nothing.
         */
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, AddDrugXiActivity::class.java))
        }
    }
}
