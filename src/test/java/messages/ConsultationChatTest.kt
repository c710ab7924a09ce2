/*
 * Drives a consultation chat opened as history for one group: sending blank and typed text,
 * inserting a stored phrase and opening the full history. A fresh EventBus is set before and after
 * each test. The phrase is added to the backend store for this test only and removed in a finally
 * block.
 */
package messages

import com.bridavo.doctor.ui.msg.TXChatActivity
import com.bridavo.doctor.ui.msg.TXHistoryChatActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class ConsultationChatTest {

    @Before
    fun setUp() {
        TestBackend.use()
        Screens.freshEventBus()
    }

    @After
    fun leaveAFreshEventBus() = Screens.freshEventBus()

    @Test
    fun aReceivedConsultationsChatSendsTypedTextAndPhrasesAndOpensItsHistory() {
        // The pairs become the intent's extras.
        val chat = Screens.open(TXChatActivity::class.java, "orderNo" to "ASK2024050101", "groupId" to "G501", "isHistory" to true)
        val input = chat.binding.chatLayout.inputLayout.inputText
        val list = chat.binding.chatLayout.messageLayout
        Screens.awaitText(chat, "查看更多历史消息")
        // blank text sends nothing
        input.setText("  ")
        Screens.tapText(chat, "发送")
        // Blank text sends nothing, so the message list still holds the one item it had before.
        assertEquals(1, list.adapter!!.itemCount)
        input.setText("您好，我是张医生")
        Screens.tapText(chat, "发送")
        Screens.awaitText(chat, "您好，我是张医生")
        // After a successful send the input field is cleared.
        assertEquals("", input.text.toString())

        // a phrase of the first title (the phrase tests edit and delete the seeded one)
        val phrases = TestBackend.stub.store.withArray("phrases")
        // The phrase belongs to title 1 and doctor 1001, so it shows under the first title of the
        // panel.
        val phrase = phrases.addObject().put("id", 9901).put("titleId", 1).put("doctorId", "1001").put("content", "请问您哪里不舒服")
        try {
            Screens.tapText(chat, "+")
            Screens.awaitText(chat, "请问您哪里不舒服")
            Screens.tapText(chat, "请问您哪里不舒服")
            assertEquals("请问您哪里不舒服", input.text.toString())
        } finally {
            // Removes the phrase by its index, even when the test fails, so other tests see only
            // the seeded phrases.
            phrases.remove(phrases.indexOf(phrase))
        }
        // Choosing a phrase copies it into the input and closes the phrase panel.
        assertTrue(!chat.binding.flPhrase.isShown)

        Screens.tapText(chat, "查看更多历史消息")
        // The history screen receives the group id under the key "KeyGroupId".
        assertEquals("G501", Screens.started(chat, TXHistoryChatActivity::class.java).getStringExtra("KeyGroupId"))
    }
}
