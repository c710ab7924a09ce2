/*
 * Shows a paged, searchable list of registration orders for the status passed in its arguments,
 * optionally limited to one patient. The first onResume calls loadData, which sends the page
 * number, a page size of 20, the patient name, the organization and an optional patient id to
 * RegisterViewModel. The list observer then replaces the rows for page 1 or appends later pages.
 * Row buttons end an order or start a consultation after a confirm dialog, and a non-null reply
 * posts EventBus code 35 or 26. Every instance handles those codes by switching the host's tab and
 * reloading if its status is affected, while code 36 patches one row in place.
 */
package com.bridavo.doctor.ui.guahao.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.doctor.core.AppConfig
import app.base.BaseVBFragment as BaseBindingFragment
import app.ext.hideLoading as dismissLoading
import app.ext.showLoading
import app.event.EventMessage
import app.ext.hasUnderlineSpan
import app.ext.nullToEmpty
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.bridavo.doctor.bean.recipe.base.OpenRecipeInfo
import com.bridavo.doctor.bean.register.RegisterOrderListBean
import com.bridavo.doctor.databinding.FragmentGhOrderListBinding
import com.bridavo.doctor.ui.guahao.GHOrderDetailActivity
import com.bridavo.doctor.ui.guahao.GuaHaoListActivity
import com.bridavo.doctor.ui.guahao.adapter.GHOrderListAdapter
import com.bridavo.doctor.ui.recipe.RecipeCreateActivity
import com.bridavo.doctor.viewmodel.RegisterViewModel
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.EventBus

class GHOrderListFragment : BaseBindingFragment<FragmentGhOrderListBinding>() {

    /**
     * Holds the order whose start button was tapped last, so the start-consult observer can build
     * the prescription info once the reply arrives.
     */
    private var selectedOrder: RegisterOrderListBean? = null
    /**
     * Limits the automatic load to the first onResume, so later resumes keep the current list.
     */
    private var hasRequested = false

    private val registerViewModel: RegisterViewModel by viewModels()

    /**
     * Sent as orderStatus in every request and compared with fixed status strings when events
     * decide whether to reload.
     */
    private val orderType by lazy { arguments?.getString("orderType") }
    private val patientId: String? by lazy { arguments?.getString("patientId") }
    private val orderListAdapter by lazy {
        GHOrderListAdapter(orderType)
    }
    /**
     * One-based page index: refresh, search and events reset it to 1, and load-more increments it
     * before loading.
     */
    private var pageNum = 1
    private var patientName: String = ""

    override fun initObservers() {
        super.initObservers()
        registerViewModel.getOrderListLiveData().observe(this) {
            // 已收到返回，关闭 loading
            dismissLoading()
            binding.includeList.refreshLayout.finishRefresh()
            binding.includeList.refreshLayout.finishLoadMore()
            // A null reply undoes the load-more increment, so retrying asks for the same page
            // again; for example, a failed page 3 leaves pageNum at 2, and the next load-more asks
            // for 3 again.
            if (it == null) {
                if (pageNum > 1) pageNum--
                return@observe
            }

            if (pageNum == 1) {
                orderListAdapter.setNewData(it.data)
            } else {
                // A null page list becomes empty here, so nothing is appended.
                orderListAdapter.addData(it.data.nullToEmpty())
            }
            // Compares the row count with the server total, for example 20 + 20 + 5 rows against a
            // total of 45, which then stops further load-more.
            if (orderListAdapter.data.size == it.total) {
                binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
            }
            if (orderListAdapter.data.isEmpty()) {
                orderListAdapter.setEmptyView(R.layout.layout_empty, binding.includeList.rvList)
            }
        }
        registerViewModel.getStartConsultLiveData().observe(this) {
            dismissLoading()
            if (it == null) return@observe
            // The prescription screen opens only if a tapped order was stored, but event 26 is
            // posted either way.
            selectedOrder?.let { order ->
                RecipeCreateActivity.start(getActivity(), OpenRecipeInfo().apply {
                    source = ""
                    sourceNo = order.registerOrderSn
                    patientId = order.patientId
                })
            }
            EventBus.getDefault().post(EventMessage(26))
        }
        registerViewModel.getEndOrderLiveData().observe(this) {
            dismissLoading()
            if (it == null) return@observe
            // This fragment and any sibling instances receive this event through the handler in
            // initView.
            EventBus.getDefault().post(EventMessage(35))
        }
    }

    private fun cancelOrder(bean: RegisterOrderListBean) {
        // The loading dialog shown here is closed by the end-order observer.
        showLoading()
        registerViewModel.endOrder(bean.registerOrderSn)
    }

