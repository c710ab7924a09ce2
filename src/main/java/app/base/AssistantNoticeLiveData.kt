/*
 * Lets any thread update a LiveData.
 */
package app.base

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * MutableLiveData that can be updated from any thread: set at once on the main thread, posted from
 * others.
 */
open class AssistantNoticeLiveData<T> : MutableLiveData<T>() {

    fun update(value: T?) {
        // postValue delivers later on the main thread, and of several posts made before then only
        // the last arrives.
        if (Looper.myLooper() == Looper.getMainLooper()) setValue(value) else postValue(value)
    }

    fun updateValue(value: T?) = update(value)

    fun postEvent(value: T?) = update(value)
}
