/*
 * Builds the record form from a template that EmrViewModel loads, and keeps the record being
 * edited in emr. When the template arrives, setEmrInfo copies a stored record into the template
 * items before drawing; otherwise render draws the blank template. A setEmrInfo call made earlier
 * only stores the record until then. render makes one EditText per text item and keeps it in
 * inputs, which aiQuestion, applyAiAuxiliary and checkAndGetEmrInfo read later. Diagnoses arrive
 * through an EventBus event.
 */
package com.bridavo.doctor.ui.emr.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.MediaPicker
import app.common.RequiredLabelUtil
import app.common.ToastHelper
import app.recipe.store.RecipeDataStore
import app.recipe.store.util.DiagnosisCache
import app.recipe.viewmodel2.EmrViewModel
import com.bridavo.doctor.bean.event.recipe.CompleteClinicalDiagnosisEvent
import com.bridavo.doctor.ui.emr.EmrListActivity
import com.bridavo.doctor.ui.recipe.diagnosis.ClinicalDiagnosisActivity
import com.bridavo.doctor.ui.recipe.medicare.InsuranceInformationInquiryActivity
import com.bridavo.doctor.ui.recipe.medicare.MedicalVisitRecordsActivity
import com.bridavo.doctor.bean.emr.EmrInfoBean
import com.bridavo.doctor.bean.emr.EmrTemplateInfoBean
import com.bridavo.doctor.bean.emr.EmrTemplateItemBean
import com.bridavo.doctor.bean.file.AttachmentBean
import com.bridavo.doctor.bean.recipe.ClinicalDiagnosisBean
import com.bridavo.doctor.ui.emr.adapter.EmrBodyInfoAdapter
import com.bridavo.doctor.ui.emr.adapter.EmrInfoImagesAdapter
import com.example.sodoctor.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The medical record form: the fields of the organisation's EMR template (required ones marked),
 * filled from a record, the body data (EmrBodyInfoAdapter) and the attachments (EmrInfoImagesAdapter).
 */
class EmrFragment : Fragment() {

    companion object {
        fun newInstance(source: String?) = EmrFragment().apply { arguments = Bundle().apply { putString("source", source) } }
    }

