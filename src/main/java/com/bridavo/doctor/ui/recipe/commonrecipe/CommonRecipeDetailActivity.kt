/*
 * Shows one saved common recipe fetched by id through CommonRecipeViewModel, and lets the user pin
 * or unpin it, delete it, or edit it. initView starts the detail load, and setupListeners observes
 * the view model's detail, set-top and finish results; each observer hides the loading indicator
 * shown before its request. isTop keeps the last pinned state reported, so the toggle always sends
 * its opposite. In invoke mode the edit button requests a programme and opens AddDrugZYActivity
 * instead of the editor, and no delete action is added. Pin changes and deletion are broadcast on
 * EventBus as codes 28 and 27.
 */
package com.bridavo.doctor.ui.recipe.commonrecipe

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import com.blankj.utilcode.util.ColorUtils
import app.event.EventMessage
import app.dialog.DialogHelper
import app.ext.ViewClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.example.sodoctor.R
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityCommonRecipeDetailBinding
import com.bridavo.doctor.ui.recipe.viewmodel.CommonRecipeViewModel
import com.bridavo.doctor.ui.recipe.zhong.AddDrugZYActivity
import org.greenrobot.eventbus.EventBus

class CommonRecipeDetailActivity : BaseVBActivity<ActivityCommonRecipeDetailBinding>() {

    /**
     * viewModels() scopes the view model to this activity, so its LiveData outlives configuration
     * changes.
     */
    private val viewModel: CommonRecipeViewModel by viewModels()
    /**
     * Read lazily, after the intent is available; a missing extra falls back to a non-null
     * default, so the view model calls never get null.
     */
    private val recipeId by lazy { intent.getStringExtra("") ?: "" }
    private val isInvoke by lazy { intent.getBooleanExtra("isInvoke", false) }
    /**
     * Refreshed from both the detail and set-top responses, where 1 means pinned.
     */
    private var isTop = false

    override fun initObservers() {
        ViewClickUtils.setOnClickListeners(
            binding.tvEdit, binding.tvSetTop
        ) { v ->
            if (v == binding.tvEdit) {
                // Invoke mode means the screen was opened to use the recipe rather than manage it.
                if (isInvoke) {
                    requestProgramme()
                } else {
                    startActivity(Intent(this, AddEditCommonRecipeActivity::class.java).putExtra("", recipeId))
                }
            } else if (v == binding.tvSetTop) {
                // Paired with hideLoading in the setTopResult observer.
                showLoading()
                viewModel.setTop(recipeId, !isTop)
            }
        }
    }

    private fun requestProgramme() {
        showLoading()
        // A null result only hides the loading indicator and does not navigate.
        viewModel.getProgramme(recipeId).observe(this) {
            hideLoading()
            it?.let {
                AddDrugZYActivity.start(this)
            }
        }
    }

    private fun updateTopView(isTop: Boolean) {
        binding.tvIsTop.visibility = if (isTop) View.VISIBLE else View.GONE
        binding.tvSetTop.text = if (isTop) "" else ""
        // The set-top button is only ever made visible here, outside invoke mode; this method
        // never hides it.
        if (!isInvoke) {
            binding.tvSetTop.visibility = View.VISIBLE
        }
    }

    override fun setupListeners() {
        super.setupListeners()
        viewModel.setTopResult.observe(this) { result ->
            hideLoading()
            result?.let {
                // Example: isTop 1 gives true and shows the pinned label; 0 or any other value
                // gives false.
                isTop = it.isTop == 1
                updateTopView(isTop)
                ToastUtils.showLong(if (isTop) "" else "")
                // Code 28 is the same event this screen reacts to in non-invoke mode by reloading
                // the detail.
                EventBus.getDefault().post(EventMessage(28))
            }
        }
        viewModel.detailResult.observe(this) { result ->
            hideLoading()
            result?.let {
                binding.tvName.text = it.programName
                binding.tvDosageFormName.visibility = View.VISIBLE
                binding.tvDosageFormName.text = it.dosageName
                binding.tvIndication.text = it.applicableDisease
                binding.tvAttending.text = it.indicationsDisease
                isTop = it.isTop == 1
                updateTopView(isTop)
                it.createdAt?.run {
                    SpanUtils.with(binding.tvAddTime).append("").append(this)
                        .setForegroundColor(ColorUtils.getColor(R.color.color333333)).create()
                }
                // Each drug adds name, a space, quantity and unit, then two spaces, e.g. "X 10g
                // ".
                val sb = StringBuilder()
                it.drugs?.forEach {
                    sb.append(it.commonName + " " + it.quantity + it.unit + "  ")
                }
                binding.tvDrugs.text = sb
                // Each usage field is written only when non-null, so an absent field keeps the
                // layout's text.
                it.usage?.let { usage ->
                    usage.number?.toString()?.run {
                        SpanUtils.with(binding.tvNumber).append("").append("$this")
                            .setForegroundColor(ColorUtils.getColor(R.color.color333333)).create()
                    }
                    usage.medicineUsage?.let {
                        SpanUtils.with(binding.tvMedicineUsage).append("").append(it)
                            .setForegroundColor(ColorUtils.getColor(R.color.color333333)).create()
                    }
                    usage.medicationTime?.let {
                        SpanUtils.with(binding.tvMedicationTime).append("").append(it)
                            .setForegroundColor(ColorUtils.getColor(R.color.color333333)).create()
                    }
                    usage.medicineFreq?.let {
                        SpanUtils.with(binding.tvMedicineFreq).append("").append(it)
                            .setForegroundColor(ColorUtils.getColor(R.color.color333333)).create()
                    }
                    usage.dosage?.let {
                        SpanUtils.with(binding.tvDosage).append("").append(it)
                            .setForegroundColor(ColorUtils.getColor(R.color.color333333)).create()
                    }
                    usage.contraindications?.let {
                        SpanUtils.with(binding.tvContraindication).append("").append(it)
                            .setForegroundColor(ColorUtils.getColor(R.color.color333333)).create()
                    }
                }
            }
        }
        // The deleted id goes out with event 27 so other screens can drop it before this one
        // closes.
        viewModel.finishResult.observe(this) {
            hideLoading()
            it?.let {
                val message = EventMessage(27)
                message.data = recipeId
                EventBus.getDefault().post(message)
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        // Invoke mode gets no delete button and no reload subscription.
        if (isInvoke) {
            binding.tvEdit.text = ""
        } else {
            binding.titleBarView.setRightText("删除")
            binding.titleBarView.rightTextView.setOnClickListener {
                DialogHelper.showConfirm(this, "确定删除该常用方吗？") {
                    showLoading()
                    viewModel.delete(recipeId)
                }
            }
            // edited on AddEditCommonRecipeActivity: shown as saved
            observeEvent { if (it.code == 28) viewModel.loadDetail(recipeId) }
        }
        // The first load runs in both modes; its result arrives through detailResult.
        showLoading()
        viewModel.loadDetail(recipeId)
    }

    companion object {
        /**
         * A null activity makes this a no-op; the id is passed through unchanged, even if null.
         */
        fun start(activity: Activity?, id: String?, isInvoke: Boolean = false) {
            activity?.startActivity(
                Intent(
                    activity, CommonRecipeDetailActivity::class.java
                ).putExtra("", id).putExtra("isInvoke", isInvoke)
            )
        }
    }
}
