/*
 * Shows the details of one prescription, fetched by the id passed in the intent, and lets the
 * doctor reuse it. initView calls loadRecipe, whose observer stores the response and hands it to
 * showRecipe. For dosage forms other than "patent", showRecipe inflates the second view stub and
 * records dosageForm, programmeType and programmeId. The invoke button reads those fields, so a
 * tap before loading finishes sees their initial empty values. start builds the intent with the
 * "recipe_id" and "isInvoke" extras that are read back lazily here.
 */
package com.bridavo.doctor.ui.recipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.google.android.flexbox.FlexboxLayoutManager
import com.bridavo.doctor.bean.recipe.invoke.InvokerProgrammeResp
import com.bridavo.doctor.bean.recipe.list.PrescriptionInfoResp
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityRecipeDetailBinding
import com.bridavo.doctor.databinding.ViewStubRecipeDetailXiBinding
import com.bridavo.doctor.databinding.ViewStubRecipeDetailZhongBinding
import com.bridavo.doctor.ui.recipe.adapter.RecipeXiAdapter
import com.bridavo.doctor.ui.recipe.adapter.RecipeZhongAdapter
import com.bridavo.doctor.ui.recipe.zhong.AddDrugZYActivity
import com.bridavo.doctor.ui.recipe.zhong.DrugUserZYActivity
import app.dialog.DialogHelper
import app.ext.ViewClickUtils
import app.api.PresTypeResult
import app.recipe.viewmodel.RecipeDetailViewModel
import app.common.ImageOptions
import app.common.ViewUtils
import java.io.Serializable

class RecipeDetailActivity : BaseVBActivity<ActivityRecipeDetailBinding>() {

    private val viewModel: RecipeDetailViewModel by viewModels()
    /**
     * Set only by the loadRecipe observer and null until the first response arrives;
     * requestAddDrug reads its number through a safe call.
     */
    private var prescription: PrescriptionInfoResp? = null
    /**
     * Read once from the "recipe_id" extra; it is null when start was given a null id, because
     * that value is never put into the intent.
     */
    private val recipeId by lazy { intent.getStringExtra("recipe_id") }
    /**
     * Defaults to false when the extra is absent; it decides whether the invoke button and the
     * platform hint are shown.
     */
    private val isInvoke by lazy { intent.getBooleanExtra("isInvoke", false) }
    /**
     * These three fields are filled only in the non-"patent" branch of showRecipe, so for "patent"
     * prescriptions they keep their initial empty values.
     */
    private var programmeType: String? = ""
    private var dosageForm: String? = ""
    private var programmeId: String? = ""
    /**
     * Becomes true in showRecipe and is never reset; it is passed to the classical invoke call and
     * picks which hint text is shown.
     */
    private var isSecretProgramme = false

