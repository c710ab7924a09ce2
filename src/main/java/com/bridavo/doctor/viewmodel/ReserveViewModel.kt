/*
 * Follows the same pattern as RegisterViewModel for reservation orders. request fills a private
 * LiveData on success, and the error callback clears it and returns false. The list, start and end
 * results keep the whole response, while the detail keeps only its data. startVisitData and
 * visitStartedLiveData are the same LiveData, as are endVisitData and visitEndedLiveData, so
 * observers of either name see the same result.
 */
package com.bridavo.doctor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.doctorApi
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.reserve.ReserveOrderDetailBean

/**
 * Reservation orders: a page of the list, one order's detail, starting and ending the visit. Each
 * answer arrives through its LiveData, null after a failure.
 */
class ReserveViewModel : BaseViewModel() {

    private val orderList = MutableLiveData<BaseResponse<List<ReserveOrderDetailBean>>?>()
    private val detail = MutableLiveData<ReserveOrderDetailBean?>()
    private val started = MutableLiveData<Any?>()
    private val ended = MutableLiveData<Any?>()

    fun reserveOrderListData(): LiveData<BaseResponse<List<ReserveOrderDetailBean>>?> = orderList

    fun orderDetailLiveData(): LiveData<ReserveOrderDetailBean?> = detail

    fun startVisitData(): LiveData<Any?> = started

    fun visitStartedLiveData(): LiveData<Any?> = started

    fun endVisitData(): LiveData<Any?> = ended

    fun visitEndedLiveData(): LiveData<Any?> = ended

    /** [params]: page, pagesize, reserveId, patientOrOrderSn, orderStatus, patientId. */
    fun getReserveOrderList(params: HashMap<String, Any?>) {
        // params are passed to the server unchanged, and the whole response is kept for the list.
        request({ doctorApi().getReserveOrderList(params) }, { orderList.value = it }, { orderList.value = null; false })
    }

    fun loadOrderDetail(orderSn: String?) {
        // Only the data part is kept; a null response leaves null.
        request({ doctorApi().getReserveOrderDetail(orderSn) }, { detail.value = it?.data }, { detail.value = null; false })
    }

    /**
     * Starting and ending are both keyed by orderSn; a null orderSn is passed on as null.
     */
    fun startVisit(orderSn: String?) {
        request({ doctorApi().treatReserveOrder(orderSn) }, { started.value = it }, { started.value = null; false })
    }

    fun endVisit(orderSn: String?) {
        request({ doctorApi().completeReserveOrder(orderSn) }, { ended.value = it }, { ended.value = null; false })
    }
}
