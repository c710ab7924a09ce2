/*
 * Edits the drug held in RecipeMaterial.selectedDrug. The usage dictionary is loaded through
 * MaterialViewModel, and the header fields are filled from the selected drug. The user can type or
 * step the single dose and the total quantity. On confirm, the values are copied back into
 * selectedDrug, the drug is inserted into or replaced in RecipeMaterial.drugList(), and the screen
 * returns to MaterialAddActivity. selectedDrug must be set before this screen opens: setData
 * leaves the header empty without it, and saving cannot store anything.
 */
package com.bridavo.doctor.ui.recipe.material

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.DecimalFormatter
import app.common.DecimalUtils
import app.common.NumberParser
import app.common.ToastHelper
import app.ext.setOnClick
import app.ext.setTextSafe
import app.recipe.material.RecipeMaterial
import app.recipe.material.MaterialViewModel
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.bridavo.doctor.bean.recipe.DrugUsageBean
import com.bridavo.doctor.bean.recipe.UsageDictBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityMaterialDrugUseBinding
import com.bridavo.doctor.databinding.HeadviewDrugUsedXiBinding
import com.bridavo.doctor.ui.recipe.adapter.DrugUsedAdapter
import com.bridavo.doctor.ui.recipe.dialog.InstructionsXiPopupView
import java.math.BigDecimal
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Edits dosage, total quantity and usage of the currently selected material drug.
 */
class MaterialDrugUserActivity : BaseVBActivity<ActivityMaterialDrugUseBinding>() {

    private val viewModel: MaterialViewModel by viewModels()
    private val headBinding by lazy { HeadviewDrugUsedXiBinding.inflate(layoutInflater) }
    private val usageAdapter: DrugUsedAdapter by lazy { DrugUsedAdapter() }
    /**
     * Built on the first successful instructions load and reused afterwards, so the HTML is
     * fetched at most once per activity instance.
     */
    private var instructionsPopup: InstructionsXiPopupView? = null

