package com.bridavo.doctor.ui.recipe.commonrecipe

import android.os.Bundle
import com.bridavo.doctor.common.BaseActivity
import com.bridavo.doctor.common.TitleBarView
import com.example.sodoctor.R

/** Adding or editing a common prescription: only its name is known, so it shows its layout and title. */
class AddEditCommonRecipeActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_edit_common_recipe)
        findViewById<TitleBarView>(R.id.title_bar_view).setOnLeftBtnClickListener { finish() }
    }
}
