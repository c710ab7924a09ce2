/*
 * A paged list of past prescriptions built on the shared paged-list base. It shows the search bar
 * and sends the search keyword, together with the dosageForm and patientId arguments, to the view
 * model. It opens a detail from a child click on a row. It is open so that
 * HistoryRecipeWithPatientFragment can supply those arguments; newInstance here sets none.
 */
package com.bridavo.doctor.ui.recipe.historyrecipe

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.recipe.viewmodel.HistoryRecipeViewModel
import com.bridavo.doctor.bean.recipe.history.HistoryListItemBean
import com.bridavo.doctor.ui.recipe.RecipeDetailActivity
import com.bridavo.doctor.ui.recipe.RecipePagedListFragment
import com.bridavo.doctor.ui.recipe.adapter.HistoryRecipeListAdapter
import com.example.sodoctor.R

/**
 * The doctor's past prescriptions, searched by diagnosis and limited to the patient and dosage form
 * in the arguments when given; one opens into its detail.
 */
open class HistoryRecipeListFragment : RecipePagedListFragment<HistoryListItemBean>() {

    private val viewModel: HistoryRecipeViewModel by viewModels()
    override val adapter by lazy { HistoryRecipeListAdapter(2) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.ll_search).visibility = View.VISIBLE
        // Only child-view clicks open the detail; the isInvoke argument is passed on, and a
        // missing one counts as false.
        adapter.setOnItemChildClickListener { _, _, position ->
            RecipeDetailActivity.start(activity, adapter.getItem(position)?.id?.toString(), arguments?.getBoolean("isInvoke") == true)
        }
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Missing dosageForm and patientId arguments are sent as empty strings, not null.
     */
    override fun loadPage(page: Int, keyword: String) = viewModel.loadHistoryList(
        page, keyword, arguments?.getString("dosageForm").orEmpty(), arguments?.getString("patientId").orEmpty()
    )

    companion object {
        fun newInstance() = HistoryRecipeListFragment()
    }
}
