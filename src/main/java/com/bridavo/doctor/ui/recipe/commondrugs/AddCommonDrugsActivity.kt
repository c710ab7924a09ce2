package com.bridavo.doctor.ui.recipe.commondrugs

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bridavo.doctor.common.BaseActivity
import com.bridavo.doctor.common.TitleBarView
import com.example.sodoctor.R

/** Adding a common drug: only its name is known, so it shows its layout and title. */
class AddCommonDrugsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_common_drugs)
        findViewById<TitleBarView>(R.id.title_bar_view).setOnLeftBtnClickListener { finish() }
    }

    companion object {
        fun start(activity: Activity?) {
            activity?.startActivity(Intent(activity, AddCommonDrugsActivity::class.java))
        }
    }
}
