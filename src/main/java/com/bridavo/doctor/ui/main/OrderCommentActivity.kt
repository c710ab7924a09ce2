/*
 * Opens a consultation's rating screen, passing the order id as the "orderId" extra; a null
 * activity starts nothing.
 */
package com.bridavo.doctor.ui.main

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** A consultation's rating by the patient (known only by name: its title). */
class OrderCommentActivity : TitleOnlyActivity("评价详情") {
    companion object {
        fun start(activity: Activity?, orderId: String?) {
            activity?.startActivity(Intent(activity, OrderCommentActivity::class.java).putExtra("orderId", orderId))
        }
    }
}
