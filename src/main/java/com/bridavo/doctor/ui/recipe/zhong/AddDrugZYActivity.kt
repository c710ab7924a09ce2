/*
 * Edits the herbs of the herbal prescription held by RecipeSession on a working list, then writes
 * them back. The drugs adapter starts from deepCopy of each session herb, and the session's list
 * is replaced only in complete. Search results are added by pick, and the pharmacy and processing
 * method are written to the session as soon as they are chosen. The usage rows are rebuilt once
 * the usage dictionary arrives. Complete runs the local checks, builds the project and sends it
 * for the stock check, committing the session only when the reply carries no reason.
 */
package com.bridavo.doctor.ui.recipe.zhong

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.ext.ViewClickUtils
import app.recipe.store.RecipeDataStore
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.bean.event.recipe.SelectProcessMethodEvent
import com.bridavo.doctor.bean.recipe.ProcessMethodBean
import com.bridavo.doctor.bean.recipe.ProductSearchBean
import com.bridavo.doctor.bean.recipe.UsageDictBean
import com.bridavo.doctor.bean.recipe.zy.ProductZYDrugItem
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityAddDrugZyBinding
import com.bridavo.doctor.ui.recipe.adapter.DrugUsedAdapter
import com.bridavo.doctor.ui.recipe.adapter.zhong.AddDrugsZYSearchAdapter
import com.bridavo.doctor.ui.recipe.adapter.zhong.RecipeAddDrugsZYAdapter
import com.bridavo.doctor.ui.recipe.dialog.PharmacySwitchPopupView
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import core.util.app.helper.FeeTypeValidator
import g.q.a.j.u.recipezhong.RecipeSession
import g.q.a.j.u.recipezhong.RecipeZhongViewModel

/**
 * 中药处方-添加药材: searches herbs, takes each dose and special usage, the pharmacy, the processing
 * method, the number of doses and the usage of the herbal (or grain) prescription held by
 * RecipeSession. Complete checks the stock and stores it.
 */
