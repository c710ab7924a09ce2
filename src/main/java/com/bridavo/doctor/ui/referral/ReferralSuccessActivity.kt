/*
 * Opens the referral success screen, passing the referral id, moid and phone as intent extras, any
 * of which may be null.
 */
package com.bridavo.doctor.ui.referral

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** 转诊成功 (known only by name: its title). */
class ReferralSuccessActivity : TitleOnlyActivity("转诊成功") {
    companion object {
        fun start(activity: Activity?, referralId: String?, moid: String?, phone: String?) {
            activity?.startActivity(Intent(activity, ReferralSuccessActivity::class.java).putExtra("referralId", referralId).putExtra("moid", moid).putExtra("phone", phone))
        }
    }
}
