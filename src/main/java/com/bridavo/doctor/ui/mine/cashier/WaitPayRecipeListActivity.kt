/*
 * Shows a paged, searchable list of prescriptions that are waiting for payment, and starts payment
 * for the one the user taps. Refresh, load-more and every search edit all go through fetchList,
 * which reads the shared page and searchKeyword fields. A generation counter makes sure only
 * answers to the latest page-1 series reach the adapter. Tapping a row asks for camera and audio
 * permissions, then createOrder submits an order through MedicareViewModel and, on a BaseResponse,
 * opens WaitAnswerActivity with details copied from the row.
 */
package com.bridavo.doctor.ui.mine.cashier

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import app.data.PageData
import app.ext.bindEmptyView
import app.ext.finishLoading
import app.ext.setOnRefreshOrLoadMore
import app.common.PermissionRequester
import app.common.decoration.SpaceItemDecoration
import com.example.sodoctor.R
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.mine.WaitAnswerInfo
import com.bridavo.doctor.bean.mine.cashier.CashierListItemBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityWaitPayRecipeListBinding
import com.blankj.utilcode.util.ColorUtils

class WaitPayRecipeListActivity : BaseVBActivity<ActivityWaitPayRecipeListBinding>() {

    companion object {
        /**
         * A null activity starts nothing.
         */
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, WaitPayRecipeListActivity::class.java))
        }
    }

    val viewModel: MedicareViewModel by viewModels()
    val adapter by lazy { CashierListAdapter() }

    private var page = 1
    /**
     * Goes up by one on each page-1 request, and a callback that captured an older value is
     * dropped, so a slow answer cannot overwrite a newer search.
     */
    private var listGeneration = 0
    private var searchKeyword = ""

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        // true when pulled to refresh, false when loading the next page
        binding.includeList.refreshLayout.setOnRefreshOrLoadMore { refresh ->
            if (refresh) page = 1 else page++
            fetchList()
        }
        binding.includeList.rvList.run {
            addItemDecoration(SpaceItemDecoration(10f, ColorUtils.getColor(R.color.colorGrayBg)))
            adapter = this@WaitPayRecipeListActivity.adapter
            this@WaitPayRecipeListActivity.adapter.bindEmptyView(this)
        }
        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Every edit, even one whose trimmed text is unchanged, restarts from page 1 and sends
            // a new request.
            override fun afterTextChanged(s: Editable?) {
                searchKeyword = s?.trim().toString()
                page = 1
                fetchList()
            }
        })

        // A null item for the position means the tap is ignored.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { requestPermissionThenPay(it) }
        }

        showLoading()
        fetchList()
    }

    fun requestPermissionThenPay(bean: CashierListItemBean) {
        val permissions = arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO
        )
        // The callback acts only when every requested permission is granted; on any denial no
        // order is created.
        PermissionRequester.requestPermissions(permissions, "该功能需要使用您的相机和录音权限，您如果拒绝开启将无法使用该功能") { isAllGranted ->
            if (isAllGranted) {
                createOrder(bean)
            }
        }
    }

    private fun fetchList() {
        val params = HashMap<String, Any>().apply {
            put("page", page)
            put("pageSize", 20)
            put("patientKw", searchKeyword)
        }
        // A search or refresh (page 1) makes the answers still on their way for earlier pages stale.
        val requestPage = page
        if (requestPage == 1) listGeneration++
        val generation = listGeneration
        viewModel.getWaitPayList(params).observe(this) { res ->
            if (generation != listGeneration) return@observe
            // Puts page back to the one this request asked for, since newer load-more calls may
            // have moved it on.
            page = requestPage
            hideLoading()
            binding.includeList.refreshLayout.finishLoading()
            adapter.isUseEmpty(true)
            // A failed load-more steps page back by one so the next pull retries the same page:
            // page 3 fails, page becomes 2, and the next load-more asks for 3 again.
            if (res !is PageData<*> && page > 1) page--
            (res as? PageData<*>)?.let { data ->
                val list = data.list?.filterIsInstance<CashierListItemBean>() ?: arrayListOf()
                // Page 1 replaces all rows, while later pages append.
                if (page == 1) adapter.setNewData(list) else adapter.addData(list)
                // Ends load-more once the loaded count equals the server total, e.g. 20 + 20 + 5
                // rows against a total of 45.
                if (adapter.data.size == data.total) binding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
            }
        }
    }

    private fun createOrder(bean: CashierListItemBean) {
        showLoading()
        val params = HashMap<String, Any?>().apply {
            put("orgCode", bean.organizationCode)
            put("orgName", bean.organizationName)
            put("orgId", bean.organizationId)
            put("orderId", bean.id)
        }
        viewModel.submitOrder(params).observe(this) { res ->
            hideLoading()
            // Loading is hidden whatever the result, but only a BaseResponse moves on to the
            // answer screen.
            if (res is BaseResponse<*>) {
                val info = WaitAnswerInfo().apply {
                    totalPrice = bean.totalPrice
                    feeTypeFullName = bean.feeTypeFullName
                    parentNo = bean.parentNo
                    moid = bean.id
                    doctorName = bean.doctorName
                    doctorPhoto = bean.doctorPhoto
                    doctorTitleName = bean.doctorDicName
                    // A null age becomes empty, and age and phone are joined with no space between
                    // them.
                    val age = bean.patientAge ?: ""
                    patientInfo = "${bean.patientName} ${bean.patientSex} ${age}${bean.patientPhone}"
                }
                WaitAnswerActivity.start(this, info)
            }
        }
    }
}