class AddDrugZYActivity : BaseVBActivity<ActivityAddDrugZyBinding>() {

    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, AddDrugZYActivity::class.java))
        }
    }

    private val viewModel: RecipeZhongViewModel by viewModels()
    private val drugsAdapter by lazy { RecipeAddDrugsZYAdapter() }
    private val searchAdapter by lazy { AddDrugsZYSearchAdapter() }
    /**
     * Empty when no pharmacy ids or no ziFee list are configured, which also keeps the switch
     * hidden.
     */
    private val pharmacyList by lazy { RecipeDataStore.operations.pharmacyIds?.ziFee ?: arrayListOf() }
    private val etSearch by lazy { findViewById<EditText>(R.id.et_search) }
    private val tvComplete by lazy { findViewById<TextView>(R.id.tv_complete) }
    private val tvProcessMethod by lazy { findViewById<TextView>(R.id.tv_process_method) }
    private val usageAdapter by lazy { DrugUsedAdapter() }
    /**
     * Empty until the usage dictionary arrives, so an earlier tap on a herb's special usage offers
     * no choices.
     */
    private var specialUsages: List<String> = emptyList()

    override fun initView(savedInstanceState: Bundle?) {
        binding.tvDosageFormName.text = RecipeSession.recipeType()?.typeName
        binding.rvDrugsList.adapter = drugsAdapter
        binding.rvSearchList.adapter = searchAdapter
        drugsAdapter.setNewData(RecipeSession.drugs.map { it.deepCopy(it) }.toMutableList())
        drugsAdapter.setOnChangeUnit { updateTotal() }
        drugsAdapter.setOnSpecialUsageClick { _, view, item -> chooseSpecialUsage(view, item) }
        findViewById<RecyclerView>(R.id.rv_usage).adapter = usageAdapter
        // Null choices let the usage table show at once; the rows are rebuilt below when the
        // dictionary arrives.
        usageAdapter.setNewData(RecipeSession.usageRows(null, null, null, null, null))
        viewModel.getUsageDict().observe(this) {
            val dict = it as? UsageDictBean ?: return@observe
            specialUsages = dict.specialUsage.orEmpty()
            usageAdapter.setNewData(RecipeSession.usageRows(dict.medicineUsage, dict.medicineFreq, dict.dosage, dict.medicationTime, dict.contraindications))
        }
        // Switching needs a valid fee type and more than one pharmacy. The arrow's visibility then
        // serves as the gate in the click handler.
        val canSwitch = FeeTypeValidator.isValid(RecipeDataStore.operations.getFeeType()) && pharmacyList.size > 1
        binding.ivPharmacyArrow.visibility = if (canSwitch) View.VISIBLE else View.GONE
        showPharmacy()
        showProcessMethod()
        updateTotal()
        etSearch.doAfterTextChanged { search(it.toString()) }
        searchAdapter.setOnItemClickListener { _, _, position -> pick(searchAdapter.data[position]) }
        // A processing method picked elsewhere reaches this screen as an event and is applied the
        // same way as one picked from the popup.
        registerEventHandler {
            if (it is SelectProcessMethodEvent) {
                RecipeSession.processMethod = it.processMethod
                showProcessMethod()
            }
        }
    }

    override fun setupListeners() {
        binding.run {
            ViewClickUtils.setOnClickListeners(ivBack, llPharmacySwitch, tvClearRecipe, tvComplete, tvProcessMethod) {
                when (it) {
                    ivBack -> finish()
                    llPharmacySwitch -> if (ivPharmacyArrow.visibility == View.VISIBLE) switchPharmacy()
                    tvClearRecipe -> {
                        drugsAdapter.setNewData(mutableListOf())
                        updateTotal()
                    }
                    tvComplete -> complete()
                    tvProcessMethod -> chooseProcessMethod()
                }
            }
        }
    }

    private fun search(keyword: String) {
        // A blank keyword clears the results without sending a request.
        if (keyword.isBlank()) {
            searchAdapter.setNewData(null)
            return
        }
        viewModel.searchProduct(keyword).observe(this) {
            // Drops replies for a keyword the box no longer shows, so a slow older search cannot
            // replace newer results.
            if (keyword != etSearch.text.toString()) return@observe
            val drugs = (it as? ProductSearchBean<*>)?.drugs?.filterIsInstance<ProductZYDrugItem>().orEmpty()
            searchAdapter.setNewData(drugs.toMutableList())
        }
    }

    private fun pick(item: ProductZYDrugItem) {
        // Items with pharmacopoeiaId -1 and herbs already listed are ignored, so each herb appears
        // at most once.
        if (item.pharmacopoeiaId == -1 || drugsAdapter.checkDuplicateDrug(item.pharmacopoeiaId)) return
        // The added copy starts with an empty quantity, so complete refuses it until a dose is
        // entered.
        drugsAdapter.addItem(item.deepCopy(item).also { it.quantity = "" })
        ViewClickUtils.setText(etSearch, "")
        updateTotal()
        drugsAdapter.scheduleScrollToBottom()
    }

    private fun updateTotal() {
        val summary = drugsAdapter.totalSummary
        // The count uses validItems, the same list complete stores, not every row shown.
        binding.tvTotalCount.text = "共${drugsAdapter.validItems.size}味"
        // Weight and price come from the adapter's summary map under the keys totalWight and
        // totalPrice.
        binding.tvTotalWeight.text = "总重${summary["totalWight"]}g"
        binding.tvTotalPrice.text = "¥${summary["totalPrice"]}"
    }

    private fun showPharmacy() {
        binding.tvPharmacyName.text = RecipeSession.pharmacy()?.pharmacyName ?: "未配置药房"
    }

    private fun showProcessMethod() {
        tvProcessMethod.text = "加工方法：" + (RecipeSession.processMethod?.name ?: "不加工")
    }

    private fun switchPharmacy() {
        XPopup.Builder(this).asCustom(PharmacySwitchPopupView(this, pharmacyList.toMutableList(), RecipeSession.pharmacy()) {
            RecipeSession.setPharmacy(it)
            showPharmacy()
            // Reruns the current keyword so the shown results are reloaded after the pharmacy
            // changes.
            search(etSearch.text.toString())
        }).show()
    }

    private fun chooseSpecialUsage(view: TextView, item: ProductZYDrugItem) {
        val choices = specialUsages.toTypedArray()
        // The choice is written straight onto the item and its row view, without refreshing the
        // adapter.
        AlertDialog.Builder(this).setItems(choices) { _, which ->
            item.specialUsage = choices[which]
            view.text = choices[which]
            view.visibility = View.VISIBLE
        }.show()
    }

    private fun chooseProcessMethod() {
        showLoading()
        // The loading indicator stays until the method list arrives, and a reply that is not a
        // list gives the popup null.
        viewModel.searchProcess().observe(this) { list ->
            hideLoading()
            val methods = (list as? List<*>)?.filterIsInstance<ProcessMethodBean>()
            // The current processId is passed along with the list, and the chosen method replaces
            // the session's one at once.
            XPopup.Builder(this).asCustom(ProcessMethodPopup(this, methods, RecipeSession.processMethod?.processId) {
                RecipeSession.processMethod = it
                showProcessMethod()
            }).show()
        }
    }

    private fun complete() {
        // Only validItems are checked and stored. The order of the checks decides which message
        // the doctor sees first.
        val drugs = drugsAdapter.validItems
        if (drugs.isEmpty()) {
            ToastUtils.showShort("请添加药材")
            return
        }
        if (drugsAdapter.hasItemWithoutQuantity()) {
            ToastUtils.showShort("请填写药材剂量")
            return
        }
        // Runs after the herb checks, so the usage rows are read into the session only once every
        // herb has a dose.
        if (!RecipeSession.takeUsageRows(usageAdapter.data)) {
            ToastUtils.showShort("请填写剂数")
            return
        }
        // The session's herbs are replaced before the stock check because createProject builds the
        // project from the session. The commit still waits for the check's reply.
        RecipeSession.drugs = drugs
        val project = RecipeSession.createProject()
        showLoading()
        viewModel.singleValid(project).observe(this) { resp ->
            hideLoading()
            // A null reply only hides the loading indicator and leaves the screen open.
            resp ?: return@observe
            // the stock check wrote each herb's reason (缺货, 非医保范围) on the listed herbs
            drugsAdapter.notifyDataSetChanged()
            // A non-blank reason keeps the screen open with that message; only a blank reason
            // commits the session and closes.
            if (!resp.reason.isNullOrBlank()) {
                ToastUtils.showShort(resp.reason)
                return@observe
            }
            RecipeSession.commit()
            finish()
        }
    }
}
