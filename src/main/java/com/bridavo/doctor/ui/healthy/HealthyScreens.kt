/*
 * Declares screens built on TitleOnlyActivity, each given its title. Only the topic detail has a
 * starter.
 */
package com.bridavo.doctor.ui.healthy

import android.app.Activity
import android.content.Intent
import com.bridavo.doctor.common.TitleOnlyActivity

// The screens the health page opens, known here only by name: each shows its layout and title.

class ExpertListActivity : TitleOnlyActivity("学习园地")

class HealthClassListActivity : TitleOnlyActivity("典型医案")

class HotConversationListActivity : TitleOnlyActivity("热门话题")

class QuanWeiListActivity : TitleOnlyActivity("权威期刊")

class HotConversationActivity : TitleOnlyActivity("话题详情") {
    companion object {
        @JvmStatic
        fun start(activity: Activity?, id: String?) {
            // The topic id goes as the "id" extra; a null activity starts nothing.
            activity?.startActivity(Intent(activity, HotConversationActivity::class.java).putExtra("id", id))
        }
    }
}
