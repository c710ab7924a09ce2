/*
 * Shows a search screen for drugs that adds one to the recipe being drafted. Each edit to the
 * search box either clears the results or starts a search through the view model. Results from
 * earlier keywords are dropped, and a feedback entry is always placed last in the list. Tapping
 * that entry opens a feedback popup. Tapping a drug that is not already in the draft stores it in
 * the draft and opens the drug usage screen.
 */
package com.bridavo.doctor.ui.recipe.xi

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.lxj.xpopup.XPopup
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean
import com.bridavo.doctor.bean.recipe.ProductSearchBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivitySearchDrugsXiBinding
import com.bridavo.doctor.ui.feedback.dialog.FeedBackBottomPopupView
import com.bridavo.doctor.ui.recipe.adapter.xi.SearchDrugsXiAdapter
import app.recipe.draft.RecipeDraft
import app.recipe.draft.RecipeXiViewModel
import app.recipe.store.RecipeDataStore as RecipeStore
import app.common.ToastHelper
import app.common.ViewUtils

//搜索产品
class SearchDrugsXiActivity : BaseVBActivity<ActivitySearchDrugsXiBinding>() {
    private val viewBinding get() = binding
    private val viewModel: RecipeXiViewModel by viewModels()

    private val adapter: SearchDrugsXiAdapter by lazy {
        SearchDrugsXiAdapter()
    }
/**
 * The draft's drug list is read on first use and then reused for the duplicate check on every tap.
 */
private val drugCache: List<DrugXiDetailBean> by lazy {
    RecipeDraft.drugs
}
    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
        // The pharmacy switch row and pharmacy name are set only when this check passes; otherwise
        // the row keeps whatever visibility the layout gives it.
        if (RecipeStore.isZiFeeValid()) {
            ViewUtils.setVisible(viewBinding.llPharmacySwitch, true)
            viewBinding.tvPharmacyName.text =
                RecipeDraft.pharmacy?.pharmacyName
        }
        viewBinding.etPlatformSearch.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                val keyword =s.toString().trim()
                // A blank keyword clears the results instead of searching. For example, "  " trims
                // to "" and passes null to the adapter.
                if (keyword.isBlank()) {
                    adapter.setNewData(null)
                } else {
                    search(keyword)
                }
            }

        })
        viewBinding.etPlatformSearch.requestFocus()
        viewBinding.rvList.layoutManager=LinearLayoutManager(viewBinding.rvList.context)
        viewBinding.rvList.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                // An id of -1 marks the feedback entry that search adds, so it opens the popup
                // instead of being picked as a drug.
                if(it.pharmacopoeiaId==-1){
                   showFeedBackPopup()
                }else{
                    // A drug whose pharmacopoeiaId is already in the draft is refused with a toast
                    // and not stored.
                    if(drugCache.find {drug-> drug.pharmacopoeiaId==it.pharmacopoeiaId }!=null){
                      ToastHelper.showToast("不能重复添加同一款药")
                    }else{
                        RecipeDraft.setSelectedDrug(it)
                        DrugUserXiActivity.start(this,it.pharmacopoeiaId)
                    }
                }
            }
        }
    }

    private fun search(keyword: String) {
        // Each keystroke observes a new LiveData, so answers for older keywords can still arrive
        // later.
        val liveData = viewModel.searchProduct(keyword)
        liveData.observe(this) {
            if (it is ProductSearchBean<*>) {
                // An answer is used only if its keyword matches the current trimmed text. For
                // example, typing "ab" quickly discards the late answer for "a".
                if(viewBinding.etPlatformSearch.text.toString().trim()!=it.keyword){
                    return@observe
                }
                val data = mutableListOf<DrugXiDetailBean>()
                val feedbackBean = DrugXiDetailBean()
                feedbackBean.pharmacopoeiaId=-1
                data.add(feedbackBean)
                // The drugs are inserted at index 0, so the feedback entry stays last. With no
                // drugs, the list holds only the feedback entry.
                it.drugs?.let {drugs->
                    data.addAll(0, drugs.filterIsInstance<DrugXiDetailBean>())
                }
                adapter.setNewData(data)
            }
        }
    }

    private fun showFeedBackPopup() {
        // The keyboard is hidden first so it does not cover the bottom popup.
        KeyboardUtils.hideSoftInput(this)
        val feedBackBottomPopupView=XPopup.Builder(this)
                .isDestroyOnDismiss(true)
                .hasShadowBg(false) // 去掉半透明背景
                .dismissOnTouchOutside(true)
                .asCustom(FeedBackBottomPopupView(this))
        feedBackBottomPopupView.show()
    }
}
