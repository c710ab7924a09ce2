package app.recipe.viewmodel2

import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.base.doctorApi

/**
 * The main screen's requests: the doctor's profile and the customer service page.
 */
class MainViewModel : BaseViewModel() {

    /** Emits the doctor's UserBean, or null after a failure. */
    fun requestUserInfo(): LiveData<Any?> = request { doctorApi().getUserDetail() }

    /** Emits the CustomerServiceUrlBean (its paramValue is a format string), or null. */
    fun getCustomerServiceUrl(): LiveData<Any?> = request { doctorApi().getCustomerServiceUrl() }
}