    companion object {
        /**
         * A null activity starts nothing, and the extra is added only when integer is non-null.
         */
        fun start(activity: Activity?, integer: Int?) {
            activity?.let {
                val intent = Intent(it, MaterialDrugUserActivity::class.java)
                integer?.let { intent.putExtra("DrugUserXiActivity", integer) }
                it.startActivity(intent)
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        KeyboardUtils.hideSoftInput(window)
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        binding.rvUse.apply {
            // With stackFromEnd the list fills from the bottom of the RecyclerView.
            this.layoutManager = LinearLayoutManager(this.context).apply { stackFromEnd = true }
            this.adapter = usageAdapter
            // The header holds the drug details and both count inputs, and the adapter rows below
            // it hold the usage and frequency choices.
            usageAdapter.addHeaderView(headBinding.root)
        }

        headBinding.apply {
            ivSingleAdd.setOnClickListener { adjustSingleCount(true) }
            ivSingleMinus.setOnClickListener { adjustSingleCount(false) }
            ivTotalCountAdd.setOnClickListener { adjustTotalCount(true) }
            ivTotalCountMinus.setOnClickListener { adjustTotalCount(false) }

            etTotalCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Totals above 999 are rejected
                override fun afterTextChanged(s: Editable?) {
                    // The cleared field has length 0, so the cursor goes back to position 0.
                    val value = NumberParser.parseLong(s.toString())
                    if (value > 999) {
                        etTotalCount.setTextSafe("")
                        etTotalCount.setSelection(etTotalCount.text.length)
                        ToastHelper.showToast("")
                    }
                }
            })

            etSingleCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Text is rewritten only when the formatter changes it. The afterTextChanged call
                // that setTextSafe may trigger therefore stops once the text is stable.
                override fun afterTextChanged(s: Editable?) {
                    if (s != null) {
                        val input = s.toString()
                        val formatted = DecimalFormatter.format(input)
                        if (!com.blankj.utilcode.util.StringUtils.equals(formatted, input)) {
                            etSingleCount.setTextSafe(formatted)
                            etSingleCount.setSelection(formatted.length)
                        }
                    }
                }
            })
        }

        observeUsageDict()

        // The bottom bar is hidden while the soft keyboard is visible and shown again when it
        // closes.
        KeyboardUtils.registerSoftInputChangedListener(this) { heightDiff ->
            if (KeyboardUtils.isSoftInputVisible(this)) {
                binding.flBottom.visibility = View.GONE
            } else {
                binding.flBottom.visibility = View.VISIBLE
            }
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        setOnClick(arrayOf(headBinding.tvInstructions, binding.tvConfirm)) {
            when {
                // The drug's batchNumber is passed as the instructions file id, and a null
                // batchNumber does nothing.
                it == headBinding.tvInstructions -> RecipeMaterial.selectedDrug?.batchNumber
?.let { fileId -> openInstructions(fileId) }
                it == binding.tvConfirm -> saveDrugUsage()
            }
        }
    }

    /**
     * Steps the dose by 1 using BigDecimal and applies it only if the result stays within 1 to
     * 999. For example, 1.5 plus gives 2.5, shown as "2.50", while 1.5 minus gives 0.5, which is
     * rejected, so the field is left unchanged.
     */
    private fun adjustSingleCount(increase: Boolean) {
        val inputView = headBinding.etSingleCount
        val currentVal = NumberParser.parseDouble(inputView.text.toString())
        val newVal = if (increase) {
            val cur = DecimalUtils.parseDecimal(currentVal.toString())
            cur.add(DecimalUtils.parseDecimal("1"))
        } else {
            val cur = DecimalUtils.parseDecimal(currentVal.toString())
            cur.subtract(DecimalUtils.parseDecimal("1"))
        }
        if (newVal >= BigDecimal(1) && newVal <= BigDecimal(999)) {
            inputView.setTextSafe(newVal.setScale(2).toString())
        }
    }

    /**
     * Same rule for the integer total: at 999, plus is ignored, and at 1, minus would give 0, so
     * the field is left unchanged.
     */
    private fun adjustTotalCount(increase: Boolean) {
        val inputView = headBinding.etTotalCount
        val currentVal = NumberParser.parseLong(inputView.text.toString())
        val newVal = if (increase) currentVal + 1 else currentVal - 1
        if (newVal >= 1 && newVal <= 999) {
            inputView.setTextSafe(newVal.toString())
        }
    }

    /**
     * Loading shows until the first emission. A result that is not a UsageDictBean still hides
     * loading but fills nothing.
     */
    private fun observeUsageDict() {
        showLoading()
        viewModel.getUsageDict().observe(this) { any ->
            hideLoading()
            (any as? UsageDictBean)?.let { setData(it) }
        }
    }

    private fun setData(bean: UsageDictBean) {
        val product = RecipeMaterial.selectedDrug ?: return
        // Two rows are built: the first pairs the drug-usage dictionary with the drug's current
        // usage, and the second pairs the frequency dictionary with its current frequency.
        val usageList = arrayListOf<DrugUsageBean>().apply {
            this.add(
                DrugUsageBean(
                    title = "",
                    dict = bean.drugUsageDict,
                    detail = product.drugUsage,
                )
            )
            this.add(
                DrugUsageBean(
                    title = "",
                    dict = bean.medicineFreqDict,
                    detail = product.medicineFreq,
                )
            )
        }
        usageAdapter.setNewData(usageList)

        headBinding.apply {
            this.tvDrugName.text = product.productName
            this.tvCompany.text = product.productiveEnterprise
            this.tvGuiGe.text = "" + product.standardDesc
            this.tvTotalUnit.text = "" + product.unit + ")"
            this.tvSingleUnit.text = "" + product.useTheUnit + ")"
            etTotalCount.setTextSafe(product.quantity)
            etSingleCount.setTextSafe(product.dosage)

            // Launched in lifecycleScope, so the delayed keyboard request is cancelled if the
            // activity is destroyed within the 500 ms.
            lifecycleScope.launch {
                delay(500)
                KeyboardUtils.showSoftInput(etSingleCount)
            }

            this.tvInstructions.visibility = if (product.hasInstruction == "") View.VISIBLE else View.GONE
        }
    }

    /**
     * Checks run in order, and each passing step writes into selectedDrug straight away. A failing
     * total or usage check therefore returns after the dosage (and possibly the quantity) has
     * already been updated.
     */
    fun saveDrugUsage() {
        val singleCount = NumberParser.parseDouble(headBinding.etSingleCount.text.toString())
        if (singleCount == 0.0) {
            ToastUtils.showShort("")
            return
        }
        RecipeMaterial.selectedDrug?.apply {
            // The dosage is stored as the raw field text, not the parsed number.
            this.dosage = headBinding.etSingleCount.text.toString()
        }


        val totalCount = NumberParser.parseLong(headBinding.etTotalCount.text.toString())
        if (totalCount == 0L) {
            ToastUtils.showShort("请输入总开药量")
            return
        }
        RecipeMaterial.selectedDrug?.apply {
            // The quantity is stored as the parsed Long turned back into a string, not as the raw
            // text.
            this.quantity = totalCount.toString()
        }
        // Any row whose detail is blank after trimming stops the save with a toast that includes
        // that row's title.
        for (usage in usageAdapter.data) {
            if (usage.detail.trim().isEmpty()) {
                ToastUtils.showShort("" + usage.title)
                return
            } else {
                if (usage.title == "") {
                    RecipeMaterial.selectedDrug?.apply {
                        this.drugUsage = usage.detail
                    }
                } else if (usage.title == "") {
                    RecipeMaterial.selectedDrug?.apply {
                        this.medicineFreq = usage.detail
                    }
                }
            }
        }
        // indexOf relies on the drug's equals. A match is replaced in place, otherwise the drug is
        // appended. Then activities above MaterialAddActivity are finished while
        // MaterialAddActivity itself is kept.
        RecipeMaterial.selectedDrug?.let { product ->
            val list = RecipeMaterial.drugList()
            val idx = list.indexOf(product)
            if (idx < 0) {
                list.add(product)
            } else {
                list[idx] = product
            }
            ActivityUtils.finishToActivity(MaterialAddActivity::class.java, false, true)
        }
    }

    /**
     * Only the first call hits the view model. If the result is not a String, the popup stays
     * null, so the next tap tries again.
     */
    private fun openInstructions(fileId: String) {
        if (instructionsPopup == null) {
            showLoading()
            viewModel.getInstructionsForCY(fileId).observe(this) { any ->
                hideLoading()
                val html = any as? String ?: return@observe
                instructionsPopup = InstructionsXiPopupView(this, html)
                XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(instructionsPopup).show()
            }
        } else {
            XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(instructionsPopup).show()
        }
    }

    /**
     * Uses screen coordinates, so the check works wherever the field sits. Touches on the exact
     * edge count as outside, and any view that is not an EditText returns false.
     */
    private fun isTouchOutsideEditText(v: View, ev: MotionEvent): Boolean =
        if (v is EditText) {
            val loc = intArrayOf(0, 0)
            v.getLocationOnScreen(loc)
            ev.rawX <= loc[0] || ev.rawX >= loc[0] + v.width ||
                    ev.rawY <= loc[1] || ev.rawY >= loc[1] + v.height
        } else false

    /**
     * On ACTION_DOWN outside the focused EditText, focus is cleared and the keyboard hidden. The
     * event is still passed to super, so the tapped view handles it as usual.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (view != null && isTouchOutsideEditText(view, ev)) {
                view.clearFocus()
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(ev)
    }
}
