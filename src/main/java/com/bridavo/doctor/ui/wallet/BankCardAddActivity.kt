/*
 * Collects a bank card's bank name, branch, region, card number and phone number, checks them, and
 * submits them through BankCardViewModel.saveCard. The region dialog writes province, city and
 * area into extraParams, and the save click merges those keys into the request map, so the last
 * region picked is the one sent. When the save returns a BaseResponse, the screen posts
 * BankInfoAddEvent and finishes. BankCardManageActivity listens for that event to reload its card
 * list.
 */
package com.bridavo.doctor.ui.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.blankj.utilcode.util.ToastUtils
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.event.wallet.BankInfoAddEvent
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityBankCardAddBinding
import com.bridavo.doctor.widget.AddressBottomDialog
import app.session.UserSession
import app.ext.setOnClick
import app.shared.core.ui.wallet.viewmodel.BankCardViewModel
import app.common.EventBusUtils
import app.shared.core.util.MaxLengthFilter

class BankCardAddActivity : BaseVBActivity<ActivityBankCardAddBinding>() {
    private val viewModel by viewModels<BankCardViewModel>()

    // province / city / area picked from the address dialog
    private val extraParams = HashMap<String, Any>()

    override fun setupListeners() {
        super.setupListeners()
        setOnClick(binding.tvSave, binding.tvBankDistrict) { view ->
            when (view) {
                binding.tvBankDistrict -> {
                    AddressBottomDialog(this).setOnAddressSelectListener { list ->
                        if (list != null) {
                            // The three names are joined with no separator, so "A", "B", "C" gives
                            // the label "ABC".
                            val region = StringBuilder()
                            // A list with fewer than three entries stores nothing and sets the
                            // label to empty, which the save check on the label then rejects.
                            // Values from an earlier pick stay in extraParams.
                            if (list.size >= 3) {
                                val province = list[0].name
                                val city = list[1].name
                                val area = list[2].name
                                extraParams["province"] = province
                                extraParams["city"] = city
                                extraParams["area"] = area
                                region.append(province)
                                region.append(city)
                                region.append(area)
                            }
                            binding.tvBankDistrict.text = region.toString()
                        }
                    }.show()
                }

                binding.tvSave -> {
                    // The fields are trimmed and checked in form order. The first blank one shows
                    // a toast and returns from the click, so no loading is shown and no request is
                    // sent.
                    val depositName = binding.etBankDeposit.text.trim().toString()
                    if (depositName.isBlank()) {
                        ToastUtils.showLong("请输入开户行名称")
                        return@setOnClick
                    }
                    val saveName = binding.etBankSubbranch.text.trim().toString()
                    if (saveName.isBlank()) {
                        ToastUtils.showLong("请输入支行名称")
                        return@setOnClick
                    }
                    // The region is checked through its label text, not through extraParams.
                    val distinct = binding.tvBankDistrict.text.trim().toString()
                    if (distinct.isBlank()) {
                        ToastUtils.showLong("请选择开户行所在地")
                        return@setOnClick
                    }
                    val cardNo = binding.etCardNo.text.trim().toString()
                    if (cardNo.isBlank()) {
                        ToastUtils.showLong("请输入银行卡号")
                        return@setOnClick
                    }
                    val phoneNum = binding.etPhoneNum.text.trim().toString()
                    if (phoneNum.isBlank()) {
                        ToastUtils.showLong("")
                        return@setOnClick
                    }
                    // hideLoading runs on any value the LiveData emits, whether it is a success or
                    // not.
                    showLoading()
                    val extParams = HashMap<String, Any>()
                    extParams["bankPhone"] = phoneNum
                    extParams["bankCardNo"] = cardNo
                    extParams["issuerBank"] = depositName
                    extParams["subBranch"] = saveName
                    // The region keys are added after the card fields; their names differ from the
                    // card field keys, so nothing is overwritten.
                    extParams.putAll(extraParams)
                    viewModel.saveCard(extParams).observe(this) {
                        hideLoading()
                        // Any result that is not a BaseResponse leaves the form open with its
                        // input intact.
                        when (it) {
                            is BaseResponse<*> -> {
                                ToastUtils.showLong("")
                                EventBusUtils.instance.post(BankInfoAddEvent())
                                finish()
                            }

                            else -> return@observe
                        }
                    }
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        binding.tvUserName.text = UserSession.getUser()?.realName

        binding.etBankDeposit.filters = arrayOf(MaxLengthFilter(50))
    }

    companion object Navigator {
        /**
         * If activity is null, nothing is started.
         */
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, BankCardAddActivity::class.java))
        }
    }

}
