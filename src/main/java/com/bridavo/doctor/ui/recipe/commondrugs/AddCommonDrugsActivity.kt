/*
 * Searches patent drugs with RecipeXiViewModel.searchProduct as the doctor types, and lists the
 * matches with SearchDrugsXiAdapter. Tapping a match sends its pharmacopoeia id to addCommonDrug
 * and closes the screen on success. The common-drug list then reloads from its own onResume.
 */
package com.bridavo.doctor.ui.recipe.commondrugs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.base.doctorApi
import app.recipe.draft.RecipeXiViewModel
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean
import com.bridavo.doctor.bean.recipe.ProductSearchBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityAddCommonDrugsBinding
import com.bridavo.doctor.ui.recipe.adapter.xi.SearchDrugsXiAdapter

/** Adding a common drug: patent drugs searched as on the western prescription, one tapped is added. */
class AddCommonDrugsActivity : BaseVBActivity<ActivityAddCommonDrugsBinding>() {

    private val viewModel: RecipeXiViewModel by viewModels()
    private val adapter by lazy { SearchDrugsXiAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        binding.rvList.adapter = adapter
        binding.etSearch.doAfterTextChanged { search(it.toString().trim()) }
        adapter.setOnItemClickListener { _, _, position ->
            val drug = adapter.getItem(position) ?: return@setOnItemClickListener
            showLoading()
            // A null result hides the loading and keeps the screen open for another pick.
            viewModel.request { doctorApi().addCommonDrug(hashMapOf("pharmacopoeiaId" to drug.pharmacopoeiaId!!)) }.observe(this) {
                hideLoading()
                if (it != null) finish()
            }
        }
    }

    private fun search(keyword: String) {
        // An empty box clears the list without sending a request.
        if (keyword.isEmpty()) {
            adapter.setNewData(null)
            return
        }
        viewModel.searchProduct(keyword).observe(this) {
            // A result is dropped unless it echoes the text still in the box. This way a slow
            // answer for "amo" that arrives after "amox" was typed cannot overwrite the newer
            // list.
            if (it !is ProductSearchBean<*> || it.keyword != binding.etSearch.text.toString().trim()) return@observe
            // Only DrugXiDetailBean entries are kept, and a null drug list clears the adapter.
            adapter.setNewData(it.drugs?.filterIsInstance<DrugXiDetailBean>()?.toMutableList())
        }
    }

    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, AddCommonDrugsActivity::class.java))
        }
    }
}
