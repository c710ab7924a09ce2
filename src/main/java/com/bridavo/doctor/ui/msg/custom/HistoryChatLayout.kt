/*
 * Replaces SystemChatLayout's load hook with paging over the app's backend. Each load asks
 * WebhookApiFactory for the next page of the group's history and passes the converted messages to
 * addHistoryDataMessages, which also ends the load in progress. pageNo and totalPage carry the
 * server's paging from one call to the next.
 */
package com.bridavo.doctor.ui.msg.custom

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentActivity
import app.api.WebhookApiFactory
import app.data.PageData
import app.doctor.common.ui.chat.util.MessageInfoUtil
import app.http.ApiCallback
import com.bridavo.doctor.base.BaseResponse
import com.tencent.qcloud.tim.uikit.modules.message.HistoryMessageBean
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo

/** A group's past messages, read-only, loaded from the app's backend 10 at a time, newest page first. */
class HistoryChatLayout(context: Context, attrs: AttributeSet?) : SystemChatLayout(context, attrs) {

    private var pageNo = 0
    /**
     * Unknown until the first response, so the first request is never skipped.
     */
    private var totalPage = Int.MAX_VALUE

    override fun onLoad(oldest: MessageInfo?) {
        // A load with no oldest message is the first one, so paging restarts and the next request
        // is page 1.
        if (oldest == null) pageNo = 0
        // Past the last page it still calls addHistoryDataMessages(null) to clear the loading
        // flag; for example, pageNo 3 with totalPage 3 stops here.
        if (pageNo >= totalPage) return addHistoryDataMessages(null)
        val params = mapOf<String, Any>("groupId" to chatInfo.id, "pageNo" to pageNo + 1, "pageSize" to 10)
        WebhookApiFactory.getService().getHistoryMessages(params)
            .enqueue(object : ApiCallback<PageData<HistoryMessageBean>>((context as? FragmentActivity)?.lifecycle) {
                override fun onResult(response: BaseResponse<PageData<HistoryMessageBean>>?) {
                    val page = response?.data
                    // A failed response leaves the counters unchanged, so the same page is
                    // requested next time, but the load is still ended below.
                    if (page != null) {
                        pageNo = page.pageNo
                        totalPage = page.totalPage
                    }
                    addHistoryDataMessages(MessageInfoUtil.convertHistoryMessages(page?.list))
                }
            })
    }
}
