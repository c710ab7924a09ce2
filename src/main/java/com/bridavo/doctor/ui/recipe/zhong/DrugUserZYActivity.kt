/*
 * Edits only the usage part of the herbal prescription in RecipeSession. The usage table appears
 * at once with empty choices and is rebuilt when usageLiveData delivers the dictionary for the
 * session's dosage form. Confirm reads the rows back into the session and commits it, with no herb
 * or stock checks.
 */
package com.bridavo.doctor.ui.recipe.zhong

import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityDrugUseXiBinding
import com.bridavo.doctor.ui.recipe.adapter.DrugUsedAdapter
import com.bridavo.doctor.ui.recipe.viewmodel.WriteRecipeViewModel
import g.q.a.j.u.recipezhong.RecipeSession

/**
 * 用法用量 of an invoked herbal prescription: the number of doses and the usage held by RecipeSession,
 * with the dosage form's choices (getUsageForZY); 确定 stores the prescription as the herbal screen does.
 */
class DrugUserZYActivity : BaseVBActivity<ActivityDrugUseXiBinding>() {

    private val viewModel by viewModels<WriteRecipeViewModel>()
    private val usageAdapter by lazy { DrugUsedAdapter() }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        binding.rvUse.adapter = usageAdapter
        usageAdapter.setNewData(RecipeSession.usageRows(null, null, null, null, null))
        // A null reply rebuilds the rows with null choices, as at first.
        viewModel.usageLiveData.observe(this) {
            usageAdapter.setNewData(RecipeSession.usageRows(it?.medicineUsage, it?.medicineFreq, it?.dosage, it?.medicationTime, it?.contraindications))
        }
        // Falls back to "herbal" when the session has no recipe type or its type is null.
        viewModel.getUsageForZY(RecipeSession.recipeType()?.type ?: "herbal")
        binding.tvConfirm.setOnClickListener {
            if (!RecipeSession.takeUsageRows(usageAdapter.data)) {
                ToastUtils.showShort("请填写剂数")
                return@setOnClickListener
            }
            RecipeSession.commit()
            finish()
        }
    }
}
