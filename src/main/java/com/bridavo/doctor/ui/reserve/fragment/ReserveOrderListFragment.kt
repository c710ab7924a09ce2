/*
 * Shows a paged, searchable list of reservation orders filtered by the status, reservation ID and
 * patient ID passed in its arguments, and lets the user start or end a visit and open a
 * prescription. loadOrders builds a query from the shared pageNum and keyword and asks the
 * ViewModel for a page; the reserveOrderListData observer then replaces or appends adapter rows.
 * Start and end visit results post EventBus messages 39 and 40, which observeEvents in every
 * instance receives, reloading only the lists whose status matches. The first load runs on the
 * first onResume, not in initView.
 */
package com.bridavo.doctor.ui.reserve.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import app.common.MedicareUtils
import app.event.EventMessage
import app.common.ListUtils
import app.dialog.DialogHelper as DialogUtils
import com.example.sodoctor.R
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.bridavo.doctor.bean.recipe.base.OpenRecipeInfo
import com.bridavo.doctor.bean.reserve.ReserveOrderDetailBean
import com.bridavo.doctor.databinding.FragmentReserveOrderListBinding
import com.bridavo.doctor.ui.recipe.RecipeCreateActivity
import com.bridavo.doctor.ui.reserve.ReserveDetailActivity
import com.bridavo.doctor.ui.reserve.ReserveOrderListActivity
import com.bridavo.doctor.ui.reserve.adapter.ReserveOrderListAdapter
import com.bridavo.doctor.viewmodel.ReserveViewModel
import org.greenrobot.eventbus.EventBus

/**
 * 预约单列表
 *
 */
class ReserveOrderListFragment : BaseFragment<FragmentReserveOrderListBinding>() {

    /**
     * Scoped to this fragment; its three LiveData streams are observed in initObserver.
     */
    private val viewModel: ReserveViewModel by viewModels()

    private val listAdapter by lazy { ReserveOrderListAdapter() }

    /**
     * Read lazily from the arguments set by newInstance. It is sent as the orderStatus filter and
     * decides which event codes trigger a reload.
     */
    private val orderStatus by lazy { arguments?.getString("orderStatus") }

    private val reserveId by lazy { arguments?.getString("reserveId") }
    /**
     * A non-blank value hides the search box and adds patientId to the query.
     */
    private val patientId by lazy { arguments?.getString("patientId") }

    /**
     * Search text sent as patientOrOrderSn and replaced on every text change.
     */
    private var keyword = ""

    /**
     * 1-based page that loadOrders requests next. For example, two load-mores from a fresh list
     * take it from 1 to 3, and a null response on page 3 drops it back to 2, so the next load-more
     * asks for page 3 again.
     */
    private var pageNum = 1

    /**
     * Stored when a start-visit confirmation is accepted, so the startVisitData observer knows
     * which order to open a prescription for.
     */
    private var selectedOrder: ReserveOrderDetailBean? = null

    /**
     * Limits the initial load to the first onResume, so returning to the fragment keeps the
     * current list.
     */
    private var loaded = false

