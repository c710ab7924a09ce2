/*
 * Holds just the launcher of the installment payment screen, which takes no extras; a null
 * activity makes it do nothing.
 */
package com.bridavo.doctor.ui.recipe

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** 分期支付 (known only by name: its title). */
class RecipePayInstallmentsActivity : TitleOnlyActivity("分期支付") {
    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, RecipePayInstallmentsActivity::class.java))
        }
    }
}
