/*
 * EventBus event pairing a task name with the FollowupProjectBean to add under that task; both
 * default to null.
 */
package com.bridavo.doctor.bean.event.follow

import com.bridavo.doctor.bean.event.IEventBusEvent
import com.bridavo.doctor.bean.followup.FollowupProjectBean

data class FollowTaskAddProjectEvent(
    var taskName: String? = null,
    var projectBean: FollowupProjectBean? = null,
) : IEventBusEvent