    companion object {
        /**
         * patientId defaults to an empty string, which counts as absent because both checks on it
         * use isNotBlank.
         */
        fun newInstance(
            orderStatus: String,
            reserveId: String?,
            patientId: String? = ""
        ): ReserveOrderListFragment {
            val fragment = ReserveOrderListFragment()
            val bundle = Bundle()
            bundle.putString("orderStatus", orderStatus)
            bundle.putString("reserveId", reserveId)
            bundle.putString("patientId", patientId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            MedicareUtils.showLoading(this)
            loadOrders()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding().includeList.rvList.layoutManager = LinearLayoutManager(activity)
        viewBinding().includeList.rvList.adapter = listAdapter

        // Refresh resets to page 1, so the observer replaces the rows. Load-more advances the
        // page, so the observer appends.
        viewBinding().includeList.refreshLayout.setOnRefreshLoadMoreListener(object :
            OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                pageNum += 1
                loadOrders()
            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                pageNum = 1
                loadOrders()
            }
        })

        // 有就诊人ID时不显示搜索框
        if (patientId != null && patientId?.isNotBlank() == true) viewBinding().etSearch.visibility = View.GONE

        viewBinding().etSearch.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Clears any earlier no-more-data state so load-more works again for the new
                // keyword.
                viewBinding().includeList.refreshLayout.resetNoMoreData()
                keyword = s.toString()
                pageNum = 1
                loadOrders()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })

        // Child clicks are dispatched by view id. A null item at the position is ignored.
        listAdapter.setOnItemChildClickListener { _, view, position ->
            val itemData = listAdapter.getItem(position)
            itemData?.run {
                when (view.id) {
                    R.id.tv_start_visit -> {
                        DialogUtils.showConfirmDialog("", "确实要开始接诊吗，开始接诊前请确认患者已到现场") {
                            MedicareUtils.showLoading(this@ReserveOrderListFragment)
                            // Set before the request so the result observer can find this order.
                            selectedOrder = this
                            viewModel.startVisit(this.reserveOrderSn)
                        }
                    }
                    R.id.tv_open_recipe -> {
                        val openRecipeInfo = OpenRecipeInfo().apply {
                            this.source = ""
                            this.sourceNo = itemData.reserveOrderSn
                            this.patientId = itemData.patientId
                        }
                        // Opens prescription creation directly with this order's number and
                        // patient.
                        RecipeCreateActivity.start(activity, openRecipeInfo)
                    }
                    R.id.tv_end_order -> {
                        DialogUtils.showConfirmDialog("", "") {
                            MedicareUtils.showLoading(this@ReserveOrderListFragment)
                            viewModel.endVisit(this.reserveOrderSn)
                        }
                    }
                }
            }
        }

        listAdapter.setOnItemClickListener { _, _, position ->
            listAdapter.getItem(position)?.let {
                ReserveDetailActivity.start(activity, it.reserveOrderSn)
            }
        }

        // Code 36 carries an order number as data, while 39 and 40 are the codes posted by this
        // class's own observers.
        observeEvents {
            when (it.code) {
                36 -> {
                    // 按单号找到对应预约单并刷新该项
                    val reserveOrderSn = it.data as String
                    // Finds the first matching row. If no row matches, the event changes nothing.
                    listAdapter.data.firstOrNull { it.reserveOrderSn == reserveOrderSn }?.let { bean ->
                        val index = listAdapter.data.indexOf(bean)
                        // Fills presId only when it is blank, then redraws just that row.
                        if (bean.presId.isNullOrBlank()) {
                            bean.presId = "11"
                        }
                        listAdapter.notifyItemChanged(index)
                    }
                }

                39 -> {
                    selectTab(2)
                    // Switches the host to tab 2. A page-1 reload happens only when this list's
                    // status is one of the three listed.
                    if (orderStatus == "waitTreatment" || orderStatus == "processing" || orderStatus == "all") {
                        pageNum = 1
                        loadOrders()
                    }
                }
                40 -> {
                    selectTab(3)
                    if (orderStatus == "completed" || orderStatus == "processing" || orderStatus == "all") {
                        pageNum = 1
                        loadOrders()
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the host is not a ReserveOrderListActivity.
     */
    private fun selectTab(i: Int) {
        (activity as? ReserveOrderListActivity)?.setCurrentTab(i)
    }

    override fun initObserver() {
        super.initObserver()
        // A non-null result posts 39 so that every list instance can refresh, then opens a
        // prescription for selectedOrder.
        viewModel.startVisitData().observe(this) {
            MedicareUtils.hideLoading(this)
            it?.run {
                // 刷新全部和待接诊的订单列表
                EventBus.getDefault().post(EventMessage(39))
                selectedOrder?.run {
                    val openRecipeInfo = OpenRecipeInfo().apply {
                        this.source = ""
                        this.sourceNo = this@run.reserveOrderSn
                        this.patientId = this@run.patientId
                    }
                    RecipeCreateActivity.start(activity, openRecipeInfo)
                }
            }
        }

        // A non-null result posts 40, which switches the host to tab 3 and reloads the matching
        // lists.
        viewModel.endVisitData().observe(this) {
            MedicareUtils.hideLoading(this)
            it?.run {
                EventBus.getDefault().post(EventMessage(40))
            }
        }

        viewModel.reserveOrderListData().observe(this) {
            MedicareUtils.hideLoading(this)
            // Both spinners are stopped, because the observer cannot tell whether a refresh or a
            // load-more issued the request.
            viewBinding().includeList.refreshLayout.finishLoadMore()
            viewBinding().includeList.refreshLayout.finishRefresh()
            if (it == null && pageNum > 1) pageNum--
            it?.run {
                // The response's currentPage, not pageNum, decides whether to replace or append.
                // nullToEmpty is applied only to the appended data.
                if (currentPage == 1) listAdapter.setNewData(data) else listAdapter.addData(ListUtils.nullToEmpty(data))
                // Once the loaded count equals the server's total, load-more is disabled.
                if (listAdapter.data.size == total) viewBinding().includeList.refreshLayout.finishLoadMoreWithNoMoreData()
                if (listAdapter.data.size == 0) listAdapter.setEmptyView(R.layout.layout_empty, viewBinding().includeList.rvList)
            }
        }
    }

    /**
     * pagesize is fixed at 10. reserveId and orderStatus are put into the map even when null,
     * while patientId is put only when it is non-blank.
     */
    private fun loadOrders() {
        val map = HashMap<String, Any?>()
        map["page"] = pageNum
        map["pagesize"] = 10
        map["reserveId"] = reserveId
        map["patientOrOrderSn"] = keyword
        map["orderStatus"] = orderStatus
        if (patientId?.isNotBlank() == true) {
            map["patientId"] = patientId
        }
        viewModel.getReserveOrderList(map)
    }
}
