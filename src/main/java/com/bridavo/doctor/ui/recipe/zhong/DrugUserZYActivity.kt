package com.bridavo.doctor.ui.recipe.zhong

import android.os.Bundle
import com.bridavo.doctor.common.BaseActivity
import com.bridavo.doctor.common.TitleBarView
import com.example.sodoctor.R

/**
 * The usage of an invoked herbal prescription: only its name is known, so it shows its layout and
 * title (the invoked prescription waits in RecipeSession for the prescription screens).
 */
class DrugUserZYActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_drug_user_zy)
        findViewById<TitleBarView>(R.id.title_bar_view).setOnLeftBtnClickListener { finish() }
    }
}
