/*
 * Builds on RecipePagedListFragment, which owns the paging, while this class supplies the
 * common-drug request and the row actions. Every change sent to the server (deleting a drug,
 * adjusting its categories, adding or deleting a category) goes through done. done refreshes page
 * 1 on a non-null result and may run a follow-up, such as reopening the category dialog. Invoking
 * first checks the draft for duplicates, then fetches the full drug through RecipeXiViewModel,
 * stores it in RecipeDraft and opens the usage screen.
 */
package com.bridavo.doctor.ui.recipe.commondrugs

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.base.doctorApi
import app.common.ToastHelper
import app.dialog.DialogHelper
import app.recipe.draft.RecipeDraft
import app.recipe.draft.RecipeXiViewModel
import com.bridavo.doctor.bean.recipe.DrugXiDetailBean
import com.bridavo.doctor.bean.recipe.CommonDrugsListBean
import com.bridavo.doctor.bean.recipe.common.CommonDrugTypeBean
import com.bridavo.doctor.ui.recipe.RecipePagedListFragment
import com.bridavo.doctor.ui.recipe.adapter.commondrugs.CommonDrugsAdapter
import com.bridavo.doctor.ui.recipe.xi.DrugUserXiActivity
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup

/**
 * The doctor's common drugs with their categories and use counts, paged. 删除 deletes one once
 * confirmed; the type view chooses its categories among the doctor's, where one is added, or
 * deleted with a long press. Opened to invoke (CommonDrugsActivity), a row is invoked into the
 * western prescription and opens its usage, as a searched drug does.
 */
class CommonDrugsFragment : RecipePagedListFragment<CommonDrugsListBean>() {

    /**
     * Used only for its generic request helper.
     */
    private val viewModel: BaseViewModel by viewModels()
    private val xiViewModel: RecipeXiViewModel by viewModels()
    /**
     * Only an explicit true argument turns invoking on; a missing bundle means browsing.
     */
    private val isInvoke by lazy { arguments?.getBoolean("invoke") == true }
    override val adapter by lazy { CommonDrugsAdapter(isInvoke) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listeners are set before super.onViewCreated attaches the adapter and loads page 1.
        if (isInvoke) adapter.setOnItemClickListener { _, _, position -> invoke(adapter.getItem(position)) }
        adapter.setOnItemChildClickListener { _, v, position ->
            val item = adapter.getItem(position) ?: return@setOnItemChildClickListener
            when (v.id) {
                R.id.tv_delete -> DialogHelper.showConfirm(context, "确定删除该常用药吗？") {
                    // Runs only after the doctor confirms. The list refreshes once the server
                    // answers with a non-null result.
                    done(viewModel.request { doctorApi().deleteCommonDrug(item.id.toString()) })
                }
                R.id.tv_adjudge_type -> chooseTypes(item)
            }
        }
        super.onViewCreated(view, savedInstanceState)
    }

    override fun loadPage(page: Int, keyword: String) = viewModel.request {
        // Always asks for pages of 10 rows.
        doctorApi().getCommonDrugsList(hashMapOf("page" to page, "pageSize" to 10))
    }

    private var shown = false

    override fun onResume() {
        super.onResume()
        // back from AddCommonDrugsActivity
        if (shown) refresh()
        // The flag is set after the check, so the first resume, which follows the load in
        // onViewCreated, does not load a second time. Every later resume reloads page 1.
        shown = true
    }

    /**
     * A null result is the failure signal and is ignored, so the list and the follow-up stay
     * untouched.
     */
    private fun done(call: LiveData<Any?>, then: () -> Unit = {}) = call.observe(viewLifecycleOwner) {
        if (it != null) {
            refresh()
            then()
        }
    }

    private fun invoke(drug: CommonDrugsListBean?) {
        drug ?: return
        // Compares pharmacopoeia ids with the drugs already in the draft, so the same drug is
        // never added twice.
        if (RecipeDraft.drugs.any { it.pharmacopoeiaId == drug.pharmacopoeiaId }) {
            ToastHelper.showToast("不能重复添加同一款药")
            return
        }
        xiViewModel.invokeCommonDrug(drug.pharmacopoeiaId?.toString()).observe(viewLifecycleOwner) {
            // Any other result, null included, leaves the draft and the screen unchanged.
            if (it is DrugXiDetailBean) {
                RecipeDraft.setSelectedDrug(it)
                DrugUserXiActivity.start(activity, it.pharmacopoeiaId)
            }
        }
    }

    private fun chooseTypes(drug: CommonDrugsListBean) {
        viewModel.request { doctorApi().getCommonDrugTypeList(hashMapOf()) }.observe(viewLifecycleOwner) { list ->
            val types = (list as? List<*>)?.filterIsInstance<CommonDrugTypeBean>() ?: return@observe
            // A category starts checked when the drug already carries its id. For example, a drug
            // in A and C, out of A, B and C, starts as true, false, true.
            val checked = BooleanArray(types.size) { i -> drug.typeData.orEmpty().any { it.id == types[i].id } }
            val dialog = AlertDialog.Builder(requireContext()).setTitle("调整分类")
                .setMultiChoiceItems(types.map { it.typeName }.toTypedArray(), checked) { _, i, on -> checked[i] = on }
                .setPositiveButton("确定") { _, _ ->
                    val ids = types.filterIndexed { i, _ -> checked[i] }.map { it.id }
                    // Sends the checked ids in list order; with none checked it sends an empty
                    // list.
                    done(viewModel.request { doctorApi().adjustCommonDrugType(hashMapOf("id" to drug.id!!, "typeIds" to ids)) })
                }
                .setNeutralButton("新增分类") { _, _ ->
                    XPopup.Builder(context).asInputConfirm("新增分类", null, "", "分类名称", { name ->
                        done(viewModel.request { doctorApi().editCommonDrugType(hashMapOf("typeName" to name)) }) { chooseTypes(drug) }
                    }, null, 0).show()
                }
                .setNegativeButton("取消", null).show()
            // listView is read after show(), once the dialog has built it. A long press asks for
            // confirmation first. On confirm the dialog closes and the category is deleted. On
            // success the list refreshes and the dialog reopens with the new categories.
            dialog.listView.setOnItemLongClickListener { _, _, i, _ ->
                DialogHelper.showConfirm(context, "确定删除分类“${types[i].typeName}”吗？") {
                    dialog.dismiss()
                    done(viewModel.request { doctorApi().deleteCommonDrugType(hashMapOf("id" to types[i].id!!)) }) { chooseTypes(drug) }
                }
                // Returning true consumes the long press, so it does not also toggle the item.
                true
            }
        }
    }

    companion object {
        /**
         * invoke defaults to false, which is the browsing mode.
         */
        fun newInstance(invoke: Boolean = false) = CommonDrugsFragment().apply { arguments = bundleOf("invoke" to invoke) }
    }
}
