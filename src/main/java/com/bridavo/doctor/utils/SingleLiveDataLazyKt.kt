/*
 * Keeps a private factory lambda that builds a new AssistantNoticeLiveData on every invocation.
 */
package com.bridavo.doctor.utils

import app.base.AssistantNoticeLiveData

private val singleLiveData: () -> AssistantNoticeLiveData<Any> = { AssistantNoticeLiveData() }
