/*
 * Exercises the common-phrase editor and the doctor feedback screens against the stubbed backend,
 * checking both what the screens show and what lands in the stub store. setUp installs the backend
 * and a fresh event bus before each test. tearDown clears the login, user and current organisation
 * held in UserCache, so a test that logs in as another doctor does not carry that session into the
 * next test. The phrases helper reads the stored phrase contents, so the tests confirm that edits
 * and deletes reached the backend and not only the list on screen.
 */
package messages

import testing.Screens
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.common.UserCache
import com.bridavo.doctor.ui.commonphrase.CommonPhraseEditActivity
import com.bridavo.doctor.ui.feedback.FeedBackActivity
import com.bridavo.doctor.ui.feedback.FeedBackRecordActivity
import com.bridavo.doctor.ui.feedback.FeedbackDetailActivity
import com.example.sodoctor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class PhrasesAndFeedbackTest {

    @Before
    fun setUp() {
        TestBackend.use()
        Screens.freshEventBus()
    }

    @After
    fun tearDown() {
        UserCache.instance.setLoginInfo(null)
        UserCache.instance.setUserInfo(null)
        UserCache.setCurOrgInfo(null)
    }

    /**
     * Maps each stored phrase object to its content text, in store order.
     */
    private fun phrases() = TestBackend.stub.store.withArray("phrases").map { it.path("content").asText() }

    @Test
    fun aPhraseIsAddedUnderTheChosenTitle() {
        val activity = Robolectric.buildActivity(CommonPhraseEditActivity::class.java, Intent()).setup().get()
        val root = activity.window.decorView
        Screens.awaitText(root, "医嘱")
        // the first title's phrases may come after the second title is chosen and replace its list: choose again
        var chosen = 0L
        // Each pass idles the main looper for 20 ms. While the second title's phrase is not yet
        // shown, the loop taps title row 1 again, at most once every 300 ms, so a late reply for
        // the first title cannot leave its list on screen.
        TestBackend.awaitMain {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
            // The condition is true once the phrase is shown; otherwise the also block makes its
            // retry tap and returns false, which keeps the loop waiting.
            Screens.texts(root).any { it.contains("饭后半小时温服") } || false.also {
                if (System.currentTimeMillis() - chosen > 300) {
                    Screens.tap(Screens.row(activity.findViewById(R.id.rv_phrase_title), 1))
                    chosen = System.currentTimeMillis()
                }
            }
        }
        // The chosen title holds exactly one phrase before a new one is added.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
        // The title bar's right text opens the popup for a new phrase.
        Screens.tap(activity.binding.titleBarView.rightTextView)
        // an empty phrase is refused by the popup
        Screens.tap(activity.findViewById(R.id.tv_confirm))
        assertEquals("请输入常用语内容", Screens.toast())
        activity.findViewById<EditText>(R.id.et_content).setText("忌食辛辣")
        Screens.tap(activity.findViewById(R.id.tv_confirm))
        Screens.awaitText(root, "忌食辛辣")
        // The new phrase is appended last in the store and carries titleId 2, the title chosen
        // above and not the first one.
        assertEquals(2, TestBackend.stub.store.withArray("phrases").last().path("titleId").asInt())
    }

    @Test
    fun aPhraseIsEditedAndDeleted() {
        val activity = Robolectric.buildActivity(CommonPhraseEditActivity::class.java, Intent()).setup().get()
        val root = activity.window.decorView
        Screens.awaitText(root, "您好，请描述一下您的症状")
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // Row 0's edit icon opens the popup with that phrase filled in.
        Screens.tap(Screens.row(list, 0).findViewById(R.id.iv_edit))
        val input = activity.findViewById<EditText>(R.id.et_content)
        assertEquals("您好，请描述一下您的症状", input.text.toString())
        input.setText("您好，哪里不舒服？")
        Screens.tap(activity.findViewById(R.id.tv_confirm))
        Screens.awaitText(root, "您好，哪里不舒服？")
        assertTrue(phrases().contains("您好，哪里不舒服？"))
        // Deleting asks for confirmation first; the positive button of the latest AlertDialog
        // confirms it.
        Screens.tap(Screens.row(list, 0).findViewById(R.id.iv_delete))
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The edited phrase must leave both the store and the on-screen list, and one row remains.
        TestBackend.awaitMain { !phrases().contains("您好，哪里不舒服？") && list.adapter!!.itemCount == 1 }
    }

    @Test
    fun anotherDoctorHasOnlyTheirOwnPhrasesAndFeedback() {
        // Switches the session to a second doctor; tearDown resets it afterwards.
        Screens.logIn("13800000002", "654321")

        val activity = Screens.open(CommonPhraseEditActivity::class.java)
        Screens.awaitText(activity, "请按时复诊")
        // Only this doctor's single phrase is listed.
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
        // the first doctor's feedback is not this doctor's to open
        Screens.open(FeedbackDetailActivity::class.java, Intent().putExtra("", "1"))
        // Opening another doctor's feedback ends in a toast instead of the details.
        TestBackend.awaitMain { Screens.toast() == "反馈不存在" }
    }

    @Test
    fun feedbackIsCheckedThenSent() {
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java, Intent()).setup().get()
        val submit = activity.findViewById<android.view.View>(R.id.tv_submit)
        // The checks run in order: the request type first, then the details.
        Screens.tap(submit)
        assertEquals("请选择需求类型", Screens.toast())
        activity.findViewById<android.widget.RadioButton>(R.id.rb_feature).isChecked = true
        Screens.tap(submit)
        assertEquals("请输入反馈详情信息", Screens.toast())
        activity.findViewById<EditText>(R.id.et_feedback_info).setText("  处方页加载慢 ")
        // The counter counts the trimmed text: nine characters are typed with the surrounding
        // spaces, six remain after trimming, out of a limit of 200.
        assertEquals("6/200", activity.findViewById<android.widget.TextView>(R.id.tv_feedback_limit).text.toString())
        Screens.tap(submit)
        // On success the screen closes itself; the toast and the stored record are checked
        // afterwards.
        TestBackend.awaitMain { activity.isFinishing }
        assertEquals("提交成功", Screens.toast())
        val sent = TestBackend.stub.store.withArray("feedbacks")[0]
        assertEquals("处方页加载慢", sent.path("description").asText())
        // The chosen feature radio button is stored as its type name, and the description is
        // stored trimmed.
        assertEquals("功能反馈", sent.path("moldName").asText())
    }

    @Test
    fun sentFeedbackIsListedAndOpened() {
        val records = Robolectric.buildActivity(FeedBackRecordActivity::class.java, Intent()).setup().get()
        Screens.awaitText(records.window.decorView, "希望增加夜间模式")
        val list = records.binding.includeList.rvList
        // The row is found by its text rather than by a fixed index.
        val position = (0 until list.adapter!!.itemCount).first {
            Screens.texts(Screens.row(list, it)).contains("希望增加夜间模式")
        }
        Screens.tap(Screens.row(list, position))
        // Tapping the row only starts the detail screen; the intent it started is taken from the
        // shadow and used to build that screen.
        val next = shadowOf(records).nextStartedActivity
        assertEquals(FeedbackDetailActivity::class.java.name, next.component!!.className)
        val detail = Robolectric.buildActivity(FeedbackDetailActivity::class.java, next).setup().get()
        Screens.awaitText(detail.window.decorView, "已列入计划")
        // The detail shows the type, the description and the submission time once its status text
        // has arrived.
        assertTrue(Screens.texts(detail.window.decorView).containsAll(listOf("功能反馈", "希望增加夜间模式", "2026-11-21 09:00")))
    }
}
