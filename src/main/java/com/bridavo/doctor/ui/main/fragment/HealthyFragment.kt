/*
 * Builds the health tab: a child HealthyRecommendFragment on top and two lists below, filled by
 * two independent requests to the information list API. load(false) fills the article list and
 * load(true) the pinned classic cases. Each answer touches only its own adapter, so the order in
 * which they arrive does not matter. Rows open their h5Url in NormalWebViewActivity, and the
 * scroll position is posted so the main screen can react.
 */
package com.bridavo.doctor.ui.main.fragment

import android.os.Bundle
import app.api.WebhookApiFactory
import app.base.BaseFragment
import app.common.EventBusUtils
import app.data.PageData
import app.doctor.core.AppConfig
import app.http.ApiCallback
import com.bridavo.doctor.RealTimeType
import com.bridavo.doctor.base.BaseResponse
import com.bridavo.doctor.bean.event.main.MainScrollStateEvent
import com.bridavo.doctor.bean.information.InformationListBean
import com.bridavo.doctor.bean.main.ClassicDiagnosisBean
import com.bridavo.doctor.databinding.FragmentHealthyBinding
import com.bridavo.doctor.ui.healthy.fragment.HealthyRecommendFragment
import com.bridavo.doctor.ui.main.adapter.ArticleListAdapter
import com.bridavo.doctor.ui.main.adapter.ClassicDiagnosisAdapter
import com.bridavo.doctor.widget.NestedScrollViewWithListener
import com.bridavo.doctor.widget.NormalWebViewActivity
import com.example.sodoctor.R

/**
 * 健康: the recommendations (HealthyRecommendFragment) on top, then the pinned classic cases (at most
 * three) and the organization's articles. Each opens its page.
 */
class HealthyFragment : BaseFragment<FragmentHealthyBinding>() {

    private val articleAdapter by lazy { ArticleListAdapter() }
    private val classicAdapter by lazy { ClassicDiagnosisAdapter().apply { maxCount = 3 } }

    override fun initView(savedInstanceState: Bundle?) {
        val binding = getViewBinding()
        binding.rvArticle.adapter = articleAdapter
        binding.rvClassic.adapter = classicAdapter
        // the tab's scroll moves the main screen's customer service button, as the recommendations' own does
        binding.root.findViewById<NestedScrollViewWithListener>(R.id.scroll_healthy_tab)
            .setOnScrollListener { _, scrollY -> EventBusUtils.post(MainScrollStateEvent(scrollY)) }
        // Added only on a fresh start; after recreation the child fragment manager restores it,
        // and a second replace would build it anew.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().replace(R.id.fl_recommend, HealthyRecommendFragment()).commit()
        articleAdapter.setOnItemClickListener { _, _, position ->
            articleAdapter.getItem(position)?.let { NormalWebViewActivity.start(activity, it.h5Url, it.infoName) }
        }
        classicAdapter.setOnItemClickListener { _, _, position ->
            classicAdapter.getItem(position)?.let { NormalWebViewActivity.start(activity, it.h5Url, it.infoName) }
        }
        load(false)
        load(true)
    }

    private fun load(topped: Boolean) {
        // Both lists ask for the first 20 items only; no further pages are loaded.
        val params = hashMapOf<String, Any>("page" to 1, "pageSize" to 20, "type" to "App")
        // The organization filter is left out when no organization id is known.
        AppConfig.getOrganizationId()?.let { params["organizationId"] = it }
        // the pinned classic cases, as HealthyRecommendFragment asks for its 典型医案
        if (topped) params += mapOf("toppingStatus" to 1, "infoType" to RealTimeType.CLASSIC_CASE.value.toString())
        WebhookApiFactory.getApi().getInformationList(params).enqueue(object : ApiCallback<PageData<InformationListBean>>(lifecycle) {
            override fun onSuccess(response: BaseResponse<PageData<InformationListBean>>?) {
                // A null response clears the list instead of leaving old rows.
                val list = response?.data?.list.orEmpty()
                if (topped) {
                    classicAdapter.setNewData(list.map {
                        // Articles are turned into classic-case rows, with an empty string in the
                        // third field.
                        ClassicDiagnosisBean(it.coverPicUrl, it.infoName, "", it.authorNickname, it.readTime, it.h5Url)
                    })
                } else {
                    articleAdapter.setNewData(list)
                }
            }
        })
    }
}
