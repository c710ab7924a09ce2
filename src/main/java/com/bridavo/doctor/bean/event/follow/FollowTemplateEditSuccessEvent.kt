/*
 * EventBus event carrying the saved FollowupTemplateDetailBean, so listeners can update without
 * fetching it again.
 */
package com.bridavo.doctor.bean.event.follow

import com.bridavo.doctor.bean.event.IEventBusEvent
import com.bridavo.doctor.bean.followup.FollowupTemplateDetailBean

data class FollowTemplateEditSuccessEvent(var bean: FollowupTemplateDetailBean? = null) : IEventBusEvent
