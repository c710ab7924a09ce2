/*
 * EventBus event carrying the chosen PatientInfoBean; it is null when none was set.
 */
package com.bridavo.doctor.bean.event.patient

import com.bridavo.doctor.bean.event.IEventBusEvent
import com.bridavo.doctor.bean.patient.PatientInfoBean

data class PatientSelectEvent(var patientInfoBean: PatientInfoBean? = null) : IEventBusEvent
