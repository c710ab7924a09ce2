package com.bridavo.doctor.ui.mine.cashier

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.base.BaseViewModel
import app.base.awaitRequest
import app.base.doctorApi

/** The cashier's requests: orders waiting for payment, the fee request to the patient, its cancelling. */
class MedicareViewModel : BaseViewModel() {

    /** One page of the cashier list (a PageData), or null after a failure. */
    fun getWaitPayList(params: HashMap<String, Any>): LiveData<Any?> = request { doctorApi().getCashierList(params) }

    /** The envelope once the cashier has accepted the order, or null. */
    fun submitOrder(params: HashMap<String, Any?>): LiveData<Any?> =
        liveData { emit(awaitRequest { doctorApi().checkCashierPasOrder(params) }) }

    /** Marks the order's fee request as no longer waiting for an answer. */
    fun cancelFeeRequest(moid: String?): LiveData<Any?> =
        liveData { emit(awaitRequest { doctorApi().updateOrderCashConnectStatus(hashMapOf("moid" to (moid ?: ""), "connectStatus" to 0)) }) }
}
