/*
 * Shows a paged, searchable list of referral records. Pull-to-refresh, load-more, search edits and
 * two event types all go through fetchRecords, which reads pageIndex and the search box. The
 * generation counter in fetchRecords drops late answers to requests that a newer page-1 load has
 * replaced. Tapping a row opens its detail screen, and the service-order child opens that order.
 * The pay child loads payment methods into a popup, and the chosen code leads to offline payment,
 * a QR code screen or an SMS notice screen.
 */
package com.bridavo.doctor.ui.referral

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.common.ListUtils
import app.common.decoration.SpaceItemDecoration
import app.data.PageData
import app.dialog.DialogHelper
import app.ext.ViewClickUtils
import app.recipe.viewmodel2.PatientDetailViewModel
import app.recipe.viewmodel2.RecipePayViewModel
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.event.recipe.RecipeSuccessEvent
import com.bridavo.doctor.bean.event.treatment.TreatmentRevokeEvent
import com.bridavo.doctor.bean.his.PayMethodBean
import com.bridavo.doctor.bean.referral.ReferralInfoBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityReferralRecordBinding
import com.bridavo.doctor.ui.fastrecipe.QrCodeShowActivity
import com.bridavo.doctor.ui.recipe.RecipeSMSNoticeActivity
import com.bridavo.doctor.ui.recipe.dialog.PayMethodPopupView
import com.bridavo.doctor.ui.referral.adapter.ReferralRecordAdapter
import com.bridavo.doctor.ui.treatment.ServiceOrderDetailActivity

class ReferralRecordActivity : BaseVBActivity<ActivityReferralRecordBinding>() {
    private val viewBinding get() = binding

