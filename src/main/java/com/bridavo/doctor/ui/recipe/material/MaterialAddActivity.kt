/*
 * Lets the user build a prescription's material list from the shared RecipeMaterial state, shows
 * its total price, and checks stock against the chosen pharmacy. onResume reloads the adapter from
 * RecipeMaterial.drugList(). Deleting an item, changing a unit or switching pharmacy updates the
 * footer, the total or the stock result. Complete runs checkStock(true), which observes the view
 * model's result. A result may show a reason toast, offer to split the list into one prescription
 * per material, or commit and return to RecipeCreateActivity.
 */
package com.bridavo.doctor.ui.recipe.material

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ToastHelper
import app.ext.visible
import app.dialog.DialogHelper
import core.util.app.helper.FeeTypeValidator
import app.recipe.store.RecipeDataStore as RecipeStore
import app.recipe.material.RecipeMaterial
import app.recipe.material.MaterialViewModel
import app.ext.ViewClickUtils
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.bridavo.doctor.bean.recipe.base.StockValidResp
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityMaterialAddBinding
import com.bridavo.doctor.databinding.FootAddMaterialSearchBinding
import com.bridavo.doctor.ui.recipe.RecipeCreateActivity
import com.bridavo.doctor.ui.recipe.adapter.xi.AddDrugXiAdapter
import com.bridavo.doctor.ui.recipe.dialog.PharmacySwitchPopupView

/**
 * Screen for adding materials; it keeps no list of its own beyond the adapter and reads from and
 * writes to RecipeMaterial and RecipeStore.
 */
class MaterialAddActivity : BaseVBActivity<ActivityMaterialAddBinding>() {

    companion object {

        /**
         * 启动界面
         *
         */
        fun start(activity: Activity?) {
            // When activity is null, nothing is started.
            activity?.startActivity(Intent(activity, MaterialAddActivity::class.java))
        }
    }

    private val viewModel by viewModels<MaterialViewModel>()

    private val drugAdapter by lazy { AddDrugXiAdapter() }

    // 搜索框
    private val footBinding by lazy { FootAddMaterialSearchBinding.inflate(layoutInflater) }

    /**
     * Read once, lazily, from the store's ziFee; an empty list is used when it is absent, so later
     * store changes are not seen here.
     */
    private val pharmacyList by lazy { RecipeStore.operations.pharmacyIds?.ziFee ?: arrayListOf() }

