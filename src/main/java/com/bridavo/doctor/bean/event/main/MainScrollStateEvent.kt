/*
 * EventBus event carrying an integer scroll state, which is zero by default.
 */
package com.bridavo.doctor.bean.event.main

import com.bridavo.doctor.bean.event.IEventBusEvent

data class MainScrollStateEvent(var state: Int = 0) : IEventBusEvent
