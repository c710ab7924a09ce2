package com.bridavo.doctor.ui.recipe.commondrugs

import androidx.fragment.app.viewModels
import app.base.BaseViewModel
import app.base.doctorApi
import com.bridavo.doctor.bean.recipe.CommonDrugsListBean
import com.bridavo.doctor.ui.recipe.RecipePagedListFragment
import com.bridavo.doctor.ui.recipe.adapter.commondrugs.CommonDrugsAdapter

/** The doctor's common drugs with their categories and use counts, paged. */
class CommonDrugsFragment : RecipePagedListFragment<CommonDrugsListBean>() {

    private val viewModel: BaseViewModel by viewModels()
    override val adapter by lazy { CommonDrugsAdapter(false) }

    override fun loadPage(page: Int, keyword: String) = viewModel.request {
        doctorApi().getCommonDrugsList(hashMapOf("page" to page, "pageSize" to 10))
    }

    companion object {
        fun newInstance() = CommonDrugsFragment()
    }
}