    private val viewModel: EmrViewModel by viewModels()
    private val bodyAdapter by lazy { EmrBodyInfoAdapter() }
    private val imagesAdapter by lazy { EmrInfoImagesAdapter(false) }
    /**
     * The record being edited. setDiagnosisList may create it holding only a diagnosis list, and
     * reuseEmr keeps its id on the copied record.
     */
    private var emr: EmrInfoBean? = null
    /**
     * Null until the template request answers; render does nothing and checkAndGetEmrInfo refuses
     * while it is null.
     */
    private var template: EmrTemplateInfoBean? = null
    /**
     * Maps each template item to its EditText in drawing order and is rebuilt on every render.
     * Typed text reaches item.value only in checkAndGetEmrInfo, so a render before that redraws
     * the older value.
     */
    private val inputs = LinkedHashMap<EmrTemplateItemBean, EditText>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_emr, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<RecyclerView>(R.id.rv_body_info).apply {
            layoutManager = GridLayoutManager(context, 2)
            adapter = bodyAdapter
        }
        view.findViewById<RecyclerView>(R.id.rv_attachments).adapter = imagesAdapter
        view.findViewById<TextView>(R.id.tv_emr_diagnosis).setOnClickListener {
            ClinicalDiagnosisActivity.start(activity, "writeRecipe", RecipeDataStore.getFeeType())
        }
        // Registered here and unregistered in onDestroyView, so diagnosis events reach the
        // fragment only while it has a view.
        EventBus.getDefault().register(this)
        imagesAdapter.setOnItemClickListener { _, _, position ->
            if (imagesAdapter.getItem(position)?.imgUrl == "paizhao") {
                // The item whose imgUrl is "paizhao" is the add tile. The picker gets 50 minus the
                // images present, so 12 present passes 38. Any other item previews the images from
                // its position.
                MediaPicker.openImageGallery(50 - imagesAdapter.getImageCount(), true, object : MediaPicker.MediaPickCallback() {
                    override fun onResult(result: List<String>) = imagesAdapter.appendImages(result.map { AttachmentBean(it) })
                })
            } else MediaPicker.previewImages(position, imagesAdapter.getImageUrls().filterNotNull())
        }
        // emr is read at this moment, so it is set only if setEmrInfo or setDiagnosisList ran
        // before the view existed.
        viewModel.getEmrTemplate(emr).observe(viewLifecycleOwner) {
            if (it is EmrTemplateInfoBean) {
                template = it
                // With a record stored, setEmrInfo copies its values into the fresh template's
                // items and then renders; otherwise the blank template is drawn.
                if (emr != null) setEmrInfo(emr) else render()
            }
        }
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** The diagnoses chosen on ClinicalDiagnosisActivity become the record's. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDiagnosisChosen(event: CompleteClinicalDiagnosisEvent) {
        if (event.entrance == "writeRecipe") setDiagnosisList(DiagnosisCache.getDiagnosisListBean()?.diagnosisList)
    }

    /** The record to show (before or after the form is on screen). */
    fun setEmrInfo(info: EmrInfoBean?) {
        emr = info
        // Every item, body data included, is overwritten with the value under its code in info,
        // even when info is null. Without a template nothing is copied yet.
        template?.let { t -> (t.requiredArr + t.unRequiredArr + t.bodyInfo + listOfNotNull(t.diseaseDate, t.principalAction)).forEach { it.value = viewModel.emrFieldValueOf(info, it.code) } }
        // Without a view, drawing is left to the template callback.
        if (view != null) render()
    }

    /** Fills the form from another record (reusing a past record). */
    fun reuseEmr(info: EmrInfoBean?) = setEmrInfo(info?.copy(id = emr?.id))

    fun setDiagnosisList(list: List<ClinicalDiagnosisBean>?) {
        // Creating an empty record when none exists keeps a diagnosis that was chosen before any
        // record arrived.
        emr = (emr ?: EmrInfoBean()).apply { diagnosisList = list }
        view?.let(::showDiagnosis)
    }

    /** A new fee type clears the chosen diagnoses. */
    fun onFeeTypeChanged() = setDiagnosisList(arrayListOf())

    /** The AI assistant's suggestion goes into the chief complaint's follow-up (present history). */
    fun applyAiAuxiliary(text: String) {
        inputs.entries.firstOrNull { it.key.code == "presentMedicalHistory" }?.value?.append(text)
    }

    /** What the AI assistant is asked: the chief complaint and the histories as filled in. */
    fun aiQuestion(): String = listOf("principalAction", "presentMedicalHistory", "pastMedicalHistory").mapNotNull { code ->
        inputs.entries.firstOrNull { it.key.code == code }?.value?.text?.toString()?.trim()?.takeIf(String::isNotEmpty)
    }.joinToString("。")

    /** The patient's chronic disease filings (visit records of the medical insurance). */
    fun showMhsRecord() = MedicalVisitRecordsActivity.start(activity, RecipeDataStore.getPatientInfo()?.idCardNo)

    /** The patient's medical insurance information. */
    fun showInsuranceInfo() = InsuranceInformationInquiryActivity.start(activity, RecipeDataStore.getPatientInfo()?.idCardNo,
        RecipeDataStore.getPatientInfo()?.patientName, RecipeDataStore.getFeeType()?.feeTypeCode)

    /** The patient's past records: one of them, reused (EmrReuseEvent), fills the form. */
    fun showPastEmr() = EmrListActivity.start(activity, RecipeDataStore.getOpenRecipeInfo()?.patientId)

    /**
     * Finds the input that render gave the et_principal_action id; the result is empty when there
     * is no view or no chief complaint item.
     */
    fun getChiefComplaint(): String = view?.findViewById<EditText>(R.id.et_principal_action)?.text?.toString()?.trim().orEmpty()

    fun currentEmrInfo(): EmrInfoBean? = checkAndGetEmrInfo()

    /** The record as filled in; null (with a message) while the template is missing or a required field is empty. */
    fun checkAndGetEmrInfo(): EmrInfoBean? {
        val t = template ?: return null.also { ToastHelper.showToast("病历模板加载中，请稍后") }
        // The clinical diagnosis is checked first, so its toast comes before any empty field's.
        if (t.clinicalDiagnosis?.isRequired() == true && emr?.diagnosisList.isNullOrEmpty()) {
            ToastHelper.showToast("请选择临床诊断")
            return null
        }
        // Typed text is copied into the template items first, because the required check and the
        // bean below read item.value, not the inputs.
        inputs.forEach { (item, input) -> item.value = input.text.toString().trim() }
        // The first missing field is searched in this order: disease date, chief complaint,
        // required fields, then body data. Items of unRequiredArr are never checked.
        val missing = (listOfNotNull(t.diseaseDate, t.principalAction) + t.requiredArr + t.bodyInfo)
            .firstOrNull { it.isRequired() && it.value.isNullOrBlank() }
        if (missing != null) {
            // The &#8195; padding text is stripped from the name shown in the toast.
            ToastHelper.showToast("请填写" + missing.name.orEmpty().replace("&#8195;", ""))
            return null
        }
        val images = imagesAdapter.getImageItems()
        // Only the diagnoses and the id carry over from emr; every other field is rebuilt from the
        // template items. Attachments are kept both as items and as their URLs joined by the
        // full-width semicolon.
        return EmrInfoBean(diagnosisList = emr?.diagnosisList, id = emr?.id, attachmentList = images,
            attachments = images.joinToString("；") { it.imgUrl.orEmpty() }).apply {
            (t.requiredArr + t.unRequiredArr + t.bodyInfo + listOfNotNull(t.diseaseDate, t.principalAction)).forEach { put(this, it.code, it.value) }
        }
    }

    /**
     * A template code with no branch here is ignored, so a new field needs a branch to be saved.
     */
    private fun put(bean: EmrInfoBean, code: String?, value: String?) = when (code) {
        "diseaseDate" -> bean.diseaseTime = value
        "principalAction" -> bean.principalAction = value
        "presentMedicalHistory" -> bean.presentMedicalHistory = value
        "pastMedicalHistory" -> bean.pastMedicalHistory = value
        "fourDiagnostic" -> bean.fourDiagnostic = value
        "disposalOpinion" -> bean.disposalOpinion = value
        "assistCheck" -> bean.assistCheck = value
        "weight" -> bean.weight = value
        "temperature" -> bean.temperature = value
        "diastolicPressure" -> bean.diastolicPressure = value
        "systolicPressure" -> bean.systolicPressure = value
        "heartRate" -> bean.heartRate = value
        "bloodSugar" -> bean.bloodSugar = value
        else -> Unit
    }

    /** Only the 临床诊断 line: what is typed in the form stays. */
    private fun showDiagnosis(root: View) {
        root.findViewById<TextView>(R.id.tv_emr_diagnosis).text =
            "临床诊断：" + emr?.diagnosisList.orEmpty().joinToString("，") { it.name.orEmpty() }
    }

    private fun render() {
        // Needs both a view and a template, so whichever of the template callback and setEmrInfo
        // comes last does the real draw.
        val root = view ?: return
        val t = template ?: return
        showDiagnosis(root)
        val container = root.findViewById<LinearLayout>(R.id.ll_emr_items)
        container.removeAllViews()
        inputs.clear()
        (listOfNotNull(t.diseaseDate, t.principalAction) + t.requiredArr + t.unRequiredArr).forEach { item ->
            val row = layoutInflater.inflate(R.layout.item_emr_text_field, container, false)
            val label = row.findViewById<TextView>(R.id.tv_field_name)
            if (item.isRequired()) RequiredLabelUtil.setRequiredLabel(label, item.name) else label.text = item.name + "："
            val input = row.findViewById<EditText>(R.id.et_field_value)
            // A fixed id lets getChiefComplaint find this field by findViewById.
            if (item.code == "principalAction") input.id = R.id.et_principal_action
            input.setText(item.value)
            inputs[item] = input
            container.addView(row)
        }
        // Body items get no EditText in inputs; their values reach the bean only through the item
        // objects handed to this grid adapter.
        bodyAdapter.setNewData(t.bodyInfo)
        imagesAdapter.setImages(emr?.attachmentList.orEmpty().toMutableList())
    }
}
