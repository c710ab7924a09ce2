/*
 * Opens with a subOrderId extra and shows a loading indicator while RecipeDetailViewModel fetches
 * the prescription. It then fills the header, patient fields, total and doctor's signature, and
 * hands the product list to MaterialListAdapter. A result that is not a PrescriptionInfoResp only
 * hides the indicator and leaves the screen unfilled.
 */
package com.bridavo.doctor.ui.morder.material

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.recipe.viewmodel.RecipeDetailViewModel
import com.bridavo.doctor.bean.recipe.list.PrescriptionInfoResp
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityMaterialDetailListBinding
import com.bumptech.glide.Glide

/**
 * 材料明细: a material prescription (its header and patient) and the materials on it.
 */
class MaterialDetailListActivity : BaseVBActivity<ActivityMaterialDetailListBinding>() {

    companion object {
        fun start(activity: Activity?, subOrderId: String?) {
            activity?.startActivity(Intent(activity, MaterialDetailListActivity::class.java).putExtra("subOrderId", subOrderId))
        }
    }

    private val viewModel by viewModels<RecipeDetailViewModel>()
    private val adapter by lazy { MaterialListAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        binding.rvList.adapter = adapter
        showLoading()
        // A missing extra passes null as the id to the view model.
        viewModel.getPrescription(intent.getStringExtra("subOrderId")).observe(this) {
            hideLoading()
            (it as? PrescriptionInfoResp)?.let(::bind)
        }
    }

    private fun bind(pres: PrescriptionInfoResp) = binding.run {
        tvTitleRecipe.text = pres.presTitle
        tvTitleRecipeName.text = pres.presName
        // Labelled fields use orEmpty, so a missing value shows the label alone, for example 处方编号：
        // with nothing after it.
        tvRecipeNo.text = "处方编号：${pres.no.orEmpty()}"
        tvPatientName.text = pres.patientName
        tvPatientGender.text = pres.patientSex
        tvPatientAge.text = "${pres.patientAge.orEmpty()}岁"
        tvDept.text = "科室：${pres.deptName.orEmpty()}"
        tvSettlementMethod.text = "费别：${pres.feeTypeShortName.orEmpty()}"
        tvWriteRecipeTime.text = "开具时间：${pres.createDate.orEmpty()}"
        tvDiagnosis.text = "诊断：${pres.clinicalDiagnosis.orEmpty()}"
        // Unlabelled fields are set as they come, and a null leaves the view blank.
        tvComment.text = pres.comments
        tvTotalPrice.text = "合计：￥${pres.prescriptionPrice.orEmpty()}"
        adapter.setNewData(pres.productList)
        // The signature loads only when a URL is present; otherwise the view keeps whatever its
        // layout gives it.
        if (!pres.doctorSign.isNullOrBlank()) Glide.with(ivDoctorSign).load(pres.doctorSign).into(ivDoctorSign)
    }
}
