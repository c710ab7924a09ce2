/*
 * EventBus event carrying one PatientInfoBean for receivers to use; it defaults to null.
 */
package com.bridavo.doctor.bean.event.patient

import com.bridavo.doctor.bean.event.IEventBusEvent
import com.bridavo.doctor.bean.patient.PatientInfoBean

data class InvokePatientEvent(var patient: PatientInfoBean? = null) : IEventBusEvent
