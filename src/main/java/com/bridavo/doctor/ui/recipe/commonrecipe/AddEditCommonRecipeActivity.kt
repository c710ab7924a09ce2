/*
 * The form state lives in views and adapters. drugsAdapter holds the herbs plus a trailing
 * placeholder row whose text field drives the search, searchAdapter holds the matches, and
 * dosageForm holds the chosen form. Search and detail results come back through
 * CommonRecipeViewModel LiveData observed in setupListeners, while save observes its own request.
 * In edit mode the detail refills every field and replaces the herbs. Save checks the name, herbs
 * and doses, builds the params map, and closes on a non-null answer.
 */
package com.bridavo.doctor.ui.recipe.commonrecipe

import android.os.Bundle
import android.widget.EditText
import androidx.activity.viewModels
import app.event.EventMessage
import app.ext.ViewClickUtils
import app.recipe.store.DosageFormItem
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.bean.recipe.DrugZYBean
import com.bridavo.doctor.bean.recipe.UsageBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityAddEditCommonRecipeBinding
import com.bridavo.doctor.ui.recipe.adapter.common.CommonRecipeAddDrugsAdapter
import com.bridavo.doctor.ui.recipe.platform.PlatformRecipeListFragment
import com.bridavo.doctor.ui.recipe.viewmodel.CommonRecipeViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.example.sodoctor.R
import org.greenrobot.eventbus.EventBus

/**
 * Adding a common prescription, or editing the one whose id the detail hands in: its name, dosage
 * form, herbs (searched with the herbal prescription's search) with their doses, and usage; saved
 * through editCommonProgramme, then the list reloads (event 28).
 */
class AddEditCommonRecipeActivity : BaseVBActivity<ActivityAddEditCommonRecipeBinding>() {

