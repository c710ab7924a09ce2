// TEMP (a10): until main-cycle's RecipeCreateActivity lands in main.
package com.bridavo.doctor.ui.recipe

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.bridavo.doctor.bean.recipe.base.OpenRecipeInfo

class RecipeCreateActivity : FragmentActivity() {
    companion object {
        fun start(activity: Activity?, openRecipeInfo: OpenRecipeInfo) {
            activity?.startActivity(Intent(activity, RecipeCreateActivity::class.java).putExtra("sourceNo", openRecipeInfo.sourceNo))
        }
    }
}
