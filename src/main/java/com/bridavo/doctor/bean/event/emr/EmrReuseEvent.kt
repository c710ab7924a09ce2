/*
 * EventBus event carrying an EmrInfoBean to reuse; it defaults to null.
 */
package com.bridavo.doctor.bean.event.emr

import com.bridavo.doctor.bean.event.IEventBusEvent
import com.bridavo.doctor.bean.emr.EmrInfoBean

data class EmrReuseEvent(var emrInfo: EmrInfoBean? = null) : IEventBusEvent
