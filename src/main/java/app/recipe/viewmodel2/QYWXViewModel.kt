/*
 * Posts a text message to the webhook at AppConfig.webhookUrl. The request body has the form
 * {msgtype: text, text: {content: ...}}, and the response is not returned to the caller.
 */
package app.recipe.viewmodel2

import app.api.WebhookApiFactory
import app.base.BaseViewModel
import app.base.awaitRequest
import app.doctor.core.AppConfig
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking

class QYWXViewModel : BaseViewModel() {
    companion object

    fun send(content: String) {
        // runBlocking holds the caller's thread for the whole network round trip, so calling send
        // from the main thread stalls it.
        runBlocking {
            val params = HashMap<String, Any>().apply {
                this["msgtype"] = "text"
                val contentMap = HashMap<String, Any>()
                contentMap["content"] = content
                set("text",contentMap)
            }
            // The async job is awaited at once, so the request finishes before runBlocking
            // returns.
            async {
                awaitRequest {
                    WebhookApiFactory.create()
                        .send(AppConfig.webhookUrl, params)
                }
            }.await()
        }
    }
}
