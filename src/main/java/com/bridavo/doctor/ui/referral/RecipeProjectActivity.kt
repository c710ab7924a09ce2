/*
 * Shows the draft service project from RecipeDraftManager as a single card and hands it back to
 * the referral. The draft is created only when none exists, and editing goes through
 * AddTreatmentServerActivity. onResume rebuilds the card, so changes made there appear on return.
 * Deleting resets the draft to an empty project of the same recipe type.
 */
package com.bridavo.doctor.ui.referral

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.common.EventBusUtils
import app.ext.ViewClickUtils
import app.recipe.draft2.RecipeDraftManager
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.bean.event.treatment.AddTreatmentEvent
import com.bridavo.doctor.bean.recipe.project.RecipeProjectBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityRecipeProjectBinding
import com.bridavo.doctor.ui.recipe.adapter.RecipeProjectAdapter
import com.bridavo.doctor.ui.recipe.treatment.AddTreatmentServerActivity
import com.example.sodoctor.R
import core.util.app.helper.FeeTypeValidator

/**
 * 服务项目 of a referral: the service project card (RecipeDraftManager's draft), edited through the
 * service search; confirming hands it back to the referral (AddTreatmentEvent).
 */
class RecipeProjectActivity : BaseVBActivity<ActivityRecipeProjectBinding>() {
    companion object {
        fun start(activity: Activity?, patientId: String?, type: Int) {
            activity?.startActivity(Intent(activity, RecipeProjectActivity::class.java).putExtra("patientId", patientId).putExtra("type", type))
        }
    }

    private val projectAdapter by lazy { RecipeProjectAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        // An existing draft is kept, so reopening this screen continues the earlier selection.
        if (RecipeDraftManager.draftProject == null) RecipeDraftManager.INSTANCE.loadProject(RecipeProjectBean(RecipeDraftManager.recipeType))
        binding.rvList.adapter = projectAdapter
        projectAdapter.setOnItemChildClickListener { _, view, _ ->
            when (view.id) {
                // The card is not refreshed here; onResume redraws it when the search screen
                // closes.
                R.id.tv_edit -> AddTreatmentServerActivity.start(this, FeeTypeValidator.getFeeType().feeTypeCode)
                R.id.tv_delete_recipe -> {
                    // The draft is cleared and then given a fresh project of the current recipe
                    // type before the card is redrawn.
                    RecipeDraftManager.INSTANCE.clear()
                    RecipeDraftManager.INSTANCE.loadProject(RecipeProjectBean(RecipeDraftManager.recipeType))
                    showProject()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        showProject()
    }

    /**
     * Rebuilt from the draft each time rather than kept, so the card always matches the manager's
     * current services.
     */
    private fun showProject() = projectAdapter.setNewData(mutableListOf(RecipeDraftManager.INSTANCE.buildProject()))

    override fun setupListeners() {
        ViewClickUtils.setOnClickListeners(binding.tvConfirm) {
            if (RecipeDraftManager.INSTANCE.serviceProducts.isEmpty()) {
                ToastUtils.showShort("请添加服务项目")
                return@setOnClickListeners
            }
            // The project is built again at confirm time so the event carries the latest services,
            // with an empty string as its first argument.
            EventBusUtils.post(AddTreatmentEvent("", RecipeDraftManager.INSTANCE.buildProject()))
            finish()
        }
    }
}