    private val adapterRecord by lazy { ReferralRecordAdapter() }
    /**
     * The page the next request asks for; 1 means the response replaces the whole list instead of
     * being appended.
     */
    private var pageIndex = 1
    /**
     * Incremented by every page-1 request; a response whose captured value no longer matches is
     * ignored.
     */
    private var listGeneration = 0
    private val referralViewModel by viewModels<RecipePayViewModel>()
    private val recordViewModel by viewModels<PatientDetailViewModel>()

    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, ReferralRecordActivity::class.java))
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        viewBinding.run {
            titleBarView.setOnLeftBtnClickListener {
                finish()
            }
            titleBarView.rightTextView.run {
                setText("")
                ViewClickUtils.onClick(this) { AddReferralActivity.start(this@ReferralRecordActivity) }
            }
            // Refresh restarts at page 1, while load-more advances first; a failed load-more is
            // stepped back inside fetchRecords.
            ViewClickUtils.setOnRefreshOrLoad(includeList.refreshLayout) { isRefresh ->
                if (isRefresh) {
                    pageIndex = 1
                } else {
                    pageIndex++
                }
                fetchRecords()
            }
            // Every edit restarts from page 1, which also makes any page still in flight stale.
            etSearch.doAfterTextChanged {
                pageIndex = 1
                fetchRecords()
            }
            includeList.run {
                rvList.run {
                    addItemDecoration(SpaceItemDecoration(10f))
                    adapter = adapterRecord
                }
                ViewClickUtils.bindEmptyView(adapterRecord, rvList)
                adapterRecord.setOnItemClickListener { _, _, position ->
                    adapterRecord.getItem(position)?.let {
                        ReferralDetailActivity.start(
                            this@ReferralRecordActivity,
                            it.id.toString()
                        )
                    }
                }
                adapterRecord.setOnItemChildClickListener { _, view, position ->
                    adapterRecord.getItem(position)?.let { info ->
                        when (view.id) {
                            R.id.tv_pay -> {
                                requestPayMethods(info)
                            }
                            R.id.tv_service_order -> {
                                ServiceOrderDetailActivity.start(
                                    this@ReferralRecordActivity,
                                    info.trasOrderId
                                )
                            }
                        }
                    }
                }
            }
        }
        // A revoke event reloads only when a loaded record carries the revoked order id, and then
        // returns so nothing below runs; a recipe success event always reloads the first page.
        registerEventHandler {
            if (it is TreatmentRevokeEvent) {
                val findFirst = adapterRecord.data.firstOrNull { item ->
                    item.trasOrderId == it.orderId
                }
                if (findFirst != null) {
                    pageIndex = 1
                    fetchRecords()
                }
                return@registerEventHandler
            }
            if (it is RecipeSuccessEvent) {
                pageIndex = 1
                fetchRecords()
            }
        }

        // The spinner shown here is hidden by the first response that fetchRecords accepts.
        showLoading()
        fetchRecords()
    }


    private fun fetchRecords() {
        val keyword = viewBinding.etSearch.text.trim().toString()
        // A search or refresh (page 1) makes the answers still on their way for earlier pages stale.
        val requestPage = pageIndex
        // Example: page 2 is requested under generation 3, then a search raises it to 4, so the
        // page 2 answer arrives with 3 and is discarded.
        if (requestPage == 1) listGeneration++
        val generation = listGeneration
        recordViewModel.referralList(pageIndex, keyword).observe(this) {
            if (generation != listGeneration) return@observe
            // Sets pageIndex back to the page this answer belongs to, because another load may
            // have moved it while the request was pending.
            pageIndex = requestPage
            ViewClickUtils.finishRefresh(viewBinding.includeList.refreshLayout)
            hideLoading()
            // A result that is not PageData on a later page steps pageIndex back by one, so the
            // next load-more asks for the same page again; page 1 is left alone.
            if (it !is PageData<*> && pageIndex > 1) pageIndex--
            (it as? PageData<*>)?.let { result ->
                adapterRecord.isUseEmpty(true)
                // Entries that are not ReferralInfoBean are dropped; a null list is passed as is
                // on page 1 and appended as empty on later pages.
                val list = result.list?.mapNotNull { bean ->
                    bean as? ReferralInfoBean
                }
                if (pageIndex == 1) {
                    adapterRecord.setNewData(list)
                } else {
                    adapterRecord.addData(ListUtils.nullToEmpty(list))
                }
                // Example: with a total of 25 and pages of 10, the third page brings the size to
                // 25 and load-more stops.
                if (adapterRecord.data.size == result.total) {
                    // every item has been loaded
                    viewBinding.includeList.refreshLayout.finishLoadMoreWithNoMoreData()
                }
            }
        }

    }

    /**
     * Shows the spinner until the method list arrives, then opens the popup for this record.
     */
    private fun requestPayMethods(bean: ReferralInfoBean?) {
        showLoading()
        referralViewModel.payMethodList("", bean?.moid.orEmpty()).observe(this) {
            hideLoading()
            showPayMethodPopup(it, bean)
        }
    }

    /**
     * Requests offline payment for the record's order id and shows a message dialog when the
     * response is a BaseResponse.
     */
    private fun requestOffline(bean: ReferralInfoBean?) {
        showLoading()
        referralViewModel.offlinePay(bean?.moid.orEmpty()).observe(this) {

            hideLoading()
            if (it is BaseResponse<*>) {
                DialogHelper.showMessage(
                    "",
                    content = ""
                )
            }
        }
    }

    private fun showPayMethodPopup(methods: List<PayMethodBean>, bean: ReferralInfoBean?) {
        // The popup reports the picked method, and only these three codes lead anywhere; any other
        // code does nothing.
        val popup = PayMethodPopupView(this, methods) {
            when (it.payMethodCode) {
                "Pay_offline" -> {
                    requestOffline(bean)
                }

                "Pay_code" -> {
                    QrCodeShowActivity.start(this, bean?.moid)
                }

                "Pay_sms" -> {
                    RecipeSMSNoticeActivity.start(
                        this,
                        bean?.moid,
                        bean?.patientPhone
                    )
                }

            }
        }
        // The popup is destroyed on dismiss, so every pay tap builds a fresh one with the latest
        // methods.
        XPopup.Builder(this)
            .isDestroyOnDismiss(true)
            .asCustom(popup)
            .show()
    }

}