    override fun setupListeners() {
        super.setupListeners()
        // One handler switches on view identity; the footer's search button is included because
        // the footer is inflated separately from the main layout.
        ViewClickUtils.setOnClickListeners(binding.ivBack, binding.llPharmacySwitch, binding.tvComplete, footBinding.tvSearch) {
            when (it) {
                binding.ivBack -> finish()
                binding.llPharmacySwitch -> showPharmacySwitch()
                footBinding.tvSearch -> {
                    startActivity(Intent(this, MaterialSearchActivity::class.java))
                }

                binding.tvComplete -> {
                    // Checks run in order: empty list, then zero quantity, then stock validation;
                    // only the last path can commit.
                    if (drugAdapter.getDataSnapshot().isEmpty())
                        ToastHelper.showToast("")
                    else if (drugAdapter.hasZeroQuantityItem())
                        ToastHelper.showToast("材料数量不能设置为0")
                    else
                        checkStock(true)
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.hideSoftInput(this)
        binding.apply {
            RecipeStore.operations.let { store ->
                if (store.isZiFeeValid()) {
                    llPharmacySwitch.visible(true)
                    tvPharmacyName.text = RecipeMaterial.pharmacy()?.pharmacyName
                    val isShow = FeeTypeValidator.isAutoSplit(store.feeType) && pharmacyList.size > 1
                    ivPharmacyArrow.visible(isShow)
                    llPharmacySwitch.isEnabled = isShow
                }
            }

            rvDrugsList.apply {
                layoutManager = LinearLayoutManager(context)
                adapter = drugAdapter
                // The footer holds the search entry and the price hint, and is added once to the
                // adapter.
                drugAdapter.addFooterView(footBinding.root)

                // A unit change only recalculates the total; the list is not reloaded.
                drugAdapter.setOnChangeUnit {
                    updateTotalPrice()
                }

                // 跳转到药品使用方法界面
                drugAdapter.setOnItemClickListener { _, _, position ->
                    drugAdapter.getItem(position)?.let {
                        currentFocus?.clearFocus()
                        // The selected item is stored in RecipeMaterial first, because the usage
                        // screen receives only its pharmacopoeiaId.
                        RecipeMaterial.setSelectedDrug(it)
                        MaterialDrugUserActivity.start(this@MaterialAddActivity, it.pharmacopoeiaId)
                    }
                }
                // 删除药品
                drugAdapter.setOnItemChildClickListener { _, view, position ->
                    drugAdapter.getItem(position)?.let {
                        if (view.id == R.id.iv_delete) {
                            // Removes the item from the adapter's data and redraws the whole list;
                            // refreshFooter then updates the hint, the total and the add entry.
                            drugAdapter.data.remove(it)
                            drugAdapter.notifyDataSetChanged()
                            refreshFooter()
                        }
                    }
                }
            }
            // 软键盘弹出时隐藏底部栏
            KeyboardUtils.registerSoftInputChangedListener(this@MaterialAddActivity) {
                // The bottom bar is hidden while the soft keyboard is visible, so it does not sit
                // above the keyboard.
                flBottom.visibility = if (KeyboardUtils.isSoftInputVisible(this@MaterialAddActivity)) View.GONE else View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume brings in changes made on the search or usage screens.
        drugAdapter.setNewData(RecipeMaterial.drugList())
        refreshFooter()
    }

    private fun refreshFooter() {
        val empty = drugAdapter.data.isEmpty()
        footBinding.tvPriceHint.visibility = if (empty) View.GONE else View.VISIBLE
        updateTotalPrice()
        // The add entry is hidden at 20 or more items: 19 items still show it, 20 hide it.
        if (drugAdapter.data.size >= 20)
            footBinding.llAddDrug.visibility = View.GONE
        else
            footBinding.llAddDrug.visibility = View.VISIBLE
    }

    private fun updateTotalPrice() {
        binding.tvTotalPrice.text = "${drugAdapter.getTotalPrice()}"
    }

    /**
     * 药房切换
     *
     */
    private fun showPharmacySwitch() {
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(PharmacySwitchPopupView(this, pharmacyList.toMutableList(), RecipeMaterial.pharmacy() ?: null) {
                // The choice is stored before rechecking; checkStock runs with isComplete false,
                // so switching pharmacy never commits.
                RecipeMaterial.setPharmacy(it)
                binding.tvPharmacyName.text = RecipeMaterial.pharmacy()?.pharmacyName
                // 库存校验
                checkStock()
            })
            .show()
    }

    private fun checkStock(isComplete: Boolean = false) {
        // No request is made when RecipeMaterial's list is empty, even though Complete tests the
        // adapter's snapshot.
        if (RecipeMaterial.drugList().isEmpty()) return
        showLoading()
        val singleValid = viewModel.singleValid(RecipeMaterial.validParams())
        // Each call gets a fresh LiveData from the view model and observes it for this activity's
        // lifecycle.
        singleValid.observe(this) {
            hideLoading()
            it?.let {
                drugAdapter.setNewData(RecipeMaterial.drugList())
                // Priority: a non-blank reason is shown first, then the split offer, and a commit
                // happens only when called from Complete.
                if (!it.reason.isNullOrBlank()) {
                    ToastUtils.showLong(it.reason)
                } else if (it.canSplit == true) {
                    hideLoading()
                    showSplitDialog(it)
                } else if (isComplete) {
                    RecipeMaterial.commit()
                    // Returns to RecipeCreateActivity only if it is in the back stack; otherwise
                    // this screen stays open.
                    if (ActivityUtils.isActivityExistsInStack(RecipeCreateActivity::class.java))
                        ActivityUtils.finishToActivity(RecipeCreateActivity::class.java, false, true)
                }
            }
        }
    }

    /**
     * Each split entry is matched to a local item by pharmacopoeiaId, and unmatched entries are
     * skipped: three entries matching two local items give two prescriptions.
     */
    private fun submitSplitPrescriptions(stockValidResp: StockValidResp) {
        val projects = ArrayList<RecipeProjectBean>()
        val replacedProjects = ArrayList<RecipeProjectBean>()
        stockValidResp.drugListForSplit?.map { remoteItem ->
            RecipeMaterial.drugList().firstOrNull { it.pharmacopoeiaId == remoteItem.pharmacopoeiaId }?.apply {
                reason = remoteItem.reason
                productName = remoteItem.productName
                if (reason != "") {
                    salesPrice = remoteItem.salesPrice
                    availableNum = remoteItem.availableNum
                }
                // 每个拆分后的药品单独生成一个处方
                val projectBean = RecipeProjectBean(RecipeMaterial.recipeType())
                RecipeMaterial.currentProject()?.apply {
                    projectBean.comments = comments
                    projectBean.presTypeBean = presTypeBean?.copy()
                }
                projectBean.productDrugList = mutableListOf(this)
                projects.add(projectBean)
            }
        }
        // The current project is passed as replaced, so the store swaps it for the new
        // prescriptions.
        RecipeMaterial.currentProject()?.let { replacedProjects.add(it) }
        RecipeStore.operations.replaceProjects(projects, replacedProjects)

        finish()
    }

    private fun showSplitDialog(stockValidResp: StockValidResp) {
        DialogHelper.showConfirmDialog(
            "当前添加的材料不在同一个药房，是否同意按照药房自动拆分成多个处方？",
            isHideCancel = false,
            cancelText = "",
            confirmText = "",
            confirmListener = {
                submitSplitPrescriptions(stockValidResp)
            },
            cancelListener = {
                drugAdapter.setNewData(RecipeMaterial.drugList())
            })
    }
}