    override fun initView(savedInstanceState: Bundle?) = with(binding) {
        // With a patient id, the search row is hidden and loadData adds that id to every request.
        if (!patientId.isNullOrBlank()) {
            llSearch.visibility = View.GONE
        }
        includeList.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                loadData()
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum += 1
                loadData()
            }
        })
        includeList.rvList.layoutManager = LinearLayoutManager(getActivity())
        includeList.rvList.adapter = orderListAdapter
        orderListAdapter.setOnItemClickListener { a, v, p ->
            val bean = orderListAdapter.data[p] as RegisterOrderListBean
            // 预约单详情
            GHOrderDetailActivity.start(getActivity(), bean.registerOrderSn)
        }
        // Child clicks are dispatched by view id, and the bean comes from the adapter position.
        orderListAdapter.setOnItemChildClickListener { a, v, p ->
            val bean = orderListAdapter.data[p] as RegisterOrderListBean
            when (v.id) {
                R.id.tv_end_order -> {
                    // 结束订单
                    XPopup.Builder(getContext()).asConfirm(
                        "",
                        "",
                        {
                            cancelOrder(bean)
                        }
                    ).show()

                }

                R.id.tv_open_recipe -> {
                    // 发起处方开具
                    RecipeCreateActivity.start(getActivity(), OpenRecipeInfo().apply {
                        source = ""
                        sourceNo = bean.registerOrderSn
                        patientId = bean.patientId
                    })
                }

                R.id.tv_start -> {
                    // 开始接诊
                    selectedOrder = bean
                    // The consultation call uses registerOrderId, while prescription creation and
                    // detail use registerOrderSn.
                    confirmStart(bean.registerOrderId)
                }
            }
        }
        etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Text that still carries an underline span does not start a search. Otherwise the
                // no-more-data state is cleared, so load-more works again for the new result, and
                // page 1 is reloaded with the new name.
                if (!s.hasUnderlineSpan()) {
                    binding.includeList.refreshLayout.resetNoMoreData()
                    pageNum = 1
                    patientName = s.toString()
                    loadData()
                }
            }
        })

        observeEvents {
            when (it.code) {
                26 -> {
                    // 开始接诊后切换标签并刷新相关列表
                    selectTab(2)
                    // Only lists whose status set can change after a consultation starts reload;
                    // other lists just switch the tab.
                    if (orderType == "waitTreatment" || orderType == "processing" || orderType == "all") {
                        pageNum = 1
                        loadData()
                    }
                }

                35 -> {
                    // 订单结束后切换标签并刷新相关列表
                    selectTab(3)
                    if (orderType == "completed" || orderType == "processing" || orderType == "all") {
                        pageNum = 1
                        loadData()
                    }
                }

                // The event data is a registerOrderSn. If a matching row exists, a blank presId is
                // filled and only that row is redrawn. If no row matches, nothing changes.
                36 -> {
                    val orderId = it.data as String
                    val bean = orderListAdapter.data.firstOrNull { bean ->
                        (bean as RegisterOrderListBean).registerOrderSn == orderId
                    } as? RegisterOrderListBean
                    if (bean != null) {
                        val position = orderListAdapter.data.indexOf(bean)
                        // 处方号为空时填入占位值
                        if (bean.presId.isNullOrBlank()) {
                            bean.presId = "11"
                        }
                        orderListAdapter.notifyItemChanged(position)
                    }
                }
            }
        }
    }

    /**
     * The consultation request is sent only when the user confirms the dialog.
     */
    private fun confirmStart(orderId: String?) {
        XPopup.Builder(getContext()).asConfirm("", "确认要开始接诊吗？开始接诊前请确认患者已到现场", {
            startConsult(orderId)
        }).show()
    }

    private fun startConsult(orderId: String?) {
        showLoading()
        registerViewModel.startConsult(orderId)
    }

    /**
     * Does nothing when the host activity is not a GuaHaoListActivity.
     */
    private fun selectTab(index: Int) {
        (getActivity() as? GuaHaoListActivity)?.setCurrentTab(index)
    }

    /**
     * Does not show the loading dialog itself; only the first load in onResume does, and the list
     * observer dismisses it.
     */
    private fun loadData() {
        registerViewModel.getOrderList(HashMap<String, Any?>().apply {
            put("orderStatus", orderType)
            put("page", pageNum)
            put("pagesize", 20)
            put("patientName", patientName)
            put("organizationId", AppConfig.getOrganizationId())
            if (!patientId.isNullOrBlank()) {
                put("patientId", patientId)
            }
        })
    }

    override fun onResume() {
        super.onResume()
        if (!hasRequested) {
            hasRequested = true
            showLoading()
            loadData()
        }
    }

    companion object {

        /**
         * patientId defaults to an empty string, which counts as blank, so the list stays unscoped
         * and the search row stays visible.
         */
        fun newInstance(orderType: String?, patientId: String? = "") =
            GHOrderListFragment().apply {
                arguments = Bundle().apply {
                    putString("orderType", orderType)
                    putString("patientId", patientId)
                }
            }
    }
}
