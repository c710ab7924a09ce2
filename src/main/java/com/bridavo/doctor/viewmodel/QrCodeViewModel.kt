/*
 * Fetches the patient-import QR code for a user and keeps the outcome in one LiveData. A null
 * userId is sent as an empty string.
 */
package com.bridavo.doctor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ApiClient
import app.base.BaseViewModel
import app.base.doctorApi
import kotlinx.coroutines.launch

/** The doctor's patient-import QR code. */
class QrCodeViewModel : BaseViewModel() {

    private val result = MutableLiveData<Any?>()

    /** Gets the ImportQRCodeBean, or the ApiException of a failure (shown by the screen). */
    fun qrCodeResult(): LiveData<Any?> = result

    fun loadImportQrCode(userId: String?) {
        viewModelScope.launch {
            // Success stores the response data, and any exception is turned into an ApiException,
            // so the observer tells the two cases apart by type.
            result.value = try {
                ApiClient.call { doctorApi.getImportQrCode(hashMapOf("userId" to userId.orEmpty())) }.data
            } catch (e: Exception) {
                ApiClient.toApiException(e)
            }
        }
    }
}
