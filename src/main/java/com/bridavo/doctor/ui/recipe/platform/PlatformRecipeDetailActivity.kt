/*
 * A detail screen for one platform classic prescription, plus a shared observer for set-as-common
 * results. The activity reads id and isInvoke from its intent, loads the detail through the view
 * model and redraws every field from the answer. It keeps the answer in detail, so the buttons
 * know the current collect, top and secrecy state. Collect and set-on-top reload the detail once
 * the server answers. The right button either invokes the prescription or asks to set it as
 * common, and observeCommonResult handles how that request ends.
 */
package com.bridavo.doctor.ui.recipe.platform

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwner
import app.api.PresTypeResult
import app.dialog.DialogHelper
import app.recipe.viewmodel.PlatformRecipeViewModel
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.bean.recipe.platform.PlatformDetailBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityPlatformRecipeDetailBinding
import com.bridavo.doctor.ui.recipe.zhong.DrugUserZYActivity
import app.event.EventMessage
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus

/**
 * One platform classic prescription: its diseases, herbs, usage and process method; collect it, set
 * it on top, set it as a common prescription, or (when invoking into a prescription) invoke it, its
 * fee shown first.
 */
class PlatformRecipeDetailActivity : BaseVBActivity<ActivityPlatformRecipeDetailBinding>() {

    private val viewModel: PlatformRecipeViewModel by viewModels()
    /**
     * The id is null when start() was given none, and it is passed as is to every request.
     */
    private val recipeId by lazy { intent.getStringExtra("id") }
    private val isInvoke by lazy { intent.getBooleanExtra("isInvoke", false) }
    /**
     * This stays null until the first load answers. Until then collect and set-on-top ask to turn
     * the state on, since null != 1 is true, and invoking sends the secrecy flag as false.
     */
    private var detail: PlatformDetailBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        // When invoking, the collect and set-on-top menu is hidden and the right button invokes
        // instead of setting as common.
        binding.llBtnMenu.visibility = if (isInvoke) View.GONE else View.VISIBLE
        binding.btnRight.text = if (isInvoke) "调用此方" else "设为常用方"
        load()
    }

    private fun load() {
        // Any answer that is not a PlatformDetailBean leaves the screen as it was.
        viewModel.getPlatformDetail(recipeId).observe(this) { (it as? PlatformDetailBean)?.let(::show) }
    }

    private fun show(item: PlatformDetailBean) = binding.run {
        detail = item
        tvName.text = item.programName
        tvIsTop.visibility = if (item.isTop == 1) View.VISIBLE else View.GONE
        // isSecrecy is compared with the string "1", while isTop and isCollect are compared with
        // the number 1.
        tvIsSecret.visibility = if (item.isSecrecy == "1") View.VISIBLE else View.GONE
        tvDosageFormName.text = item.dosageName
        tvCollect.text = if (item.isCollect == 1) "已收藏" else "未收藏"
        tvCollectLarger.text = if (item.isCollect == 1) "取消收藏" else "收藏"
        btnSetTop.text = if (item.isTop == 1) "取消置顶" else "置顶"
        tvIndication.text = item.applicableDisease
        tvAttending.text = item.indicationsDisease
        tvAdaptiveDisease.text = item.adaptiveDisease
        tvDrugs.text = item.drugs?.joinToString("  ") { "${it.commonName} ${it.quantity}${it.unit}" }
        tvNumber.text = item.usage?.number?.toString()
        tvMedicineUsage.text = item.usage?.medicineUsage
        tvMedicationTime.text = item.usage?.medicationTime
        tvMedicineFreq.text = item.usage?.medicineFreq
        tvDosage.text = item.usage?.dosage
        tvContraindication.text = item.usage?.contraindications
        // Shows name and specification joined by a dash, e.g. "A-B"; a blank process name gives
        // empty text.
        tvProcessMethod.text = if (item.processName.isNullOrBlank()) "" else "${item.processName}-${item.processSpecification}"
        if (isInvoke) {
            tvPlatformHint.visibility = View.VISIBLE
            // The fee is shown as price is given, e.g. a price of 5 reads 5元/次.
            tvPlatformHint.text = "此方为平台提供的经方，调用需收取经方调用费${item.price}元/次"
        }
    }

    override fun setupListeners() {
        binding.tvCollectLarger.setOnClickListener {
            // The request asks for the opposite of the current collect state, and a non-null
            // answer reloads the detail to show the new state.
            viewModel.classicalCollect(recipeId, detail?.isCollect != 1).observe(this) { if (it != null) load() }
        }
        binding.btnSetTop.setOnClickListener { viewModel.setPlatformTop(recipeId.orEmpty(), detail?.isTop != 1) }
        // This observer is added once for the screen's life, so every set-on-top answer, whatever
        // its value, reloads the detail.
        viewModel.getTopResult().observe(this) { load() }
        binding.btnRight.setOnClickListener { if (isInvoke) invoke() else viewModel.setUpCommonPres(recipeId) }
        // The id is passed as a lambda, so a resend after a name clash reads it when the doctor
        // submits the new name.
        observeCommonResult(viewModel, this, this) { recipeId }
    }

    private fun invoke() {
        showLoading()
        // The secrecy flag is sent as a boolean, true only when isSecrecy is "1".
        viewModel.invokeProgrammeClassical(recipeId, detail?.isSecrecy == "1").observe(this) {
            // The loading indicator is hidden on every answer, including null.
            hideLoading()
            // A PresTypeResult stops the invoke and shows its reason in a tip dialog; any other
            // non-null answer opens DrugUserZYActivity.
            if (it is PresTypeResult) {
                DialogHelper.showTipDialog(it.reason)
            } else if (it != null) {
                startActivity(Intent(this, DrugUserZYActivity::class.java))
            }
        }
    }

    companion object {
        fun start(activity: Activity?, id: String?, isInvoke: Boolean) {
            // With a null activity nothing is started.
            activity?.startActivity(Intent(activity, PlatformRecipeDetailActivity::class.java).putExtra("id", id).putExtra("isInvoke", isInvoke))
        }
    }
}

/**
 * What a set-as-common request ends in: 200 done; 1015 a common prescription of that name exists,
 * so the doctor names this one anew and it is sent again with the name.
 */
internal fun observeCommonResult(viewModel: PlatformRecipeViewModel, owner: LifecycleOwner, context: Context, id: () -> String?) {
    // Any code other than 200 and 1015 shows nothing here.
    viewModel.getCommonResult().observe(owner) {
        when (it) {
            200 -> {
                ToastUtils.showShort("已设为常用方")
                // the common prescriptions tab reloads
                EventBus.getDefault().post(EventMessage(28))
            }
            // The input starts empty with a hint. A blank name only shows a toast; a non-blank
            // name resends the request with that name, and its answer comes back through this same
            // observer, so another clash asks again.
            1015 -> XPopup.Builder(context).asInputConfirm("设为常用方", "已有同名的常用方，请重新命名", "", "常用方名称", { name ->
                if (name.isBlank()) ToastUtils.showShort("请输入常用方名称") else viewModel.setUpCommonPres(id(), name)
            }, null, 0).show()
        }
    }
}
