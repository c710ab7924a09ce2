package com.bridavo.doctor.ui.healthy

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.bridavo.doctor.common.BaseActivity
import com.bridavo.doctor.common.TitleBarView
import com.example.sodoctor.R

/** The screens the health page opens, known here only by name: each shows its layout and title. */
abstract class HealthyTitleActivity(private val title: String) : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_healthy_title)
        findViewById<TitleBarView>(R.id.title_bar_view).setTitle(title)
    }
}

class ExpertListActivity : HealthyTitleActivity("学习园地")

class HealthClassListActivity : HealthyTitleActivity("典型医案")

class HotConversationListActivity : HealthyTitleActivity("热门话题")

class QuanWeiListActivity : HealthyTitleActivity("权威期刊")

class HotConversationActivity : HealthyTitleActivity("话题详情") {
    companion object {
        @JvmStatic
        fun start(activity: Activity?, id: String?) {
            activity?.startActivity(Intent(activity, HotConversationActivity::class.java).putExtra("id", id))
        }
    }
}
