/*
 * Shows the history behind one settlement record, looked up by the seqNo carried in the launching
 * Intent, in two sections (mzmtb and ptmz), each with an info panel and two lists. start builds
 * that Intent. initView attaches four adapters and then calls loadHistory, which observes the view
 * model's result, fills the adapters and reveals only the sections that came back, or the empty
 * view if neither did. setupListeners lets each header collapse or expand its panel, and
 * updateArrow keeps the header's arrow in step with that state.
 */
package com.bridavo.doctor.ui.msg

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.example.sodoctor.R
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivitySettlementRecordBinding
import com.bridavo.doctor.ui.msg.adapter.IccDsinfoAdapter
import com.bridavo.doctor.ui.msg.adapter.IccDssickAdapter
import com.bridavo.doctor.viewmodel.DiagnosisViewModel
import app.ext.ViewClickUtils

/**
 * 结算记录详情
 */
class SettlementRecordActivity : BaseVBActivity<ActivitySettlementRecordBinding>() {

    /**
     * Null when start was given a null seqNo, because the extra is then never put; the lazy read
     * first happens inside loadHistory.
     */
    private val seqNo by lazy { intent.getStringExtra("seqNo") }

    private val diagnosisViewModel: DiagnosisViewModel by viewModels()

    /**
     * Each section gets its own adapter instance, so the two sections' RecyclerViews never share
     * one list of rows.
     */
    private val mzmtbDssickAdapter by lazy {
        IccDssickAdapter()
    }

    private val mzmtbDsinfoAdapter by lazy {
        IccDsinfoAdapter()
    }

    private val ptmzDssickAdapter by lazy {
        IccDssickAdapter()
    }

    private val ptmzDsinfoAdapter by lazy {
        IccDsinfoAdapter()
    }

    companion object {

        /**
         * Does nothing when the context is null; a null seqNo launches the screen without the
         * extra.
         */
        @JvmStatic
        fun start(
            mContext: Activity?,
            seqNo: String?
        ) {
            if (mContext == null) return
            val intent = Intent(mContext, SettlementRecordActivity::class.java)
            seqNo?.also {
                intent.putExtra("seqNo", it)
            }
            mContext.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            titleBarView.setOnLeftBtnClickListener {
                finish()
            }

            rvMzmtbDssick.adapter = mzmtbDssickAdapter
            rvMzmtbDsinfo.adapter = mzmtbDsinfoAdapter

            rvPtmzDssick.adapter = ptmzDssickAdapter
            rvPtmzDsinfo.adapter = ptmzDsinfoAdapter

            // Runs after all four adapters are attached, so data set in the observer lands in
            // lists that are already bound.
            loadHistory()
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        binding.apply {
            ViewClickUtils.setOnClick(
                arrayOf<View>(
                    tvMzmtb,
                    tvMzmtbDssick,
                    tvMzmtbDsinfo,
                    tvPtmz,
                    tvPtmzDssick,
                    tvPtmzDsinfo
                )
            ) {
                // Each branch flips its panel between VISIBLE and GONE, and an INVISIBLE panel
                // counts as hidden and becomes VISIBLE. The arrow then follows the new state; for
                // example, GONE turns into VISIBLE and the arrow points up.
                when (it) {
                    tvMzmtb -> {
                        llMzmtbInfo.visibility = if (llMzmtbInfo.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                        updateArrow(tvMzmtb, llMzmtbInfo.visibility == View.VISIBLE)
                    }

                    tvMzmtbDssick -> {
                        rvMzmtbDssick.visibility = if (rvMzmtbDssick.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                        updateArrow(tvMzmtbDssick, rvMzmtbDssick.visibility == View.VISIBLE)
                    }

                    tvMzmtbDsinfo -> {
                        rvMzmtbDsinfo.visibility = if (rvMzmtbDsinfo.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                        updateArrow(tvMzmtbDsinfo, rvMzmtbDsinfo.visibility == View.VISIBLE)
                    }

                    tvPtmz -> {
                        llPtmzInfo.visibility = if (llPtmzInfo.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                        updateArrow(tvPtmz, llPtmzInfo.visibility == View.VISIBLE)
                    }

                    tvPtmzDssick -> {
                        rvPtmzDssick.visibility = if (rvPtmzDssick.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                        updateArrow(tvPtmzDssick, rvPtmzDssick.visibility == View.VISIBLE)
                    }

                    tvPtmzDsinfo -> {
                        rvPtmzDsinfo.visibility = if (rvPtmzDsinfo.visibility != View.VISIBLE) View.VISIBLE else View.GONE
                        updateArrow(tvPtmzDsinfo, rvPtmzDsinfo.visibility == View.VISIBLE)
                    }
                }
            }
        }
    }

    private fun loadHistory() {
        showLoading()
        // Observed with the activity as lifecycle owner. The loading indicator is hidden on every
        // emission, even a null bean, which changes nothing else.
        diagnosisViewModel.getIccPerHisInfo(seqNo).observe(this) { bean ->
            binding.apply {
                hideLoading()
                bean?.also {
                    // Becomes true once either section is present; the empty view is shown only
                    // when both mzmtbHisInfo and ptmzHisInfo are null.
                    var isEmpty = false
                    it.mzmtbHisInfo?.also {
                        isEmpty = true
                        llMzmtbRoot.visibility = View.VISIBLE
                        mzmtbDssickAdapter.setNewData(it.dssick)
                        mzmtbDsinfoAdapter.setNewData(it.dsinfo)
                    }

                    it.ptmzHisInfo?.also {
                        isEmpty = true
                        llPtmzRoot.visibility = View.VISIBLE
                        ptmzDsinfoAdapter.setNewData(it.dsinfo)
                        ptmzDssickAdapter.setNewData(it.dssick)
                    }

                    if (!isEmpty) {
                        includeEmpty.root.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun updateArrow(tvMzmtb: TextView, expanded: Boolean) {
        // Sets only the right-hand drawable; passing 0 for left, top and bottom leaves those
        // positions without a drawable.
        tvMzmtb.setCompoundDrawablesWithIntrinsicBounds(0, 0, if (expanded) R.drawable.arrow_up_black else R.drawable.arrow_down_black, 0)
    }
}
