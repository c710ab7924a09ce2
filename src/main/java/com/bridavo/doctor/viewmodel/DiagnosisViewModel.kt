/*
 * Serves the consultation screen with three requests, each made through BaseViewModel's request
 * helpers. The order detail and the settlement history each return their own LiveData. Receiving
 * an order writes the answer's data into the single shared receiveAskResult, which the screen
 * observes through getReceiveAskResult. A null seqNo is sent as an empty string.
 */
package com.bridavo.doctor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.doctorApi
import com.bridavo.doctor.bean.ask.IccPerHisInfoBean
import com.bridavo.doctor.bean.ask.ReceiveAskRespBean

/** A consultation order: its detail, receiving it, and the patient's settlement history. */
class DiagnosisViewModel : BaseViewModel() {

    private val receiveAskResult = MutableLiveData<ReceiveAskRespBean?>()

    /** The order (an AskOrderDetailBean), or null after a failure. */
    fun getAskOrderDetail(orderNo: String): LiveData<Any?> = request { doctorApi().getAssembleDetail(orderNo) }

    /** Receives the consultation; its answer arrives through getReceiveAskResult. */
    fun receiveAsk(orderNo: String) {
        // Stores only the answer's data, which is null when the response is null.
        request({ doctorApi().receiveAsk(hashMapOf("orderNo" to orderNo)) }, { receiveAskResult.value = it?.data })
    }

    fun getReceiveAskResult(): LiveData<ReceiveAskRespBean?> = receiveAskResult

    /** The settlement history of a record (its sequence number), or null after a failure. */
    fun getIccPerHisInfo(seqNo: String?): LiveData<IccPerHisInfoBean?> =
        launchRequest({ doctorApi().getIccPerHisInfo(hashMapOf("seqNo" to (seqNo ?: ""))) })
}
