/*
 * Shows the logistics details of one prescription, identified by the "subId" extra that start puts
 * into the intent. initView wires the back button and calls loadLogisticsInfo. That method shows a
 * loading indicator, observes the result of LogisticsViewModel.getLogisticsBySubId, then fills the
 * bound views. A logisticsType of 1 fills the pickup section; any other value fills the delivery
 * section, whose tracking entries go into a RecyclerView through expressAdapter.
 */
package com.bridavo.doctor.ui.recipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.example.sodoctor.R
import com.bridavo.doctor.bean.recipe.PrescriptionLogisticsInfoBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityLogisticsInfoBinding
import app.recipe.viewmodel.LogisticsViewModel
import com.bridavo.doctor.ui.recipe.adapter.ExpressInfoAdapter

/**
 * 处方物流信息-界面
 */
class LogisticsInfoActivity : BaseVBActivity<ActivityLogisticsInfoBinding>() {

    /**
     * Read lazily from the "subId" extra and passed to the view model unchanged; it is null when
     * the activity was started without that extra.
     */
    private val subId: String? by lazy { intent.getStringExtra("subId") }

    /**
     * viewModels() scopes the view model to this activity, so it outlives configuration changes.
     */
    private val viewModel: LogisticsViewModel by viewModels()
    /**
     * Lazy, so every emission of the observer reuses the same adapter instance.
     */
    private val expressAdapter: ExpressInfoAdapter by lazy { ExpressInfoAdapter() }

    //加载物流信息
    private fun loadLogisticsInfo() {
        showLoading()
        // The callback is bound to this activity's lifecycle and runs again on each new emission,
        // writing the views again each time.
        viewModel.getLogisticsBySubId(subId).observe(this) {
            binding.run {
                // Hidden before the type check, so the indicator goes away even when the result is
                // not a PrescriptionLogisticsInfoBean; in that case the views keep their layout
                // content.
                hideLoading()
                // Besides filtering, this check smart-casts it to the bean for the rest of the
                // block.
                if (it !is PrescriptionLogisticsInfoBean) return@run
                //根据提货方式展示内容
                if (it.logisticsType == 1) {
                    //自提点信息
                    SpanUtils.with(tvReceiverAddress).append("自提点联系人信息：")
                        .append("${it.shippingName} ${it.shippingMobile}").setForegroundColor(
                            ColorUtils.getColor(R.color.color333333)
                        ).create()
                    SpanUtils.with(tvReceiverInfo).append("自提点地址：")
                        .append("${it.shippingAddress}").setForegroundColor(
                            ColorUtils.getColor(R.color.color333333)
                        ).create()
                    tvLogisticsType.text = "提货方式：自提"
                    // The pickup section is only ever made visible here, never hidden again by
                    // this code.
                    llPickupInfo.visibility = View.VISIBLE
                    // With a null pickup object, none of the pickup fields are written.
                    it.pickup?.let { pickup ->
                        tvIsPicked.text = String.format("是否已自提：%s", if (pickup.isPickup == 1) "" else "")
                        // Picker details are written only when isPickup equals 1; otherwise
                        // tvPickerInfo keeps its layout content.
                        if (pickup.isPickup == 1) {
                            SpanUtils.with(tvPickerInfo).append("提货人信息：")
                                .append("${pickup.pickupName} ${pickup.pickupMobile}").setForegroundColor(
                                    ColorUtils.getColor(R.color.color333333)
                                ).create()
                        }

                    }

                } else {
                    //快递点信息
                    SpanUtils.with(tvReceiverInfo).append("收货人信息：")
                        .append("${it.shippingName} ${it.shippingMobile}").setForegroundColor(
                            ColorUtils.getColor(R.color.color333333)
                        ).create()
                    SpanUtils.with(tvReceiverAddress).append("")
                        .append("${it.shippingAddress}").setForegroundColor(
                            ColorUtils.getColor(R.color.color333333)
                        ).create()
                    tvLogisticsType.text = "提货方式：配送"
                    // isNullOrBlank on the safe call covers both a null logistics object and a
                    // null or blank expName; either case shows the empty-state view.
                    if (it.logistics?.expName.isNullOrBlank()) {
                        tvNoExpressInfo.visibility = View.VISIBLE
                    } else {
                        llLogisticsInfo.visibility = View.VISIBLE
                        // Reaching this branch means expName was not blank, so logistics is
                        // non-null and this block always runs.
                        it.logistics?.let { logistics ->
                            tvExpressName.text = logistics.expName
                            SpanUtils.with(tvExpressNumber).append("")
                                .append("${logistics.number}").setForegroundColor(
                                    ColorUtils.getColor(R.color.color333333)
                                ).create()
                            rvExpressInfo.layoutManager = LinearLayoutManager(this@LogisticsInfoActivity)
                            rvExpressInfo.adapter = expressAdapter
                            // Each emission hands the adapter the current list of tracking
                            // entries.
                            expressAdapter.setNewData(logistics.list)
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener {
            finish()
        }
        //加载物流信息
        loadLogisticsInfo()
    }

    companion object {
        /**
         * 启动[LogisticsInfoActivity]
         */
        fun start(activity: Activity?, subId: String?) {
            // A null activity launches nothing.
            activity ?: return
            val intent = Intent(activity, LogisticsInfoActivity::class.java)
            intent.putExtra("subId", subId)
            activity.startActivity(intent)
        }
    }
}
