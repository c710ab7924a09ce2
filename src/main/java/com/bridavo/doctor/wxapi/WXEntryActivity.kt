/*
 * Receives the intent that comes back from a log-in request and passes its code on over the event
 * bus. requestLogin stores the state it was given and starts this activity. onCreate compares the
 * returned state with that stored one and then finishes.
 */
package com.bridavo.doctor.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.event.EventMessage
import com.bridavo.doctor.common.BaseActivity
import org.greenrobot.eventbus.EventBus

/**
 * WeChat's answer screen. A log-in request opens WeChat, which comes back here with the
 * authorisation "code" for the "state" asked for; the code goes to the log-in screen (event 12).
 * Without WeChat on the device nothing comes back.
 */
class WXEntryActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val code = intent.getStringExtra("code")
        if (code != null && intent.getStringExtra("state") == state) EventBus.getDefault().post(EventMessage(12).apply { data = code })
        // Finishes whether or not an event was posted, so this screen never stays open.
        finish()
    }

    companion object {
        private var state: String? = null

        /** Asks WeChat to log in for [state]; [forBind] when it binds an account instead. */
        fun requestLogin(activity: Activity, state: String, forBind: Boolean) {
            this.state = state
            activity.startActivity(Intent(activity, WXEntryActivity::class.java).putExtra("forBind", forBind))
        }
    }
}