    override fun initListeners() {
        super.initListeners()
        // Routes a tap by the programmeType captured in showRecipe: "classical" goes to
        // invokeProgramme, and any other value, including the initial empty one, goes to
        // requestAddDrug.
        ViewClickUtils.onSingleClick(getViewBinding().flInvoke) {
            if (programmeType == "classical") {
                invokeProgramme()
            } else {
                requestAddDrug()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        getViewBinding().titleBarView.onLeftBtnClickListener = { finish() }
        loadRecipe()
    }

    private fun loadRecipe() {
        // Each emitted value that is a PrescriptionInfoResp replaces the stored prescription and
        // is rendered; any other emitted value is ignored.
        viewModel.getPrescription(recipeId).observe(this@RecipeDetailActivity) {
            if (it is PrescriptionInfoResp) {
                prescription = it
                showRecipe(prescription!!)
            }
        }
    }

    /**
     * 经方调用
     */
    private fun invokeProgramme() {
        showLoading()
        viewModel.invokeProgrammeClassical(programmeId, isSecretProgramme).observe(this) {
            // Loading is dismissed before the result is checked, so it closes on every emission,
            // including interceptions and null.
            dismissLoading()
            val result = it as? PresTypeResult
            // An intercept result shows its reason in a tip dialog and stops, so
            // DrugUserZYActivity is opened only for non-intercepted, non-null results.
            if (result != null && result.type == "RespResultIntercept") {
                DialogHelper.showTipDialog(result.reason, confirmText = "") {
                }
                return@observe
            }
            if (it != null) {
                startActivity(Intent(this, DrugUserZYActivity::class.java))
            }
        }
    }

    /**
     * 加方
     */
    private fun requestAddDrug() {
        showLoading()
        // Sends the dosage form stored by showRecipe and the prescription number; a null response
        // just closes the loading indicator without navigating.
        viewModel.invokeHistoryOrder(
            dosageForm,
            prescription?.no
        ).observe(this) { data: InvokerProgrammeResp? ->
            dismissLoading()
            data?.let {
                AddDrugZYActivity.start(this)
            }
        }
    }

    private fun showRecipe(item: PrescriptionInfoResp) {
        val binding = getViewBinding()
        // The content root is made visible only once a prescription has arrived.
        ViewUtils.setVisible(binding.llContentRoot, true)
        binding.tvTitleRecipe.text = item.presTitle
        binding.tvTitleRecipeName.text =
            item.presName
        // The seal image is requested only when the value is non-null and not blank, so a blank
        // seal leaves the view untouched.
        item.presSeal?.let {
            if (it.isNotBlank()) {
                Glide.with(binding.ivImgSign).load(item.presSeal).into(binding.ivImgSign)
            }
        }
        SpanUtils.with(binding.tvRecipeNo).append("${item.no}").setBold().create()
        binding.tvRecipeTime.text = item.createDate
        SpanUtils.with(binding.tvDiagnosis).append("")
            .setFontSize(15, true)
            .setFontFamily("sans-serif-medium")
            .append("${item.clinicalDiagnosis}").setBold()
            .create()
        SpanUtils.with(binding.tvDept).append("${item.deptName}").setBold().create()
        if (item.feeTypeCode != "") {
            binding.tvFeeType.text = item.feeTypeShortName
        }
        // Only this image uses the default image options; the signature images below are loaded
        // without them.
        Glide.with(binding.ivPresTypeImg).load(item.presTypeImg)
            .apply(ImageOptions.defaultOptions()).into(binding.ivPresTypeImg)

        binding.tvPatientName.text = item.patientName
        binding.tvPatientSex.text = item.patientSex
        binding.tvPatientAge.text = item.patientAge

        Glide.with(binding.ivSignName).load(item.doctorSign).into(binding.ivSignName)
        Glide.with(binding.ivReviewDoctor).load(item.auditReviewDoctorSign)
            .into(binding.ivReviewDoctor)
        Glide.with(binding.ivCheckDoctor).load(item.auditTrialDoctorSign)
            .into(binding.ivCheckDoctor)

        SpanUtils.with(binding.tvTotalPrice).append("")
            .setFontFamily("sans-serif-medium")
            .append("${item.prescriptionPrice}")
            .setBold()
            .create()
        // The "patent" form uses the first stub and a vertical list, and it leaves flInvoke's
        // visibility untouched.
        if (item.dosageForm == "patent") {
            val binding1 = ViewStubRecipeDetailXiBinding.bind(binding.vsXi.inflate())
            binding1.tvDosageForm.text = item.dosageFormName
            item.comments?.let {
                if (it.isNotBlank()) {
                    ViewUtils.setVisible(binding1.tvComment, true)
                    SpanUtils.with(binding1.tvComment).append("")
                        .setFontFamily("sans-serif-medium")
                        .append("${item.comments}")
                        .create()
                }
            }
            val adapter = RecipeXiAdapter()
            binding1.rvDrugsList.layoutManager = LinearLayoutManager(this)
            binding1.rvDrugsList.isNestedScrollingEnabled = false
            binding1.rvDrugsList.adapter = adapter
            adapter.setNewData(item.productList)
        } else {
            // The invoke button appears only when the screen was started with isInvoke set.
            binding.flInvoke.visibility = if (isInvoke) View.VISIBLE else View.GONE
            val binding1 = ViewStubRecipeDetailZhongBinding.bind(binding.vsZhong.inflate())
            SpanUtils.with(binding1.tvUsageDosage).append("")
                .setFontFamily("sans-serif-medium")
                .append("" + item.medicineUsage + "" + item.medicineFreq + "" + item.dosage + "" + item.number)
                .create()
            // Without the isNullOrBlank guard, a null value in the string template would display
            // the literal text "null"; the guard renders nothing instead.
            SpanUtils.with(binding1.tvContraindications).append("")
                .setFontFamily("sans-serif-medium")
                .append(if (item.contraindications.isNullOrBlank()) "" else "${item.contraindications}")
                .create()
            SpanUtils.with(binding1.tvMedicationTime).append("")
                .setFontFamily("sans-serif-medium")
                .append(if (item.medicationTime.isNullOrBlank()) "" else "${item.medicationTime}")
                .create()
            item.comments?.let {
                if (it.isNotBlank()) {
                    ViewUtils.setVisible(binding1.tvComment, true)
                    SpanUtils.with(binding1.tvComment).append("")
                        .setFontFamily("sans-serif-medium")
                        .append("${item.comments}").create()
                }
            }
            binding1.tvDosageForm.text = item.dosageFormName
            binding1.tvProcessMethod.visibility = View.VISIBLE
            // The method is shown as name and specification joined by a hyphen, so name "A" with
            // specification "B" displays "A-B"; a blank name displays nothing.
            SpanUtils.with(binding1.tvProcessMethod).append("")
                .setFontFamily("sans-serif-medium")
                .append(if (!item.processName.isNullOrBlank()) "${item.processName}-${item.processSpecification}"  else "")
                .create()
            val adapter = RecipeZhongAdapter()
            // Drug items use a flexbox layout instead of the linear list used for the "patent"
            // form; nested scrolling is off so the outer page handles scrolling.
            val manager = FlexboxLayoutManager(this)
            manager.setFlexWrap(1)
            manager.setFlexDirection(0)
            manager.setJustifyContent(0)
            binding1.rvDrugsZy.layoutManager =
                manager
            binding1.rvDrugsZy.isNestedScrollingEnabled = false
            binding1.rvDrugsZy.adapter = adapter
            // In this case the programme is marked secret and a "..." placeholder product is
            // appended before the adapter receives the list; a null list skips the append.
            if(item.programmeIsSecret == ""){
                isSecretProgramme = true
                item.productList?.add(PrescriptionInfoResp.Product("..."))
            }
            adapter.setNewData(item.productList)
            // These values are kept for the click handler in initListeners.
            dosageForm = item.dosageForm
            programmeType = item.programmeType
            programmeId = item.programmeId
            // The hint is shown only for invoked classical programmes; the text depends on
            // isSecretProgramme and includes programmePrice in both variants.
            if (isInvoke && item.programmeType == "classical") {
                binding.tvPlatformHint.visibility = View.VISIBLE
                binding.tvPlatformHint.text = if(isSecretProgramme){
                    "温馨提示：\n1、此方为平台提供的协定保密处方，需收取经方调用费${item.programmePrice}元/次；\n2、经方调用费由患者承担，该处方仅能流转到平台药房；\n3、此方来源由平台审核保证，平台安排中医师审核签名。"
                } else{
                    "温馨提示：\n1、此方为平台提供的协定处方，需收取经方调用费${item.programmePrice}"
                }

            }
        }
    }

    companion object {
        fun start(activity: Activity?, recipeId: String?, isInvoke: Boolean = false) {
            // A null activity makes this a no-op.
            if (activity != null) {
                val pairs = arrayOf<Pair<String, Any?>>("recipe_id" to recipeId, "isInvoke" to isInvoke)
                val intent = Intent(activity, RecipeDetailActivity::class.java)
                // A null recipeId matches no branch of the when, so no "recipe_id" extra is put
                // into the intent.
                for (pair in pairs) {
                    // Only values of the supported extra types are put into the intent
                    when (val value = pair.second) {
                        is Int -> intent.putExtra(pair.first, value)
                        is Long -> intent.putExtra(pair.first, value)
                        is Boolean -> intent.putExtra(pair.first, value)
                        is String -> intent.putExtra(pair.first, value)
                        is Bundle -> intent.putExtra(pair.first, value)
                        is Parcelable -> intent.putExtra(pair.first, value)
                        is Array<*> -> intent.putExtra(pair.first, value as Serializable)
                    }
                }
                activity.startActivity(intent)
            }
        }
    }
}
