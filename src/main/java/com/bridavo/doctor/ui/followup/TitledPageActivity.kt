package com.bridavo.doctor.ui.followup

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bridavo.doctor.common.BaseActivity
import com.bridavo.doctor.common.TitleBarView
import com.example.sodoctor.R

/** A screen of which the app holds only the name: its layout with its title. */
open class TitledPageActivity(private val pageTitle: String) : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_titled_page)
        findViewById<TitleBarView>(R.id.title_bar_view).setTitle(pageTitle)
    }

    companion object {
        /** Opens [cls] with the extras given as pairs (null values left out). */
        fun open(activity: Activity?, cls: Class<*>, vararg extras: Pair<String, Any?>) {
            activity ?: return
            val intent = Intent(activity, cls)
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
