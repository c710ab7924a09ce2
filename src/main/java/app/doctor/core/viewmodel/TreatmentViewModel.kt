package app.doctor.core.viewmodel

import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.base.doctorApi

/** Service (treatment) orders: their list and the records of rolled-back write-offs. */
class TreatmentViewModel : BaseViewModel() {

    /** One page of service orders (a PageData), or null after a failure. */
    fun fetchOrders(params: HashMap<String, Any?>): LiveData<Any?> =
        request { doctorApi().getTreatmentOrderList(params) }

    /** The rolled-back write-offs of an order (a TreatmentVerifyRecordDetailBean), or null. */
    fun fetchRecords(orderId: String): LiveData<Any?> =
        request { doctorApi().getWriteOffRollbackDetail(hashMapOf("orderId" to orderId)) }
}
