/*
 * Sends one question to the Coze chat endpoint and turns the streamed answer into LiveData values.
 * The body asks for streaming and carries the question as a single user message, and the request
 * takes its url, token and bot id from AppConfig. The stream is read line by line on the IO
 * dispatcher. Each "event:" line sets the current event, and each "data:" line after it is parsed
 * as the bean for that event.
 */
package com.bridavo.doctor.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import app.base.ApiClient
import app.base.BaseViewModel
import app.doctor.core.AppConfig
import app.http.ObjectMapperFactory
import com.bridavo.doctor.bean.ai.CozeEventBean
import com.bridavo.doctor.bean.ai.CozeFailedErrorBean
import com.bridavo.doctor.bean.ai.CozeOutBean
import com.bridavo.doctor.bean.ai.CozeOutCompleteBean
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The AI assistant's chat (Coze chat API, streaming): the question goes to AppConfig.cozeUrl and
 * the answer comes back as server-sent events. Each "event:" line is emitted as a CozeEventBean,
 * then its "data:" line as a CozeOutBean (message delta), a CozeOutCompleteBean (message
 * completed) or a CozeFailedErrorBean (error).
 */
class CozeAIViewModel : BaseViewModel() {

    private val mapper = ObjectMapperFactory.create()

    /**
     * The liveData block starts when the LiveData gets an active observer, so each call returns a
     * new LiveData whose request runs once it is observed.
     */
    fun cozeChat(question: String): LiveData<Any?> = liveData(Dispatchers.IO) {
        val body = mapOf(
            "bot_id" to AppConfig.cozeBotId, "user_id" to AppConfig.getUserId(), "stream" to true,
            "additional_messages" to listOf(mapOf("role" to "user", "content" to question, "content_type" to "text")),
        )
        val request = Request.Builder().url(AppConfig.cozeUrl)
            .header("Authorization", "Bearer ${AppConfig.cozeToken}")
            .post(mapper.writeValueAsString(body).toRequestBody("application/json".toMediaType()))
            .build()
        try {
            ApiClient.plainClient.newCall(request).execute().use { response ->
                val source = response.body!!.source()
                var event = ""
                while (true) {
                    // A null line means the stream has ended, which ends the loop; use then closes
                    // the response.
                    val line = source.readUtf8Line() ?: break
                    if (line.startsWith("event:")) {
                        event = line.substringAfter(':').trim()
                        emit(CozeEventBean(event))
                    } else if (line.startsWith("data:")) {
                        val data = line.substringAfter(':')
                        // Data under any other event name is skipped; its event bean was already
                        // emitted.
                        when (event) {
                            "conversation.message.delta" -> emit(mapper.readValue(data, CozeOutBean::class.java))
                            "conversation.message.completed" -> emit(mapper.readValue(data, CozeOutCompleteBean::class.java))
                            "error" -> emit(mapper.readValue(data, CozeFailedErrorBean::class.java))
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure in the call, the body or the parsing ends the stream here. Observers get
            // no error value, only the values emitted before the failure.
            ApiClient.showError(e)
        }
    }
}
