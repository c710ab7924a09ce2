/*
 * Holds a single LiveData for the bind-assistant notice, created on first use.
 * queryAssistantNoticeBind fetches the notice again and writes the answer's data into it, so
 * observers of getAssistantNoticeBind see each new answer.
 */
package com.bridavo.doctor.viewmodel

import app.base.AssistantNoticeLiveData
import app.base.BaseViewModel
import app.base.doctorApi
import com.bridavo.doctor.bean.assistant.AssistantNoticeBindBean

/**
 * Whether the doctor should be told to bind a medical assistant.
 */
class AssistantsViewModel : BaseViewModel() {

    private val noticeBind by lazy { AssistantNoticeLiveData<AssistantNoticeBindBean?>() }

    fun getAssistantNoticeBind(): AssistantNoticeLiveData<AssistantNoticeBindBean?> = noticeBind

    /** Asks again; the answer arrives in [getAssistantNoticeBind]. */
    fun queryAssistantNoticeBind() {
        request({ doctorApi().getAssistantNoticeBind() }, { noticeBind.update(it?.data) })
    }
}
