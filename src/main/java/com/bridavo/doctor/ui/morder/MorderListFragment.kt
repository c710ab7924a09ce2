/*
 * Shows a paged, searchable list of orders filtered by a status from the arguments and optionally
 * scoped to one patient, and lets the user start a payment for an item. Every load goes through
 * requestList, which is triggered by the first resume, refresh or load-more, search text changes
 * and observed events. The shared fields pageNum and listGeneration decide whether a response
 * replaces or extends the adapter data, or is dropped as stale. Tapping the pay view fetches the
 * pay methods and shows a popup; the chosen method code routes to offline payment, a QR screen or
 * an SMS screen.
 */
package com.bridavo.doctor.ui.morder

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import app.base.BaseVBFragment as BaseVbFragment
import app.common.MedicareUtils
import app.ext.ViewClickUtils
import app.data.PageData
import app.dialog.DialogHelper
import app.common.EventBusUtils
import app.common.decoration.SpaceItemDecoration
import app.recipe.viewmodel2.RecipePayViewModel
import app.recipe.viewmodel2.RecipeViewModel
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.tencent.qcloud.tim.uikit.utils.DebouncingUtils
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.event.recipe.RecipePayResultEvent
import com.bridavo.doctor.bean.event.recipe.RecipeStatusChangeEvent
import com.bridavo.doctor.bean.his.PayMethodBean
import com.bridavo.doctor.bean.recipe.base.MorderListItemBean
import com.bridavo.doctor.databinding.FragmentMorderListBinding
import com.bridavo.doctor.ui.fastrecipe.QrCodeShowActivity
import com.bridavo.doctor.ui.morder.adapter.MorderListAdapter
import com.bridavo.doctor.ui.recipe.RecipeSMSNoticeActivity
import com.bridavo.doctor.ui.recipe.dialog.PayMethodPopupView
import com.blankj.utilcode.util.ColorUtils

class MorderListFragment : BaseVbFragment<FragmentMorderListBinding>() {

    private val listViewModel: RecipeViewModel by viewModels()
    private val payViewModel: RecipePayViewModel by viewModels()
    private val adapter: MorderListAdapter by lazy { MorderListAdapter() }
    /**
     * Sent as statusName on every list request; null when the fragment has no arguments.
     */
    private val recipeStatus: String? by lazy { arguments?.getString("recipeStatus") }
    /**
     * A non-blank value hides the search bar; any non-null value, even an empty one, is sent as
     * patientId.
     */
    private val patientId: String? by lazy { arguments?.getString("patientId") }
    private var patientKeyword = ""
    /**
     * Page of the most recent request; reset to the answered request's page when a fresh response
     * arrives.
     */
    private var pageNum = 1
    /**
     * Incremented for every page-1 request, so responses from earlier requests can be recognised
     * and ignored.
     */
    private var listGeneration = 0
    /**
     * Limits the initial load and its loading indicator to the first onResume, not every return to
     * the fragment.
     */
    private var loaded = false

