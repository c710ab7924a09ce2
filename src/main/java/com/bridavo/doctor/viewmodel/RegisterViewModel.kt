/*
 * Each request goes through BaseViewModel.request with two callbacks: the success callback fills a
 * private LiveData, and the error callback clears it and returns false. The list and the start and
 * end results keep the whole response, so a non-null value means success; the detail keeps only
 * its data. Several getters and actions come in pairs under two names that share one LiveData and
 * one request.
 */
package com.bridavo.doctor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.base.doctorApi
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.register.RegisterDetailBean
import com.bridavo.doctor.bean.register.RegisterOrderListBean

/**
 * Registration orders: a page of the list, one order's detail, starting the consultation and
 * ending the order. Each answer arrives through its LiveData, null after a failure.
 */
class RegisterViewModel : BaseViewModel() {

    private val orderList = MutableLiveData<BaseResponse<List<RegisterOrderListBean>>?>()
    private val detail = MutableLiveData<RegisterDetailBean?>()
    private val started = MutableLiveData<Any?>()
    private val ended = MutableLiveData<Any?>()

    fun getOrderListLiveData(): LiveData<BaseResponse<List<RegisterOrderListBean>>?> = orderList

    fun registerDetailLiveData(): LiveData<RegisterDetailBean?> = detail

    fun getStartConsultLiveData(): LiveData<Any?> = started

    fun startConsultationLiveData(): LiveData<Any?> = started

    fun getEndOrderLiveData(): LiveData<Any?> = ended

    fun endOrderLiveData(): LiveData<Any?> = ended

    /** [params]: orderStatus, page, pagesize, patientName, organizationId, patientId. */
    fun getOrderList(params: HashMap<String, Any?>) {
        // params are passed to the server unchanged.
        request({ doctorApi().getRegisterOrderList(params) }, { orderList.value = it }, { orderList.value = null; false })
    }

    fun getRegisterDetail(orderSn: String?) {
        request({ doctorApi().getRegisterOrderDetail(orderSn) }, { detail.value = it?.data }, { detail.value = null; false })
    }

    /**
     * Makes the same request as startConsultation; its result arrives through both
     * getStartConsultLiveData and startConsultationLiveData.
     */
    fun startConsult(orderId: String?) = startConsultation(orderId)

    fun startConsultation(orderId: String?) {
        request({ doctorApi().treatRegisterOrder(orderId) }, { started.value = it }, { started.value = null; false })
    }

    /**
     * Makes the same request as endRegisterOrder; both getEndOrderLiveData and endOrderLiveData
     * report it.
     */
    fun endOrder(orderSn: String?) = endRegisterOrder(orderSn)

    fun endRegisterOrder(orderSn: String?) {
        request({ doctorApi().completeRegisterOrder(orderSn) }, { ended.value = it }, { ended.value = null; false })
    }
}
