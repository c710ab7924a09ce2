/*
 * Walks the follow-up plan screens against TestBackend. It covers editing a loaded template's
 * tasks, recording a voice note for a template, searching a patient group, and sending a plan to
 * chosen patients. The send flow runs from the group list to the patient search, then the template
 * list, then the send screen. The chosen patients are held in FollowInfoStore's current follow
 * info and the plan in SendPlanHolder, which is empty again after sending. Tests that start the
 * send flow reset the event bus first, and results are checked in the stored followPlans and
 * cosFiles lists.
 */
package patients

import android.Manifest
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.doctor.bean.patient.PatientInfoBean
import com.bridavo.doctor.ui.followup.FollowMainActivity
import com.bridavo.doctor.ui.followup.patient.FollowPatientGroupActivity
import com.bridavo.doctor.ui.followup.patient.FollowSearchPatientActivity
import com.bridavo.doctor.ui.followup.plan.FollowSendPlanActivity
import com.bridavo.doctor.ui.followup.template.FollowPlanTemplateAddActivity
import com.bridavo.doctor.ui.followup.template.FollowPlanTemplateListActivity
import com.bridavo.doctor.ui.followup.template.FollowRecordAudioActivity
import com.example.sodoctor.R
import common.app.core.follow.plan.SendPlanHolder
import lib.doctor.app.data.follow.FollowInfoStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.Screens
import testing.TestBackend
import java.time.Duration

/** A loaded template's tasks, a template's voice note, and sending a plan (from 随访记录 too). */
@RunWith(RobolectricTestRunner::class)
class FollowPlanJobsTest {

    @Test
    fun aLoadedTemplateKeepsItsOnlyTaskAndAddsAnother() {
        // planId 1 loads a stored template with a single task.
        val activity = Screens.open(FollowPlanTemplateAddActivity::class.java, "planId" to 1)
        Screens.awaitText(activity, "高血压随访模板")
        val list = activity.findViewById<RecyclerView>(R.id.rv_task_list)
        // Row 1 is the only task. Its icon would delete it, but the last task is kept, so tasks
        // plus the add row still make 2.
        Screens.row(list, 1).findViewById<View>(R.id.iv_delete_add_task).performClick()
        assertEquals(2, list.adapter!!.itemCount - 2) // the only task stays, with the add row
        // Row 2 is the add row. Its icon adds a task, giving 2 tasks plus the add row, which makes
        // 3.
        Screens.row(list, 2).findViewById<View>(R.id.iv_delete_add_task).performClick()
        assertEquals(3, list.adapter!!.itemCount - 2)
        // Row 2 now holds the new task, so the same click deletes it, and the original task's text
        // is still shown.
        Screens.row(list, 2).findViewById<View>(R.id.iv_delete_add_task).performClick()
        Screens.awaitText(activity, "第一次随访")
        assertEquals(2, list.adapter!!.itemCount - 2)
    }

    @Test
    fun aTemplateChosenForTheChosenPatientsIsChangedAndSent() {
        Screens.freshEventBus()
        val groups = Screens.open(FollowPatientGroupActivity::class.java)
        Screens.awaitText(groups, "高血压随访")
        // Tapping the group sets up the current follow info before the search screen starts, which
        // the next line relies on.
        Screens.rowWithText(groups.findViewById(R.id.rv_list), "高血压随访").performClick()
        Screens.started(groups, FollowSearchPatientActivity::class.java)
        // the patients the (title-only) search screen would choose
        FollowInfoStore.currentFollowInfo()!!.patientList!!.addAll(listOf(PatientInfoBean("501", "李明"), PatientInfoBean("502", "王芳")))

        val templates = Screens.open(FollowPlanTemplateListActivity::class.java)
        Screens.awaitText(templates, "术后康复模板")
        Screens.rowWithText(templates.findViewById(R.id.rv_list), "术后康复模板").performClick()
        val send = Screens.follow(templates, FollowSendPlanActivity::class.java)
        Screens.awaitText(send, "任务1 术后一周：复查提醒")
        // The send screen joins the patients' names with 、 in list order.
        assertTrue(Screens.texts(send).contains("李明、王芳"))

        // Changing the plan opens the template editor on the send screen's template, and
        // completing it hands the edited name back.
        send.findViewById<View>(R.id.tv_change_plan).performClick()
        val change = Screens.follow(send, FollowPlanTemplateAddActivity::class.java)
        Screens.awaitText(change, "复查提醒")
        change.findViewById<EditText>(R.id.et_plan_name).setText("术后两周随访")
        change.findViewById<View>(R.id.tv_complete).performClick()
        Screens.awaitText(send, "术后两周随访")

        send.findViewById<View>(R.id.tv_send).performClick()
        TestBackend.awaitMain { send.isFinishing }
        val sent = Screens.stored("followPlans").filter { it.path("planName").asText() == "术后两周随访" }
        // One plan is stored per patient, each with the edited name and the template's tasks.
        assertEquals(listOf("501", "502"), sent.map { it.path("patientId").asText() }.sorted())
        assertEquals("术后一周", sent[0].path("task")[0].path("taskName").asText())
        // The plan names the first doctor in the backend's store.
        assertEquals(TestBackend.stub.store.path("doctors")[0].path("doctorId").asText(), sent[0].path("doctorId").asText())
        // Sending clears SendPlanHolder, so a later send starts empty.
        assertNull(SendPlanHolder.getFollowInfo())
    }

