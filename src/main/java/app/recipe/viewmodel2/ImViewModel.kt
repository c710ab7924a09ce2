package app.recipe.viewmodel2

import androidx.lifecycle.LiveData
import app.base.BaseViewModel
import app.base.doctorApi

/**
 * IM and push set-up requests.
 */
class ImViewModel : BaseViewModel() {

    /**
     * Frees the push alias on the server (it may still belong to another device) before this device
     * takes it; emits once that is done.
     */
    fun bindAlias(alias: String?): LiveData<Any?> = request { doctorApi().deleteJpushAlias(alias) }
}
