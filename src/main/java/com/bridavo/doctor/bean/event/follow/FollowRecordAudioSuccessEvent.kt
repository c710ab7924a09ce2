/*
 * EventBus event with a recorded audio's name, duration and url, all kept as strings.
 */
package com.bridavo.doctor.bean.event.follow

import com.bridavo.doctor.bean.event.IEventBusEvent

data class FollowRecordAudioSuccessEvent(
    var fileName: String? = null,
    var fileDuration: String? = null,
    var fileUrl: String? = null,
) : IEventBusEvent
