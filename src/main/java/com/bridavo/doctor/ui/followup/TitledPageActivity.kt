/*
 * An open base activity that hands its title to TitleOnlyActivity, plus a helper that launches any
 * activity with typed extras.
 */
package com.bridavo.doctor.ui.followup

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

/** A screen of which the app holds only the name: its layout with its title. */
open class TitledPageActivity(pageTitle: String) : TitleOnlyActivity(pageTitle) {
    companion object {
        /** Opens [cls] with the extras given as pairs (null values left out). */
        fun open(activity: Activity?, cls: Class<*>, vararg extras: Pair<String, Any?>) {
            // A null activity starts nothing.
            activity ?: return
            val intent = Intent(activity, cls)
            // Only String, Int and Boolean values are put; nulls and values of any other type are
            // skipped without notice.
            extras.forEach { (k, v) ->
                when (v) {
                    is String -> intent.putExtra(k, v)
                    is Int -> intent.putExtra(k, v)
                    is Boolean -> intent.putExtra(k, v)
                }
            }
            activity.startActivity(intent)
        }
    }
}
