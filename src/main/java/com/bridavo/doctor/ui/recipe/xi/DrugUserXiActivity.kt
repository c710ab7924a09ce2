/*
 * This screen edits the dose, total quantity, usage and frequency of the drug held in
 * RecipeDraft.selectedDrug, then writes that drug back into RecipeDraft.drugs. initView puts the
 * header view into the list, wires the steppers and text watchers, then loads the usage dictionary
 * from RecipeXiViewModel and hands it to fillUsageData, which fills the header and the two usage
 * rows. The confirm button runs submitDrug, which checks the inputs, updates the shared selected
 * drug, inserts or replaces it in the draft list and returns to AddDrugXiActivity. The
 * instructions popup is fetched once and then reused.
 */
package com.bridavo.doctor.ui.recipe.xi

import android.annotation.SuppressLint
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
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.lxj.xpopup.XPopup
import com.bridavo.doctor.bean.recipe.DrugUsageBean
import com.bridavo.doctor.bean.recipe.UsageDictBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityDrugUseXiBinding
import com.bridavo.doctor.databinding.HeadviewDrugUsedXiBinding
import com.bridavo.doctor.ui.recipe.adapter.DrugUsedAdapter
import com.bridavo.doctor.ui.recipe.dialog.InstructionsXiPopupView
import app.common.DecimalFormatter
import app.common.DecimalUtils
import app.common.NumberParser
import app.common.ToastHelper
import app.recipe.draft.RecipeDraft
import app.recipe.draft.RecipeXiViewModel
import app.ext.ViewClickUtils
import com.blankj.utilcode.util.StringUtils
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal

class DrugUserXiActivity : BaseVBActivity<ActivityDrugUseXiBinding>() {

    companion object {
        /**
         * A null activity starts nothing; a null recipeId leaves the extra out, and when present
         * it is stored under the class's simple name.
         */
        fun start(activity: Activity?, recipeId: Int?) {
            if (null != activity) {
                val intent = Intent(activity, DrugUserXiActivity::class.java)
                recipeId?.let { intent.putExtra(DrugUserXiActivity::class.java.simpleName, it) }
                activity.startActivity(intent)
            }
        }
    }

    private val viewModel by viewModels<RecipeXiViewModel>()

    override fun setupListeners() {
        super.setupListeners()
        ViewClickUtils.setOnSingleClick(arrayOf(headBinding.tvInstructions, binding.tvConfirm)) { v ->
            when (v) {
                headBinding.tvInstructions -> {
                    // Nothing opens when there is no selected drug or it has no batch number.
                    RecipeDraft.selectedDrug?.batchNumber?.let { showInstructionsPopup(it) }
                }

                binding.tvConfirm -> {
                    submitDrug()
                }
            }
        }
    }

    /**
     * The checks run in order and each writes into RecipeDraft.selectedDrug as it passes, so a
     * later failed check leaves the dose, and perhaps the quantity, already stored on the shared
     * drug.
     */
    private fun submitDrug() {
        if (NumberParser.parseDouble(headBinding.etSingleCount.text.toString()) == 0.0) {
            ToastUtils.showShort("")
            return
        }
        RecipeDraft.selectedDrug?.dosage = headBinding.etSingleCount.text.toString()
        // The stored quantity is the parsed number's text, not the raw field text.
        val totalQuantity = NumberParser.parseLong(headBinding.etTotalCount.text.toString())
        if (totalQuantity == 0L) {
            ToastUtils.showShort("请输入总开药量")
            return
        }
        RecipeDraft.selectedDrug?.quantity = totalQuantity.toString()
        // The return inside forEach leaves submitDrug itself, so one empty usage row stops the
        // whole submit before the drug reaches the list.
        usageAdapter.data.forEach {
            if (it.detail.trim().isEmpty()) {
                ToastUtils.showShort("${it.title}")
                return
            }
            when (it.title) {
                "" -> {
                    RecipeDraft.selectedDrug?.drugUsage = it.detail
                }
                "" -> {
                    RecipeDraft.selectedDrug?.medicineFreq = it.detail
                }
            }
        }
        // indexOf matches by equals: a drug already in the draft list is replaced at its position,
        // otherwise it is appended.
        RecipeDraft.selectedDrug?.let { bean ->
            RecipeDraft.drugs.indexOf(bean).let { index ->
                if (index < 0) {
                    RecipeDraft.drugs.add(bean)
                } else {
                    RecipeDraft.drugs[index] = bean
                }
                // Finishes the activities above AddDrugXiActivity but keeps that screen, with the
                // transition animation.
                ActivityUtils.finishToActivity(AddDrugXiActivity::class.java, false, true)
            }
        }
    }

