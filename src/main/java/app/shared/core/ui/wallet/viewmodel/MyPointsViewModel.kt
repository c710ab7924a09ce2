package app.shared.core.ui.wallet.viewmodel

import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.base.doctorApi

/** The doctor's points: the totals and the flow of points, a page at a time. */
class MyPointsViewModel : BaseViewModel() {

    /** The totals (a WalletCashInfoBean), or null after a failure. */
    fun loadCashInfo(): LiveData<Any?> = request { doctorApi().getWalletCashInfo(HashMap()) }

    /** One page of the flow (a PageData of WalletBillFlowBean), or null. */
    fun loadBillFlow(page: Int): LiveData<Any?> =
        request { doctorApi().getWalletBillFlow(hashMapOf("page" to page, "pageSize" to 20)) }
}
