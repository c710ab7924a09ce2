/*
 * Looks up a patient's insurance details by ID card and name and lets the doctor pick one listed
 * disease as the prescription's diagnosis. start packs three intent extras that the lazy fields
 * read back. initView wires the list and then runs queryInsuranceInfo, whose observed result is
 * either an MhsBasicInfoBean or a Throwable. A success fills the text views and hands mzdbjbsList
 * to the adapter, while a failure swaps the placeholder image and shows the API error message.
 * Tapping an item either shows a tip dialog that closes the screen, when the fee type is not
 * supported, or stores a one-entry diagnosis, posts a completion event and finishes.
 */
package com.bridavo.doctor.ui.recipe.medicare

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import app.recipe.store.util.DiagnosisCache
import app.dialog.DialogHelper
import core.util.app.helper.FeeTypeValidator
import app.base.ApiClient
import app.common.EventBusUtils
import app.common.decoration.SpaceItemDecoration
import app.recipe.viewmodel2.MedicareViewModel
import com.example.sodoctor.R
import com.bridavo.doctor.bean.event.recipe.CompleteClinicalDiagnosisEvent
import com.bridavo.doctor.bean.recipe.ClinicalDiagnosisBean
import com.bridavo.doctor.bean.recipe.DiseasesOriginalBean
import com.bridavo.doctor.bean.recipe.medicare.MhsBasicInfoBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityInsuranceInformationInquiryBinding
import com.bridavo.doctor.ui.recipe.adapter.MenGuiDiseaseAdapter

class InsuranceInformationInquiryActivity : BaseVBActivity<ActivityInsuranceInformationInquiryBinding>() {

    private val viewModel by viewModels<MedicareViewModel>()
    private val adapter by lazy { MenGuiDiseaseAdapter() }
    /**
     * These extras are read lazily, on first use, and must use the same keys that start writes.
     */
    private val feeTypeCode by lazy { intent.getStringExtra("feeTypeCode") }
    private val idCard by lazy { intent.getStringExtra("") }
    private val name by lazy { intent.getStringExtra("name") }

    companion object {

        /**
         * When activity is null, nothing is launched.
         */
        fun start(activity: Activity?, idCard: String?, name: String?, feeTypeCode: String?) {
            activity?.run {
                val intent = Intent(this, InsuranceInformationInquiryActivity::class.java)
                intent.putExtra("feeTypeCode", feeTypeCode)
                intent.putExtra("", idCard)
                intent.putExtra("name", name)
                startActivity(intent)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        // The empty view starts in its querying state and stays visible until a successful result
        // hides it.
        binding.includeEmpty.run {
            this.ivNothing.setImageResource(R.drawable.ic_querying)
            this.tvNothingHint.text = ""
        }
        binding.rvMzdbjbs.run {
            addItemDecoration(SpaceItemDecoration(10f))
            this.adapter = this@InsuranceInformationInquiryActivity.adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let {
                // The fee type is checked at tap time, not before the query, so an unsupported fee
                // type still shows the insurance details.
                if (!FeeTypeValidator.isSupported(feeTypeCode)) {
                    DialogHelper.showTipDialog("", "", "") { closeActivity() }
                } else {
                    val diseasesBean = DiseasesOriginalBean()
                    diseasesBean.presMark = ""
                    // The list is cleared first so the saved bean holds exactly the tapped
                    // disease.
                    diseasesBean.diagnosisList.clear()
                    diseasesBean.diagnosisList.add(
                        ClinicalDiagnosisBean().apply {
                            // The id is -1, and the disease code is copied into both code and
                            // diagnosisMedicareCode.
                            id = -1
                            name = it.name
                            code = it.code
                            diagnosisMedicareCode = it.code
                        },
                    )
                    // The diagnosis is written to DiagnosisCache before the event is posted, so it
                    // is already stored when any handler of the event runs.
                    DiagnosisCache.saveDiseases(diseasesBean)
                    EventBusUtils.instance.post(CompleteClinicalDiagnosisEvent("writeRecipe"))
                    finish()
                }
            }
        }
        queryInsuranceInfo()
    }

    private fun queryInsuranceInfo() {
        // Observing with this activity as owner stops updates once it is destroyed. A result that
        // is neither type changes nothing.
        viewModel.queryMhsBasicInfo(idCard, name).observe(this) {
            if (it is MhsBasicInfoBean) {
                fillPatientInfo(it)
                binding.includeEmpty.root.visibility = View.GONE
            }
            if (it is Throwable) {
                binding.includeEmpty.run {
                    this.ivNothing.setImageResource(R.drawable.ic_query_error)
                    this.tvNothingHint.text = "${ApiClient.errorMessage(it)}"
                }
            }
        }
    }

    private fun closeActivity() {
        finish()
    }

    private fun fillPatientInfo(mhsBasicInfo: MhsBasicInfoBean) {
        binding.tvPatientName.text = mhsBasicInfo.xm
        binding.tvPatientSex.text = mhsBasicInfo.xbName
        binding.tvPatientIdCard.text = mhsBasicInfo.sfzhm
        binding.tvCbzt.text = if (mhsBasicInfo.cbzt.isNullOrBlank()) {
            ""
        } else {
            ""
        }
        binding.tvRqlb.text = mhsBasicInfo.rqlbName
        binding.tvYdbz.text = mhsBasicInfo.ydbzName
        binding.tvZfbz.text = mhsBasicInfo.zfbzName
        binding.tvDwmc.text = mhsBasicInfo.dwmc
        binding.tvDwxz.text = mhsBasicInfo.dwxzmc
        binding.tvCbjgmc.text = mhsBasicInfo.cbjgmc
        binding.tvMzddbz.text = if (mhsBasicInfo.mzddbz == "1") {
            ""
        } else {
            ""
        }
        binding.tvMzddsm.text = mhsBasicInfo.mzddsm
        binding.tvMzdbBz.text = mhsBasicInfo.mzdbbz
        binding.tvDqsfsm.text = mhsBasicInfo.dqsfsm
        // setNewData replaces the adapter's whole list, not appending to it.
        adapter.setNewData(mhsBasicInfo.mzdbjbsList)
    }
}
