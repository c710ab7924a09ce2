package com.bridavo.doctor.ui.recipe

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** The prescriptions of a consultation (known only by name: its title). */
class RecipeListActivity : TitleOnlyActivity("处方") {
    companion object {
        fun start(activity: Activity?, orderNo: String?) {
            activity?.startActivity(Intent(activity, RecipeListActivity::class.java).putExtra("orderNo", orderNo))
        }
    }
}