    override fun initView(savedInstanceState: Bundle?) {
        if (!patientId.isNullOrBlank()) {
            binding.flSearch.visibility = View.GONE
        }
        val rvList = binding.includeList.rvList
        rvList.addItemDecoration(SpaceItemDecoration(10F, ColorUtils.getColor(R.color.colorGrayBg)))
        rvList.adapter = adapter
        ViewClickUtils.bindAdapter(adapter, rvList)

        // A true flag restarts at page 1; otherwise the next page is requested.
        ViewClickUtils.setRefreshListener(binding.includeList.refreshLayout) {
            if (it) {
                pageNum = 1
            } else {
                ++pageNum
            }
            requestList()
        }
        adapter.setOnItemClickListener { _, _, position ->
            val listItemBean: MorderListItemBean? = adapter.data[position]
            listItemBean?.let {
                MorderDetailActivity.launch(activity, it.id)
            }
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            if (!DebouncingUtils.isValid(view)) {
                return@setOnItemChildClickListener
            }
            val item: MorderListItemBean? = adapter.data[position]
            item?.let {
                if (view.id == R.id.tv_pay) {
                    loadPayMethods(it)
                }
            }
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Re-enables load-more after the keyword changes; each edit reloads page 1, and
                // earlier in-flight answers become stale.
                binding.includeList.refreshLayout.resetNoMoreData()
                patientKeyword = s.toString()
                pageNum = 1
                requestList()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        })
        observeEvent {

            if (it is RecipePayResultEvent) {
                val order = adapter.data.find { order -> order.parentNo.toString() == it.sheetId }

                if (order != null) {
                    order.parentNo = it.payMethod
                    // The list is reloaded from page 1 only for the "hisPay" method; other methods
                    // change only the matched item in memory.
                    if (order.parentNo == "hisPay") {
                        pageNum = 1
                        requestList()
                    }
                }
            }
            if (it is RecipeStatusChangeEvent) {
                // Reloads only when the changed order is in the currently loaded data.
                val order = adapter.data.find { order -> order.id.toString() == it.moid }

                if (order != null) {
                    pageNum = 1
                    requestList()
                }
            }

        }
    }

    /**
     * 加载支付方式列表
     * @param bean 数据
     */
    private fun loadPayMethods(bean: MorderListItemBean) {
        MedicareUtils.showLoading(this)
        // The loading indicator is hidden and the popup shown on each emission of the returned
        // LiveData.
        payViewModel.payMethodList(bean.feeTypeCode, bean.id.orEmpty()).observe(this) {
            MedicareUtils.hideLoading(this)
            showPayMethodPopup(it, bean)
        }
    }

    private fun showPayMethodPopup(list: List<PayMethodBean>, bean: MorderListItemBean) {
        activity?.let { activity ->
            XPopup.Builder(activity)
                .isDestroyOnDismiss(true)
                .asCustom(PayMethodPopupView(activity, list) {
                    // Codes other than these three are ignored, so the popup then does nothing.
                    when (it.payMethodCode) {
                        "Pay_offline" -> payOffline(bean.id)
                        "Pay_code" -> {
                            QrCodeShowActivity.start(activity, bean.id)
                        }
                        "Pay_sms" -> {
                            val readOnly = bean.feeTypeCode == ""
                            RecipeSMSNoticeActivity.start(activity, bean.id, bean.userPhone, readOnly)
                        }
                    }
                })
                .show()
        }
    }

    private fun payOffline(id: String?) {

        MedicareUtils.showLoading(this)
        // Only a BaseResponse emission is treated as success and posts a RecipePayResultEvent, the
        // event type this fragment observes.
        payViewModel.offlinePay(id.orEmpty()).observe(this, {

            MedicareUtils.hideLoading(this)
            if (it is BaseResponse<*>) {
                EventBusUtils.post(RecipePayResultEvent(id, "Pay_offline"))
                DialogHelper.show(title = "", content = "")
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            MedicareUtils.showLoading(this)
            requestList()
        }
    }

    private fun requestList() {
        val params = hashMapOf<String, Any?>()
        params["page"] = pageNum
        params["pageSize"] = 20
        params["statusName"] = recipeStatus
        params["patientKw"] = patientKeyword
        patientId?.let { params["patientId"] = it }
        // A search or refresh (page 1) makes the answers still on their way for earlier pages stale.
        val requestPage = pageNum
        // Example: load-more asks for page 3 with generation 5, then a keystroke requests page 1
        // and bumps the generation to 6.
        if (requestPage == 1) listGeneration++
        val generation = listGeneration
        listViewModel.queryOrders(params).observe(this) {
            // Continuing the example, the page-3 answer carries 5 and is dropped, so it neither
            // appends to the new results nor moves pageNum.
            if (generation != listGeneration) return@observe
            // Restores the page of this response, since later requests may have changed pageNum
            // meanwhile.
            pageNum = requestPage
            ViewClickUtils.finishRefresh(binding.includeList.refreshLayout)
            adapter.isUseEmpty(true)
            MedicareUtils.hideLoading(this)
            // A failed answer for page 2 or later steps pageNum back, so the next load-more asks
            // for the same page again.
            if (it !is PageData<*> && pageNum > 1) pageNum--
            (it as? PageData<*>)?.let { _it ->
                val list = mutableListOf<MorderListItemBean>()
                _it.list?.forEach {
                    (it as? MorderListItemBean)?.let { list.add(it) }
                }
                // Page 1 replaces the adapter data; later pages are appended.
                if (pageNum == 1) {
                    adapter.setNewData(list)
                } else {
                    adapter.addData(list)
                }
            }
        }
    }

    companion object {
        /**
         * patientId defaults to an empty string, which initView treats as blank, leaving the
         * search bar visible.
         */
        fun newInstance(recipeStatus: String, patientId: String = ""): MorderListFragment {
            val fragment = MorderListFragment()
            val bundle = Bundle()
            bundle.putString("recipeStatus", recipeStatus)
            bundle.putString("patientId", patientId)
            fragment.arguments = bundle
            return fragment
        }
    }

}
