/*
 * Shows the pre-audit response passed in as an extra, one field per text view, with its detail
 * rows in ViolationDetailAdapter. Back only closes the screen. Continue turns the whole response
 * into a string-keyed map with ObjectMapperFactory and sends it, with the original request, to
 * RecipeViewModel.chsFeedback. On a non-null result it opens RecipeSuccessActivity with the new
 * prescription's id and number, then closes.
 */
package com.bridavo.doctor.ui.recipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import app.http.ObjectMapperFactory
import app.recipe.viewmodel2.RecipeViewModel
import com.bridavo.doctor.bean.recipe.PreAnalysisRequestBean
import com.bridavo.doctor.bean.recipe.PreAnalysisResp
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityAuditViolationWarningBinding
import com.bridavo.doctor.ui.recipe.adapter.ViolationDetailAdapter

/**
 * 违规提醒: what the medical insurance pre-audit found in the prescription; back to change it, or
 * submit it as it is.
 */
class AuditViolationWarningActivity : BaseVBActivity<ActivityAuditViolationWarningBinding>() {

    companion object {
        fun start(activity: Activity?, resp: PreAnalysisResp?, request: PreAnalysisRequestBean?) {
            // Both values are cast to Parcelable so that the Parcelable putExtra overload is
            // chosen. Either value may be null.
            activity?.startActivity(Intent(activity, AuditViolationWarningActivity::class.java)
                .putExtra("resp", resp as Parcelable?).putExtra("request", request as Parcelable?))
        }
    }

    private val viewModel by viewModels<RecipeViewModel>()
    private val adapter by lazy { ViolationDetailAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra leaves every field blank and the list empty, because each read goes
        // through a safe call.
        val resp = intent.getParcelableExtra<PreAnalysisResp>("resp")
        binding.rvDetailList.adapter = adapter
        binding.tvJrId.text = resp?.jrId
        binding.tvRuleName.text = resp?.ruleName
        binding.tvSevDeg.text = resp?.sevDeg
        binding.tvVolaCont.text = resp?.volaCont
        binding.tvVolaEvid.text = resp?.volaEvid
        binding.tvVolaAmt.text = resp?.volaAmt
        binding.tvVolaAmtStas.text = resp?.volaAmtStas
        adapter.setNewData(resp?.judgeResultDetailDtos)
        binding.tvBack.setOnClickListener { finish() }
        binding.tvContinue.setOnClickListener {
            // Without the original request there is nothing to submit, so the tap does nothing and
            // no loading is shown.
            val request = intent.getParcelableExtra<PreAnalysisRequestBean>("request") ?: return@setOnClickListener
            showLoading()
            // the judge result goes back as the audit feedback before the prescription is submitted
            @Suppress("UNCHECKED_CAST")
            val judgeResult = ObjectMapperFactory.create().convertValue(resp, HashMap::class.java) as HashMap<String, Any>
            viewModel.chsFeedback(judgeResult, request).observe(this) { result ->
                hideLoading()
                // A null result is taken as failure: it only hides the loading and keeps the
                // warning open for another try.
                if (result != null) {
                    RecipeSuccessActivity.start(this@AuditViolationWarningActivity, result.id, result.no)
                    finish()
                }
            }
        }
    }
}