    /**
     * Lazily inflated, so setupListeners and initView share one header instance whichever runs
     * first.
     */
    private val headBinding by lazy { HeadviewDrugUsedXiBinding.inflate(layoutInflater) }

    private val usageAdapter by lazy { DrugUsedAdapter() }

    override fun initView(bundle: Bundle?) {

        KeyboardUtils.hideSoftInput(window)
        binding.titleBarView.setOnLeftBtnClickListener {
            finish()
        }
        binding.rvUse.run {
            layoutManager = LinearLayoutManager(context).apply {
                stackFromEnd = true
            }
            adapter = usageAdapter
            usageAdapter.addHeaderView(headBinding.root)
        }
        headBinding.run {
            ivSingleAdd.setOnClickListener {
                adjustSingleCount(true)
            }
            ivSingleMinus.setOnClickListener {
                adjustSingleCount(false)
            }
            ivTotalCountAdd.setOnClickListener {
                adjustTotalCount(true)
            }
            ivTotalCountMinus.setOnClickListener {
                adjustTotalCount(false)
            }
            // Caps the total at 999: typing "1000" parses to 1000, so the field is cleared and the
            // cursor placed at its end.
            etTotalCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    if (NumberParser.parseLong("${s.toString()}") > 999) {
                        ViewClickUtils.setText(etTotalCount, "")
                        etTotalCount.setSelection(etTotalCount.text.length)
                        ToastHelper.showToast("")
                    }
                }
            })
            // The text is only rewritten when formatting changes it; the rewrite fires this
            // watcher again, and the equal text then stops the loop.
            etSingleCount.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    s?.let { text ->
                        val format = DecimalFormatter.format(s.toString())
                        if (!StringUtils.equals(format, s.toString())) {
                            ViewClickUtils.setText(etSingleCount, format)
                            etSingleCount.setSelection(format.length)
                        }
                    }
                }
            })
        }
        // The loading indicator is hidden on any result, but rows are filled only when the result
        // is a UsageDictBean.
        showLoading()
        viewModel.getUsageDict().observe(this) { it ->
            hideLoading()
            (it as? UsageDictBean)?.let { usageDict ->
                fillUsageData(usageDict)
            }
        }
        // Hides the bottom bar while the soft keyboard is visible and shows it again once the
        // keyboard closes.
        KeyboardUtils.registerSoftInputChangedListener(
            this
        ) { v ->
            binding.flBottom.visibility = if (KeyboardUtils.isSoftInputVisible(this)) View.GONE else View.VISIBLE
        }
    }

    private var instructionsPopup: InstructionsXiPopupView? = null

    /**
     * The first call fetches HTML for drugCode and caches the popup; later calls re-show the
     * cached one. A result that is not a String shows nothing and caches nothing, so the next tap
     * fetches again.
     */
    private fun showInstructionsPopup(drugCode: String) {
        instructionsPopup?.let {
            XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(it).show()
        } ?: run {
            showLoading()
            viewModel.getInstructionsForCY(drugCode).observe(this) { data ->
                hideLoading()
                val htmlContent = data as? String
                htmlContent?.let { content ->
                    instructionsPopup = InstructionsXiPopupView(this, content)
                    XPopup.Builder(this).dismissOnTouchOutside(false).asCustom(instructionsPopup).show()
                }
            }
        }
    }

    /**
     * Acts only on ACTION_DOWN and always passes the event on, so taps still reach their target
     * views.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // 获取当前焦点控件
            val focusedView = currentFocus
            // 判断当前焦点控件是否是EditText以及点击事件是否在EditText外部
            if (focusedView is View && isTouchOutsideEditText(focusedView, event)) {
                // 隐藏键盘
                focusedView.clearFocus()
                KeyboardUtils.hideSoftInput(this)
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * Uses screen coordinates with strict bounds: an EditText at (100, 200) sized 300x80 contains
     * only touches with rawX in (100, 400) and rawY in (200, 280), so x = 100 counts as outside. A
     * focused view that is not an EditText returns false and keeps focus.
     */
    private fun isTouchOutsideEditText(view: View, event: MotionEvent): Boolean {
        if (view is EditText) {
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            val x = location[0]
            val y = location[1]
            val endX = x + view.width
            val endY = y + view.height
            return !(event.rawX > x && event.rawX < endX && event.rawY > y && event.rawY < endY)
        }
        return false
    }

    /**
     * 增加或减少单次使用药品数量
     * @param isAdd 如果为true则增加，否则减少
     */
    @SuppressLint("SetTextI18n")
    private fun adjustSingleCount(isAdd: Boolean) {
        // Steps by one using BigDecimal and writes the value with two decimals, only when the
        // result stays within 1 to 999. For example, "0.5" plus gives "1.50", while "0.5" minus
        // gives -0.5 and leaves the field unchanged.
        val singleCountEditText = headBinding.etSingleCount

        val currentCount = NumberParser.parseDouble(singleCountEditText.text.toString())
        val newCount = if (isAdd) {
            DecimalUtils.parseDecimal("${currentCount}").add(DecimalUtils.parseDecimal("1"))
        } else {
            DecimalUtils.parseDecimal("${currentCount}").subtract(DecimalUtils.parseDecimal("1"))
        }

        if (newCount >= BigDecimal(1) && newCount <= BigDecimal(999))
            ViewClickUtils.setText(singleCountEditText, newCount.setScale(2).toString())
    }

    /**
     * 增加或减少药品总数
     * @param isAdd 如果为true则增加，否则减少
     */
    @SuppressLint("SetTextI18n")
    private fun adjustTotalCount(isAdd: Boolean) {
        // Steps the whole-number total by one within 1 to 999: 999 plus or 1 minus leaves the
        // field unchanged.
        val totalCountEditText = headBinding.etTotalCount

        val currentCount = NumberParser.parseLong(totalCountEditText.text.toString())
        val newCount = if (isAdd) currentCount + 1 else currentCount - 1

        if (newCount in 1..999)
            ViewClickUtils.setText(totalCountEditText, newCount.toString())
    }

    /**
     * Does nothing when no drug is selected. It builds two usage rows from the dictionary lists,
     * preset with the drug's current values, then fills the header. The keyboard is raised on the
     * dose field half a second later, in lifecycleScope, so the delayed call is cancelled if the
     * activity is destroyed first.
     */
    private fun fillUsageData(data: UsageDictBean) {
        RecipeDraft.selectedDrug?.let { bean ->
            val usageList = mutableListOf<DrugUsageBean>()
            usageList.add(DrugUsageBean("", data.drugUsageDict, detail = bean.drugUsage))
            usageList.add(DrugUsageBean("", data.medicineFreqDict, detail = bean.medicineFreq))
            usageAdapter.setNewData(usageList)
            headBinding.run {
                tvDrugName.text = bean.productName
                tvCompany.text = bean.productiveEnterprise
                tvGuiGe.text = bean.standardDesc.toString()
                tvTotalUnit.text = "" + bean.unit + ")"
                tvSingleUnit.text = "" + bean.useTheUnit + ")"
                ViewClickUtils.setText(etTotalCount, bean.quantity)
                ViewClickUtils.setText(etSingleCount, bean.dosage)
                lifecycleScope.launch {
                    delay(500)
                    KeyboardUtils.showSoftInput(etSingleCount)
                }
                tvInstructions.visibility =
                    if (bean.hasInstruction == "") View.VISIBLE else View.GONE
            }
        }
    }
}
