/*
 * Robolectric tests of the chat screens and of CustomMessageDraw against the test backend. The
 * system-notice chat loads a newest page first, and a pull-down adds older messages whose cards
 * open other screens. A group's history draws each kind of card, and the prescription card opens
 * an order. The draw helper feeds raw command JSON through CustomMessageDraw and counts the views
 * it adds. Every test starts on a fresh EventBus and leaves one behind. This class subscribes
 * itself to catch the unread-refresh event.
 */
package start

import testing.Screens
import android.view.View
import com.bridavo.doctor.bean.event.im.ConversationRefreshUnreadEvent
import com.bridavo.doctor.ui.main.fragment.MessageFragment
import com.bridavo.doctor.ui.morder.MorderDetailActivity
import com.bridavo.doctor.ui.msg.SettlementRecordActivity
import com.bridavo.doctor.ui.msg.TXHistoryChatActivity
import com.bridavo.doctor.ui.msg.TXSystemChatActivity
import com.bridavo.doctor.ui.msg.custom.CustomMessageDraw
import com.example.sodoctor.R
import com.tencent.qcloud.tim.uikit.modules.chat.layout.message.holder.ICustomMessageViewGroup
import com.tencent.qcloud.tim.uikit.modules.message.HistoryMessageBean
import com.tencent.qcloud.tim.uikit.modules.message.MessageInfo
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class ChatTest {

    @Before
    fun setUp() {
        TestBackend.use()
        Screens.freshEventBus()
    }

    /** Main-thread events this test left undelivered must not hold up the next test's bus. */
    @After
    fun leaveAFreshEventBus() = Screens.freshEventBus()

    /**
     * Set by onUnread. The class is registered only while the system chat opens, so only an event
     * posted during that opening is caught.
     */
    private var unread: ConversationRefreshUnreadEvent? = null

    @Subscribe
    fun onUnread(event: ConversationRefreshUnreadEvent) {
        unread = event
    }

    @Test
    fun theSystemMessagesLoadNewestFirstAndOlderOnesAtTheTop() {
        EventBus.getDefault().register(this)
        // The try/finally keeps this instance from staying registered if opening throws, so later
        // tests never deliver to it.
        val screen = try {
            Screens.open(TXSystemChatActivity::class.java)
        } finally {
            EventBus.getDefault().unregister(this)
        }
        // Opening the system chat records its peer as the current chat and posts an unread refresh
        // for that same conversation.
        assertEquals("administrator", MessageFragment.currentChatId)
        assertEquals("administrator", unread?.conversation?.peer)
        Screens.awaitText(screen, "系统通知8")
        val list = screen.chat_layout.messageLayout
        // The first page holds 10 messages. The group-history card (ID: G100) is not among them.
        assertEquals(10, list.adapter!!.itemCount)
        assertTrue("系统通知1" in Screens.texts(screen))
        assertTrue(Screens.texts(screen).none { it.contains("ID: G100") })

        // The view tree is laid out before the pull and again before scrolling, so the list has
        // measured rows to act on.
        Screens.layout(screen.window.decorView)
        Screens.pullDown(list)
        // The pull-down prepends an older page of 5, giving 10 + 5 = 15 items.
        TestBackend.awaitMain { list.adapter!!.itemCount == 15 }
        Screens.layout(screen.window.decorView)
        list.scrollToPosition(0)
        Screens.awaitText(screen, "ID: G100")
        assertTrue(Screens.texts(screen).containsAll(listOf("王医生加入了诊室", "¥17.50", "精准用药基因检测", "医生电话：13800000001")))
        Screens.tapText(screen, "医保结算记录，点击查看")
        // the card's record is one the settlement records hold
        val record = Screens.follow(screen, SettlementRecordActivity::class.java)
        TestBackend.awaitMain { record.binding.llMzmtbRoot.visibility == View.VISIBLE }
    }

    @Test
    fun aGroupsHistoryDrawsEachCardAndOpensThePrescription() {
        val screen = Screens.open(TXHistoryChatActivity::class.java, "KeyGroupId" to "G100")
        Screens.awaitText(screen, "患者发送病历")
        val texts = Screens.texts(screen)
        assertTrue(texts.toString(), texts.containsAll(listOf("历史记录", "医生已接诊，问诊开始", "图文问诊", "患者信息：王小明    男    35岁",
            "是否开方：是", "就诊日期：2024-05-01", "疾病/病状：夜间加重", "诊断：头痛", "治疗方案：中药饮片", "诊断：偏头痛", "检查单：", "血常规.pdf")))
        // Matched by suffix, since the ended notice is preceded by other text in the same view.
        assertTrue(texts.any { it.endsWith("问诊已结束") })
        Screens.tapText(screen, "诊断：头痛")
        // the card's prescription is an order of the medicine orders: the patient's, in the dosage form the card names
        val order = Screens.follow(screen, MorderDetailActivity::class.java)
        Screens.awaitText(order, "MO202405010001")
        assertTrue(Screens.texts(order).containsAll(listOf("王小明 男 35岁", "中药饮片")))
    }

    /**
     * Wraps cmdJson as the data of a HistoryMessageBean and draws it with CustomMessageDraw on a
     * fresh FragmentActivity. It returns every view the drawer added to the collecting view group,
     * so an empty list means the message drew nothing.
     */
    private fun draw(cmdJson: String): List<View> {
        val views = ArrayList<View>()
        val bean = HistoryMessageBean().apply {
            msgBody = HistoryMessageBean.MsgBody().apply { msgContent = HistoryMessageBean.MsgContent().apply { data = cmdJson } }
        }
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        CustomMessageDraw(activity).onDraw(ICustomMessageViewGroup { views.add(it) }, MessageInfo().apply { historyMessageBean = bean })
        return views
    }

    @Test
    fun customMessagesThatCannotBeReadOrArePinsDrawNothing() {
        // Unknown commands, text that is not JSON, pin notices and an empty record payload all
        // draw nothing.
        assertTrue(draw("""{"cmd":"no_such_cmd"}""").isEmpty())
        assertTrue(draw("not json").isEmpty())
        assertTrue(draw("""{"cmd":"imcloud_notice","data":{"type":"boss_set_top"}}""").isEmpty())
        assertTrue(draw("""{"cmd":"md_record","data":""}""").isEmpty())
        // a broken comment drops the card; a broken entity button still shows its card
        assertTrue(draw("""{"cmd":"do_comment","data":"[1]"}""").isEmpty())
        // The two "[1]" cases differ: a comment whose data cannot be read drops its card, while an
        // entity button still adds one view.
        assertEquals(1, draw("""{"cmd":"entity_button","data":"[1]"}""").size)
        assertEquals("患者发送-基本健康信息", draw("""{"cmd":"md_record","data":"{\"type\":2}"}""").single().findViewById<android.widget.TextView>(R.id.tv_title).text)
        // none passes a non-empty value through unchanged ("x" gives "x") and returns "无" for an
        // empty string.
        assertNull(CustomMessageDraw(org.robolectric.RuntimeEnvironment.getApplication()).none("x").takeIf { it != "x" })
        assertEquals("无", CustomMessageDraw(org.robolectric.RuntimeEnvironment.getApplication()).none(""))
    }
}
