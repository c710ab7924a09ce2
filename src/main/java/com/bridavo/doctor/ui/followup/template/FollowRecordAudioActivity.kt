package com.bridavo.doctor.ui.followup.template

import android.app.Activity
import com.bridavo.doctor.ui.followup.TitledPageActivity

class FollowRecordAudioActivity : TitledPageActivity("录制语音") {
    companion object {
        fun start(activity: Activity?) = open(activity, FollowRecordAudioActivity::class.java)
    }
}
