package com.bridavo.doctor.ui.recipe.material

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.ToastHelper
import app.common.ViewUtils
import app.recipe.store.RecipeDataStore
import app.recipe.material.RecipeMaterial
import app.recipe.material.MaterialViewModel
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean
import com.bridavo.doctor.bean.recipe.ProductSearchBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityMaterialSearchBinding
import com.bridavo.doctor.ui.feedback.dialog.FeedBackBottomPopupView
import com.bridavo.doctor.ui.recipe.adapter.xi.SearchDrugsXiAdapter

/**
 * 选材 - 搜索药材页
 */
class MaterialSearchActivity : BaseVBActivity<ActivityMaterialSearchBinding>() {
    private val viewBinding get() = binding
    private val viewModel: MaterialViewModel by viewModels()
    private val adapter: SearchDrugsXiAdapter by lazy { SearchDrugsXiAdapter() }
    private val selectedDrugs by lazy { RecipeMaterial.drugList() }

    private fun searchDrugs(keyword: String) {
        viewModel.searchProduct(keyword).observe(this) { response ->
            val data = response as? ProductSearchBean<*> ?: return@observe
            // Ignore results for a keyword that is no longer in the search box
            if (viewBinding.etPlatformSearch.text.toString().trim() != data.keyword) return@observe

            val list = ArrayList<DrugXiDetailBean>()
            // Trailing placeholder entry that opens the feedback popup
            list.add(DrugXiDetailBean().also { it.pharmacopoeiaId = -1 })
            data.drugs?.let { drugs ->
                list.addAll(0, drugs.filterIsInstance<DrugXiDetailBean>())
            }
            adapter.setNewData(list)
        }
    }

    private fun showFeedbackPopup() {
        KeyboardUtils.hideSoftInput(this)
        XPopup.Builder(this)
            .isViewMode(true)
            .enableDrag(false)
            .isDestroyOnDismiss(true)
            .asCustom(FeedBackBottomPopupView(this))
            .show()
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(viewBinding) {
            ivBack.setOnClickListener { finish() }

            if (RecipeDataStore.isZiFeeValid()) {
                ViewUtils.setVisible(llPharmacySwitch, true)
                tvPharmacyName.text = RecipeMaterial.pharmacy()?.pharmacyName
            }

            etPlatformSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    val keyword = s.toString().trim()
                    if (keyword.isBlank()) {
                        adapter.setNewData(null)
                    } else {
                        searchDrugs(keyword)
                    }
                }
            })
            etPlatformSearch.requestFocus()

            with(rvList) {
                layoutManager = LinearLayoutManager(context)
                adapter = this@MaterialSearchActivity.adapter

                this@MaterialSearchActivity.adapter.setOnItemClickListener { _, _, position ->
                    val item = this@MaterialSearchActivity.adapter.getItem(position) ?: return@setOnItemClickListener
                    if (item.pharmacopoeiaId == -1) {
                        showFeedbackPopup()
                        return@setOnItemClickListener
                    }

                    selectedDrugs.find {
                        it.pharmacopoeiaId == item.pharmacopoeiaId
                    }?.let {
                        ToastHelper.showToast("不能重复添加同一款药")
                        return@setOnItemClickListener
                    }

                    RecipeMaterial.setSelectedDrug(item)
                    MaterialDrugUserActivity.start(this@MaterialSearchActivity, item.pharmacopoeiaId)
                }
            }
        }
    }
}