    private val viewModel: CommonRecipeViewModel by viewModels()
    /**
     * Null means a new common prescription: the title stays, no detail is loaded, and save sends
     * no id.
     */
    private val recipeId by lazy { intent.getStringExtra("") }
    private val drugsAdapter by lazy { CommonRecipeAddDrugsAdapter() }
    private val formsAdapter by lazy { DosageFormSelectAdapter() }
    private val searchAdapter by lazy {
        // An inline adapter in which each match shows only its common name.
        object : BaseQuickAdapter<DrugZYBean, BaseViewHolder>(R.layout.popup_view_recycler_view_select_item) {
            override fun convert(helper: BaseViewHolder, item: DrugZYBean) {
                helper.setText(R.id.tv_item, item.commonName)
            }
        }
    }
    /**
     * Starts at the first entry of FORMS; a loaded detail may replace it.
     */
    private var dosageForm: DosageFormItem = FORMS[0]

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        binding.rvDosageForm.adapter = formsAdapter
        formsAdapter.setNewData(FORMS)
        formsAdapter.setOnItemClickListener { _, _, position -> showDosageForm(FORMS[position]) }
        showDosageForm(dosageForm)
        binding.rvDrugs.adapter = drugsAdapter
        showDrugs(emptyList())
        drugsAdapter.setAddDrugTextChangedListener { _, text ->
            val keyword = text.toString().trim()
            // Searches within the chosen dosage form, and an empty field clears the matches. The
            // answer arrives through drugSearchLiveData.
            if (keyword.isEmpty()) searchAdapter.setNewData(null) else viewModel.searchMedicineForZY(dosageForm.code, keyword)
        }
        // Child clicks in the herb list remove that herb by item and position.
        drugsAdapter.setOnItemChildClickListener { _, _, position -> drugsAdapter.removeDrug(drugsAdapter.getItem(position), position) }
        binding.rvSearch.adapter = searchAdapter
        searchAdapter.setOnItemClickListener { _, _, position ->
            val drug = searchAdapter.getItem(position) ?: return@setOnItemClickListener
            // The copy goes in with an empty quantity, so the doctor must type the dose. When
            // addDrug refuses the herb, the input and the matches stay as they are.
            if (drugsAdapter.addDrug(drug.copy(quantity = ""))) {
                drugsAdapter.clearAddDrugInput()
                searchAdapter.setNewData(null)
            }
        }
        recipeId?.let {
            binding.titleBarView.setTitle("编辑常用方")
            showLoading()
            viewModel.loadDetail(it)
        }
    }

    override fun setupListeners() {
        // Each search answer replaces the matches, and a null answer or a null list clears them.
        viewModel.drugSearchLiveData.observe(this) { searchAdapter.setNewData(it?.list?.toMutableList()) }
        viewModel.detailResult.observe(this) { detail ->
            hideLoading()
            // A null detail only hides the loading and leaves the form as it was.
            detail ?: return@observe
            binding.etName.setText(detail.programName)
            // A dosage code that is not among FORMS keeps the current form.
            FORMS.find { it.code == detail.dosage }?.let { showDosageForm(it) }
            // Replaces the herbs and re-adds the placeholder row at the end.
            showDrugs(detail.drugs.orEmpty())
            detail.usage?.let {
                // A null number leaves the field empty.
                binding.etNumber.setText(it.number?.toString())
                binding.etMedicineUsage.setText(it.medicineUsage)
                binding.etMedicineFreq.setText(it.medicineFreq)
                binding.etDosage.setText(it.dosage)
                binding.etMedicationTime.setText(it.medicationTime)
                binding.etContraindications.setText(it.contraindications)
            }
        }
        ViewClickUtils.setOnClickListeners(binding.tvSave) { save() }
    }

    private fun showDosageForm(form: DosageFormItem) {
        dosageForm = form
        binding.tvDosageForm.text = form.name
    }

    /** The herbs, then the input row that adds one. */
    private fun showDrugs(drugs: List<DrugZYBean>) {
        // The placeholder row has pharmacopoeiaId -1. Save sends nonPlaceholderDrugs, so the
        // placeholder is never saved.
        drugsAdapter.setNewData((drugs + DrugZYBean(pharmacopoeiaId = -1)).toMutableList())
    }

    private fun save() {
        val name = binding.etName.text.toString().trim()
        val drugs = drugsAdapter.nonPlaceholderDrugs
        // The checks run in order, so only the first problem is shown.
        when {
            name.isEmpty() -> ToastUtils.showShort("请输入常用方名称")
            drugs.isEmpty() -> ToastUtils.showShort("请添加药材")
            drugsAdapter.hasZeroQuantity() -> ToastUtils.showShort("请填写药材剂量")
            else -> {
                // An empty or non-numeric count becomes 0. The other fields are sent trimmed, even
                // when empty.
                val usage = UsageBean(binding.etNumber.text.toString().toIntOrNull() ?: 0, text(binding.etMedicineUsage),
                    text(binding.etMedicineFreq), text(binding.etDosage), text(binding.etContraindications), text(binding.etMedicationTime))
                val params = hashMapOf<String, Any>("programName" to name, "dosage" to dosageForm.code.orEmpty(), "usage" to usage, "drugs" to drugs)
                // Only an edit sends the id; a new prescription is saved without one.
                recipeId?.let { params["id"] = it }
                showLoading()
                viewModel.save(params).observe(this) {
                    hideLoading()
                    // A null answer is taken as failure and keeps the form open for another save.
                    it ?: return@observe
                    EventBus.getDefault().post(EventMessage(28))
                    finish()
                }
            }
        }
    }

    private fun text(edit: EditText) = edit.text.toString().trim()

    /**
     * FORMS drops the first entry of the platform list's dosage forms, so with four entries there,
     * three are offered here. FORMS[0] is the default.
     */
    companion object {
        /** The dosage forms a common prescription is written in. */
        private val FORMS = PlatformRecipeListFragment.DOSAGE_FORMS.drop(1)
    }
}