    @Test
    fun aVoiceNoteIsRecordedUploadedAndShownOnTheTemplate() {
        Screens.freshEventBus()
        // The permission is granted first, so recording starts without a request dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val add = Screens.open(FollowPlanTemplateAddActivity::class.java)
        add.findViewById<View>(R.id.tv_record_audio).performClick()
        val voice = Screens.follow(add, FollowRecordAudioActivity::class.java)
        voice.findViewById<View>(R.id.tv_record).performClick()
        // Three seconds pass on the main looper between start and stop, which the template then
        // shows as 3''.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        voice.findViewById<View>(R.id.tv_record).performClick()
        TestBackend.awaitMain { voice.isFinishing }
        Screens.awaitText(add, "3''")
        // The recording is uploaded to cosFiles as an .m4a object that carries its data.
        assertTrue(Screens.stored("cosFiles").any { it.path("key").asText().endsWith(".m4a") && it.has("data") })
    }

    /** A group's search lists that group's patients of the doctor, by the keyword. */
    @Test
    fun theSearchOfAGroupListsTheGroupsPatients() {
        val records = Screens.open(FollowMainActivity::class.java)
        records.findViewById<View>(R.id.tv_start_follow).performClick()
        val groups = Screens.follow(records, FollowPatientGroupActivity::class.java)
        Screens.awaitText(groups, "术后康复")
        Screens.rowWithText(groups.findViewById(R.id.rv_list), "术后康复").performClick()
        val search = Screens.follow(groups, FollowSearchPatientActivity::class.java)
        val list = search.findViewById<RecyclerView>(R.id.rv_list)
        // Waits until the list shows exactly these names in this order.
        fun shown(names: List<String>) = TestBackend.awaitMain { Screens.adapterOf(list).data.map { (it as PatientInfoBean).patientName } == names }
        shown(listOf("王芳", "李明"))
        search.findViewById<EditText>(R.id.et_search).setText("李")
        shown(listOf("李明"))
        // A name found only in another group gives an empty list, so the search stays within the
        // chosen group.
        search.findViewById<EditText>(R.id.et_search).setText("李四") // of another group: none
        shown(listOf())
        Screens.finish()
    }

    @Test
    fun fromTheFollowRecordsAPlanIsSentToThePatientsChosenInTheSearch() {
        Screens.freshEventBus()
        val records = Screens.open(FollowMainActivity::class.java) // as Mine's 随访记录 opens it
        records.findViewById<View>(R.id.tv_start_follow).performClick()
        val groups = Screens.follow(records, FollowPatientGroupActivity::class.java)
        Screens.awaitText(groups, "高血压随访")
        Screens.rowWithText(groups.findViewById(R.id.rv_list), "高血压随访").performClick()
        val search = Screens.follow(groups, FollowSearchPatientActivity::class.java)
        Screens.awaitText(search, "李四")
        val confirm = search.findViewById<View>(R.id.tv_title_bar_right)
        confirm.performClick()
        // With nobody chosen, confirming only shows a toast and no screen starts.
        assertEquals("请选择患者", Screens.toast()) // none chosen yet: it stays
        assertNull(Screens.nextStarted(search, 200))
        val list = search.findViewById<RecyclerView>(R.id.rv_list)
        // 李四 chosen, 王芳 (the one of 38) chosen, 李四 dropped, chosen again
        for (text in listOf("李四", "女 38岁 13900000002", "李四", "李四")) Screens.rowWithText(list, text).performClick()
        confirm.performClick()

        val templates = Screens.follow(search, FollowPlanTemplateListActivity::class.java)
        Screens.awaitText(templates, "术后康复模板")
        Screens.rowWithText(templates.findViewById(R.id.rv_list), "术后康复模板").performClick()
        val send = Screens.follow(templates, FollowSendPlanActivity::class.java)
        Screens.awaitText(send, "任务1 术后一周：复查提醒")
        // The send screen lists the two patients in the order they were finally chosen.
        assertTrue(Screens.texts(send).contains("王芳、李四"))
        send.findViewById<View>(R.id.tv_send).performClick()
        TestBackend.awaitMain { send.isFinishing }
        // Plans are filtered to these patient ids, since the store may hold plans for other
        // patients.
        val sent = Screens.stored("followPlans").filter { it.path("patientId").asText() in setOf("301", "302") }
        assertEquals(listOf("301", "302"), sent.map { it.path("patientId").asText() }.sorted())
        // Without editing, the plan keeps the template's name.
        assertEquals("术后康复模板", sent[0].path("planName").asText())
        Screens.finish()
    }
}
