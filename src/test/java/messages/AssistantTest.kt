/*
 * Checks the AI assistant: the chat screen shows a streamed answer with reasoning, CozeAIViewModel
 * emits chat events in stream order, and QYWXViewModel.send stores a text message in the backend.
 * The screen is built directly with Robolectric and the view model is observed without a
 * lifecycle.
 */
package messages

import android.content.Intent
import app.recipe.viewmodel2.QYWXViewModel
import com.bridavo.doctor.bean.ai.CozeEventBean
import com.bridavo.doctor.bean.ai.CozeOutBean
import com.bridavo.doctor.bean.ai.CozeOutCompleteBean
import com.bridavo.doctor.ui.ai.CozeChatActivity
import com.bridavo.doctor.viewmodel.CozeAIViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class AssistantTest {

    @Before
    fun setUp() = TestBackend.use()

    @Test
    fun theAssistantStreamsASummaryOfTheConsultation() {
        val activity = Robolectric.buildActivity(CozeChatActivity::class.java, Intent()).setup().get()
        val b = activity.binding
        // the consultation's question, sent by the screen, comes back in the answer it shows
        TestBackend.awaitMain { b.tvContent.text.contains("我是一名痔疮患者，主要症状为肛门疼痛、出血和不适感，症状位于肛门区域，性质上表现为阵发性的钝痛和灼烧感，已持续2个月。") }
        assertTrue(b.tvReasoningContent.text.isNotEmpty())
    }

    @Test
    fun theChatEventsComeInTheOrderOfTheStream() {
        val events = ArrayList<Any?>()
        // observeForever records every emission in arrival order without a lifecycle owner.
        CozeAIViewModel().cozeChat("头痛三天。夜里更重？").observeForever { events.add(it) }
        // The stream ends with a "done" event, so waiting for it means every event has arrived.
        TestBackend.awaitMain { events.lastOrNull() == CozeEventBean("done") }
        assertEquals(CozeEventBean("conversation.chat.created"), events.first())
        val deltas = events.filterIsInstance<CozeOutBean>()
        val streamed = deltas.joinToString("") { it.content.orEmpty() }
        val completed = events.filterIsInstance<CozeOutCompleteBean>().single()
        // The deltas joined in order, with orEmpty turning null content into "", must equal the
        // single completed message.
        assertEquals(streamed, completed.content)
        assertEquals("answer", completed.type)
    }

    @Test
    fun theWebhookMessageIsSentAsText() {
        QYWXViewModel().send("处方已审核")
        // The last stored webhook message is the one just sent; it must be a text message carrying
        // the given content.
        val sent = TestBackend.stub.store.withArray("webhookMessages").last()
        assertEquals("text", sent.path("msgtype").asText())
        assertEquals("处方已审核", sent.path("content").asText())
    }
}
