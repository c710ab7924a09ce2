/*
 * Article picker: pages come from getArticleList, and each ArticleListBean becomes an item of type
 * article with its id and title, while other elements are dropped. start passes the taskName that
 * the chosen item is for.
 */
package com.bridavo.doctor.ui.followup.article

import android.app.Activity
import com.bridavo.doctor.bean.followup.ArticleListBean
import com.bridavo.doctor.databinding.ActivityFollowProjectChoiceBinding
import com.bridavo.doctor.ui.followup.FollowProjectChoiceActivity
import com.bridavo.doctor.ui.followup.TitledPageActivity

class FollowArticlesActivity : FollowProjectChoiceActivity<ActivityFollowProjectChoiceBinding>("宣教文章", "article") {
    override fun load(page: Int) = viewModel.getArticleList(page)

    override fun toProject(item: Any) = (item as? ArticleListBean)?.let { it.id to it.title }

    companion object {
        fun start(activity: Activity?, taskName: String?) = TitledPageActivity.open(activity, FollowArticlesActivity::class.java, "taskName" to taskName)
    }
}
