/*
 * Lets the doctor pick services for the draft's service project and see the running total. Both
 * adapters work from the draft's serviceProducts list. Each adapter's change listener refreshes
 * the other adapter and the totals, so the two lists stay in step. Search results come from the
 * server for the current organisation and fee type. Completing saves the draft only when at least
 * one service is chosen.
 */
package com.bridavo.doctor.ui.recipe.treatment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.base.BaseViewModel
import app.base.doctorApi
import app.doctor.core.AppConfig
import app.ext.ViewClickUtils
import app.recipe.draft2.RecipeDraftManager
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.bean.treatment.ServiceProductBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityAddTreatmentServerBinding
import com.bridavo.doctor.ui.recipe.treatment.adapter.AddedServerListAdapter
import com.bridavo.doctor.ui.recipe.treatment.adapter.TreatmentServerListAdapter

/**
 * 添加服务项目: searches the organisation's services for the fee type, takes how many times each is
 * given, and stores them as the service project of the prescription (RecipeDraftManager).
 */
class AddTreatmentServerActivity : BaseVBActivity<ActivityAddTreatmentServerBinding>() {

    companion object {
        fun start(activity: Activity?, feeTypeCode: String?) {
            activity?.startActivity(Intent(activity, AddTreatmentServerActivity::class.java).putExtra("feeTypeCode", feeTypeCode))
        }
    }

    private val viewModel: BaseViewModel by viewModels()
    private val searchAdapter by lazy { TreatmentServerListAdapter() }
    private val addedAdapter by lazy { AddedServerListAdapter() }
    /**
     * Read once from the launching intent; it is null when start was given null and is then passed
     * as such to the search.
     */
    private val feeTypeCode by lazy { intent.getStringExtra("feeTypeCode") }
    /**
     * A getter, so each use reads the draft manager's current list rather than a snapshot taken at
     * creation.
     */
    private val services get() = RecipeDraftManager.INSTANCE.serviceProducts

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        searchAdapter.setServices(services)
        searchAdapter.setChangeListener { refreshAdded() }
        binding.rvSearch.adapter = searchAdapter
        addedAdapter.setNewData(services)
        addedAdapter.setChangeListener {
            searchAdapter.notifyDataSetChanged()
            updateTotal()
        }
        binding.rvAdded.adapter = addedAdapter
        binding.etSearch.doAfterTextChanged { search(it.toString()) }
        updateTotal()
        // An empty keyword loads the first results before the doctor types anything.
        search("")
    }

    override fun setupListeners() {
        ViewClickUtils.setOnClickListeners(binding.tvComplete) {
            if (services.isEmpty()) {
                ToastUtils.showShort("请添加服务项目")
                return@setOnClickListeners
            }
            RecipeDraftManager.INSTANCE.saveDraft()
            finish()
        }
    }

    private fun search(keyword: String) {
        viewModel.request { doctorApi.searchServiceProducts(keyword, AppConfig.currentOrgCode(), feeTypeCode) }.observe(this) {
            // Replies can come back out of order. A reply for an older keyword, e.g. "针" arriving
            // after the box already reads "针灸", is dropped so it cannot overwrite newer results.
            if (keyword != binding.etSearch.text.toString()) return@observe
            // A reply that is not a list sets null data, and list elements of other types are
            // filtered out.
            searchAdapter.setNewData((it as? List<*>)?.filterIsInstance<ServiceProductBean>()?.toMutableList())
        }
    }

    private fun refreshAdded() {
        addedAdapter.notifyDataSetChanged()
        updateTotal()
    }

    private fun updateTotal() {
        binding.tvAddedTitle.text = "已选服务（${services.size}）"
        // Both labels derive from the same list, so they are refreshed together after every change
        // to it.
        binding.tvTotal.text = "合计：¥" + RecipeDraftManager.INSTANCE.calculateTotal(services)
    }
}
