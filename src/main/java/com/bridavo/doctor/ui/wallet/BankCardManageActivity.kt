/*
 * Lists the saved bank cards, deletes a card after a confirm dialog, and opens BankCardAddActivity
 * from the list footer. loadCards is the one path that fills the adapter. It runs on start, after
 * a successful delete, and whenever a BankInfoAddEvent arrives, which BankCardAddActivity posts
 * after a save.
 */
package com.bridavo.doctor.ui.wallet

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.event.wallet.BankInfoAddEvent
import com.bridavo.doctor.bean.wallet.BankCardInfoBean
import com.bridavo.doctor.common.BaseVBActivity
import com.bridavo.doctor.databinding.ActivityBankCardManageBinding
import com.bridavo.doctor.databinding.AdapterBankCardFootViewBinding
import com.bridavo.doctor.ui.wallet.adapter.BankCardAdapter
import app.ext.setOnClick
import app.shared.core.ui.wallet.viewmodel.BankCardViewModel
import app.dialog.DialogHelper
import app.common.decoration.SpaceItemDecoration

class BankCardManageActivity : BaseVBActivity<ActivityBankCardManageBinding>() {
    private val viewModel by viewModels<BankCardViewModel>()
    private val adapter by lazy { BankCardAdapter() }
    /**
     * Being lazy, the same footer view is used by setupListeners for the click and by initView as
     * the adapter footer, in whichever order they run.
     */
    private val footBinding by lazy { AdapterBankCardFootViewBinding.inflate(layoutInflater) }

    override fun setupListeners() {
        super.setupListeners()
        setOnClick(footBinding.root) {
            BankCardAddActivity.start(this)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBarView.setOnLeftBtnClickListener { finish() }
        binding.rvList.addItemDecoration(SpaceItemDecoration(8f))
        binding.rvList.adapter = adapter
        adapter.addFooterView(footBinding.root)
        adapter.setOnItemChildClickListener { _, _, pos ->
            val item = adapter.getItem(pos) ?: return@setOnItemChildClickListener
            DialogHelper.showConfirmDialog("", content = "") {
                showLoading()
                viewModel.deleteCard(item.id.toString()).observe(this) {
                    (it as? BaseResponse<*> ?: run {
                        hideLoading()
                        return@observe
                    }).let {
                        loadCards()
                    }
                }
            }
        }
        registerEventHandler {
            when (it) {
                is BankInfoAddEvent -> {
                    loadCards()
                }
            }
        }

        // init data
        loadCards()
    }

    private fun loadCards() {
        showLoading()
        viewModel.loadCards().observe(this) {
            hideLoading()
            // A result that is not a MutableList leaves the adapter unchanged. Elements that are
            // not BankCardInfoBean are dropped.
            val cards = it as? MutableList<*> ?: return@observe
            adapter.setNewData(cards.filterIsInstance<BankCardInfoBean>())
        }
    }

    companion object Navigator {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, BankCardManageActivity::class.java))
        }
    }

}
