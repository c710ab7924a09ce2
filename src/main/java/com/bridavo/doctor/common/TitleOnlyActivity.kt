/*
 * Base for screens that take a fixed title: a subclass passes the title to the constructor, and
 * onCreate shows activity_title_only with that title in its bar.
 */
package com.bridavo.doctor.common

import android.os.Bundle
import com.example.sodoctor.R

/**
 * A screen of which nothing but its name is known: it shows its layout, the title bar with [title].
 */
open class TitleOnlyActivity(private val title: String) : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_title_only)
        findViewById<TitleBarView>(R.id.title_bar_view).setTitle(title)
    }
}
