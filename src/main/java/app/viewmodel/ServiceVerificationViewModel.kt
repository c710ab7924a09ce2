package app.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.base.BaseViewModel
import app.base.awaitRequest
import app.base.doctorApi
import com.bridavo.doctor.bean.treatment.TreatmentOrderVerityParameterBean

/** Verifying (writing off) a service order's products, its records and their rollback. */
class ServiceVerificationViewModel : BaseViewModel() {

    /** The order (a TreatmentOrderDetailBean), or null after a failure. */
    fun fetchOrderDetail(orderId: Int): LiveData<Any?> =
        request { doctorApi().getTreatmentOrderDetail(hashMapOf("orderId" to orderId)) }

    /** The envelope once the write-off is stored, or null. */
    fun verifyWriteOff(parameter: TreatmentOrderVerityParameterBean): LiveData<Any?> =
        liveData { emit(awaitRequest { doctorApi().verifyOrderProgress(parameter) }) }

    /** The order's write-off records (a TreatmentVerifyRecordDetailBean), or null. */
    fun fetchRecord(orderId: Int): LiveData<Any?> =
        request { doctorApi().getWriteOffDetail(hashMapOf("orderId" to orderId)) }

    /** Rolls one write-off back: the envelope, or null after a failure. */
    fun revokeWriteOff(writeOffId: String): LiveData<Any?> =
        liveData { emit(awaitRequest { doctorApi().rollbackOrderProgress(hashMapOf("writeOffId" to writeOffId)) }) }
}
