/*
 * Covers sending feedback with a picture, sending drug feedback from a failed drug search, and
 * checking that message and feedback lists show only the current doctor's entries. Feedback is
 * checked through the backend store: feedback() finds a stored entry by its description and throws
 * if none matches. The picture test writes a real file into the public Pictures folder and grants
 * the storage permission, so the add-image tap has a picture to take.
 */
package messages

import android.Manifest
import android.os.Environment
import android.widget.EditText
import android.widget.RadioButton
import android.widget.TextView
import com.bridavo.doctor.bean.feedback.FeedbackDetailBean
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.ui.feedback.FeedBackActivity
import com.bridavo.doctor.ui.feedback.FeedBackRecordActivity
import com.bridavo.doctor.ui.msg.WenZhenMessageActivity
import com.bridavo.doctor.ui.recipe.xi.SearchDrugsXiActivity
import app.recipe.store.RecipeDataStore
import com.example.sodoctor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Screens
import testing.TestBackend
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FeedbackJobsTest {

    @Before
    fun setUp() {
        TestBackend.use()
        Screens.freshEventBus()
    }

    /**
     * first throws NoSuchElementException when no stored feedback has the description.
     */
    private fun feedback(description: String) = TestBackend.stub.store.withArray("feedbacks").first { it.path("description").asText() == description }

    @Test
    fun aFeedbackIsSentWithThePictureChosen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "page.png")
            .apply { parentFile!!.mkdirs() }.writeBytes(byteArrayOf(1, 2, 3, 4))
        val activity = Screens.open(FeedBackActivity::class.java)
        activity.findViewById<RadioButton>(R.id.rb_feature).isChecked = true
        activity.findViewById<EditText>(R.id.et_feedback_info).setText("处方页截图")
        Screens.tap(activity.findViewById(R.id.iv_add))
        // The counter reads one picture out of five allowed.
        assertEquals("(1/5)", activity.findViewById<TextView>(R.id.tv_img_count).text.toString())
        Screens.tap(activity.findViewById(R.id.tv_submit))
        // The screen finishing is taken as the sign that the upload and the submission are done.
        TestBackend.awaitMain { activity.isFinishing }
        val url = feedback("处方页截图").path("img")[0].asText()
        assertTrue(url, url.startsWith(TestBackend.stub.baseUrl() + "sxx/common/cos/file"))
        // The upload's stored record, found by its url, keeps the file size: 4, the number of
        // bytes written above.
        assertEquals(4, Screens.stored("cosFiles", "url", url).path("size").asInt())
    }

    @Test
    fun aDrugThatIsNotFoundIsSentAsDrugFeedback() {
        // The search needs a fee type set in RecipeDataStore before it opens.
        RecipeDataStore.setFeeType(FeeTypeBean("ziFee", "自费", "自费"))
        val search = Screens.open(SearchDrugsXiActivity::class.java)
        search.binding.etPlatformSearch.setText("无此药")
        // A name that matches no drug still yields exactly one row; tapping it brings up the
        // content field and the submit button used next.
        TestBackend.awaitMain { (search.binding.rvList.adapter?.itemCount ?: 0) == 1 }
        Screens.tap(Screens.row(search.binding.rvList, 0))
        search.findViewById<EditText>(R.id.et_content).setText("布洛芬缓释胶囊")
        Screens.tap(search.findViewById(R.id.tv_submit))
        TestBackend.awaitMain { Screens.toast() == "反馈成功" }
        // Feedback sent from the drug search is stored as drug feedback.
        assertEquals("药品反馈", feedback("布洛芬缓释胶囊").path("moldName").asText())
    }

    @Test
    fun theListsShowOnlyTheDoctorsOwnMessagesAndFeedback() {
        val store = TestBackend.stub.store
        // Adds a message and a feedback entry that belong to doctor 1002; msgContent's data is a
        // JSON string, as the seeded messages are. Neither entry may appear in the lists below.
        store.withArray("messages").addObject().put("id", "o1").put("doctorId", "1002").put("businessType", 1)
            .putObject("msgContent").put("title", "新问诊提醒").put("data", "{\"patientName\":\"别人的患者\",\"content\":\"发热\"}")
        store.withArray("feedbacks").addObject().put("id", 99).put("doctorId", "1002").put("mold", 3).put("description", "别人的反馈")
        val messages = Screens.open(WenZhenMessageActivity::class.java)
        Screens.awaitText(messages, "王芳：咳嗽三天，夜间加重")
        assertTrue(Screens.texts(messages).none { it.contains("别人的患者") })
        val records = Screens.open(FeedBackRecordActivity::class.java)
        Screens.awaitText(records, "希望增加夜间模式")
        // The adapter is cast to BaseQuickAdapter to read its data list; none of the entries may
        // be the other doctor's feedback.
        assertTrue((records.binding.includeList.rvList.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .none { (it as FeedbackDetailBean).description == "别人的反馈" })
    }
}
