/*
 * Shows one page-by-page list of service orders, filtered by the order type and optional patient
 * id passed through the arguments, with a search box that reloads the list as the text changes.
 * Pull-to-refresh, search, the first resume and outside status-change events all go through
 * loadOrders, which builds the request from the current pageNum and search text. Responses are
 * applied in the order they arrive, so pageNum and listGeneration together decide whether a
 * response still belongs to the list on screen. Item taps open detail, verification or
 * rollback-record screens for the tapped order's id.
 */
package com.bridavo.doctor.ui.treatment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseVBFragment
import app.ext.bindAdapter
import app.ext.setRefreshListener
import app.ext.stopRefreshing
import app.data.PageData
import app.common.decoration.SpaceItemDecoration
import app.ext.nullToEmpty
import app.ext.showLoading
import app.ext.hideLoading
import app.doctor.core.viewmodel.TreatmentViewModel
import com.example.sodoctor.R
import com.bridavo.doctor.bean.event.treatment.TreatmentStatusChangeEvent
import com.bridavo.doctor.bean.treatment.TreatmentOrderListBean
import com.bridavo.doctor.databinding.FragmentServiceOrderBinding
import com.bridavo.doctor.ui.treatment.adapter.ServiceOrderListAdapter
import java.util.HashMap

class ServiceOrderFragment : BaseVBFragment<FragmentServiceOrderBinding>() {

    /**
     * Falls back to -1 when no arguments are set; it is sent unchanged as statusFlag.
     */
    private val orderType by lazy { arguments?.getInt("orderType") ?: -1 }
    /**
     * Makes sure the first load runs only on the first onResume, not on every return to the
     * fragment.
     */
    var loaded = false
    private val viewModel by viewModels<TreatmentViewModel>()
    private val adapterServiceOrder by lazy { ServiceOrderListAdapter() }
    private var pageNum = 1
    /**
     * Goes up once for each page-1 request, so responses tagged with an older value can be told
     * apart and dropped.
     */
    private var listGeneration = 0
    private val patientId by lazy { arguments?.getString("patientId") }

    companion object {
        fun newInstance(orderType: Int, patientId: String = ""): ServiceOrderFragment =
            ServiceOrderFragment().apply {
                arguments = Bundle().apply {
                    putInt("orderType", orderType)
                    putString("patientId", patientId)
                }
            }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding().apply {
            // A fragment opened for one patient hides the search row, so memberKeywords stays
            // whatever text the field already holds.
            if (!patientId.isNullOrBlank()) {
                llSearch.visibility = View.GONE
            }
            includeList.refreshLayout.setRefreshListener {
                // A true flag starts again from page 1; a false flag asks for the page after the
                // last one loaded.
                pageNum = if (it) {
                    1
                } else {
                    pageNum + 1
                }
                loadOrders()
            }
            includeList.rvList.apply {
                addItemDecoration(SpaceItemDecoration(10f))
                adapter = adapterServiceOrder
                adapterServiceOrder.bindAdapter(this)
            }
            etSearch.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                // Each edit reloads from page 1, so several requests can be in flight at once
                // while the user types.
                override fun afterTextChanged(s: Editable?) {
                    pageNum = 1
                    loadOrders()
                }
            })
            adapterServiceOrder.setOnItemChildClickListener { baseQuickAdapter, view, position ->
                val treatmentOrder = adapterServiceOrder.getItem(position) ?: return@setOnItemChildClickListener
                when (view.id) {
                    R.id.tv_verify -> {
                        ServiceVerificationActivity.start(activity, treatmentOrder.orderId)
                    }

                    R.id.tv_cancel_record -> {
                        ServiceRollbackRecordActivity.start(activity, treatmentOrder.orderId)
                    }
                }
            }
            adapterServiceOrder.setOnItemClickListener { baseQuickAdapter, view, position ->
                adapterServiceOrder.getItem(position)?.apply {
                    ServiceOrderDetailActivity.start(activity, orderId)
                }
            }
            observeEvent {
                if (it is TreatmentStatusChangeEvent) {
                    // Reloads only when the changed order is among the rows already loaded; events
                    // for other orders are ignored.
                    adapterServiceOrder.data.firstOrNull { order -> order.orderId == it.orderId }
                        ?.let { order ->
                            pageNum = 1
                            loadOrders()
                        }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            showLoading()
            loadOrders()
        }
    }

    private fun loadOrders() {
        val params = HashMap<String, Any?>().apply {
            put("page", pageNum)
            put("pageSize", 20)
            put("memberKeywords", viewBinding().etSearch.text.trim().toString())
            // Any non-null id is sent, including the empty string that newInstance uses by
            // default.
            patientId?.let {
                put("patientId", patientId)
            }
            put("statusFlag", orderType)
        }
        // A search or refresh (page 1) makes the answers still on their way for earlier pages stale.
        val requestPage = pageNum
        if (requestPage == 1) listGeneration++
        val generation = listGeneration
        // A page-2 or later response with the same generation is still accepted, so only a newer
        // page-1 request makes earlier answers stale.
        viewModel.fetchOrders(params).observe(this) {
            if (generation != listGeneration) return@observe
            // Puts pageNum back to the page this response answers, in case another request moved
            // it in the meantime.
            pageNum = requestPage
            hideLoading()
            viewBinding().apply {
                includeList.refreshLayout.stopRefreshing()
                adapterServiceOrder.isUseEmpty(true)
                val data = it as? PageData<*>
                // Without page data, a failed load-more steps back one page, so the next load-more
                // asks for the same page again: a failed page 3 leaves pageNum at 2, and the next
                // attempt requests 3.
                if (data == null && pageNum > 1) pageNum--
                data?.apply {
                    val dataList = list?.mapNotNull { bean -> bean as? TreatmentOrderListBean }
                    // Uses the page number the server returns, not requestPage, to choose between
                    // replacing and appending rows.
                    if (page == 1) {
                        adapterServiceOrder.setNewData(dataList)
                    } else {
                        adapterServiceOrder.addData(dataList.nullToEmpty())
                    }
                    // every order has been loaded
                    if (adapterServiceOrder.data.size == total) {
                        includeList.refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                }
            }
        }
    }
}
