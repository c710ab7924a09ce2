/*
 * Exercises the follow-up screens against the stub backend: plan lists and details, care
 * reminders, patient groups and plan templates. Each test opens a screen with Screens.open and
 * waits for loaded text with awaitText or awaitMain. It then clicks views and reads the next
 * started intent to check the target screen and its extras. Saves are checked in the backend's
 * stored arrays through store. The patient-group test hands state on through FollowInfoStore. The
 * last test calls the task adapter and view model directly, with no screen.
 */
package patients

import testing.Screens
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.common.MainPagerAdapter
import com.bridavo.doctor.bean.event.follow.FollowTaskAddProjectEvent
import com.bridavo.doctor.bean.followup.FollowupProjectBean
import com.bridavo.doctor.bean.followup.FollowupTaskBean
import com.bridavo.doctor.bean.patient.PatientInfoBean
import com.bridavo.doctor.ui.followup.adapter.FollowTaskAdapter
import com.bridavo.doctor.ui.followup.care.FollowCareRemindActivity
import com.bridavo.doctor.ui.followup.care.FollowCareRemindMangerActivity
import com.bridavo.doctor.ui.followup.patient.FollowPatientGroupActivity
import com.bridavo.doctor.ui.followup.patient.FollowPlanPatientListActivity
import com.bridavo.doctor.ui.followup.patient.FollowSearchPatientActivity
import com.bridavo.doctor.ui.followup.plan.FollowPlanDetailActivity
import com.bridavo.doctor.ui.followup.plan.FollowPlanListActivity
import com.bridavo.doctor.ui.followup.template.FollowPlanTemplateAddActivity
import com.bridavo.doctor.ui.followup.template.FollowPlanTemplateDetailActivity
import com.bridavo.doctor.ui.followup.template.FollowPlanTemplateListActivity
import com.bridavo.doctor.ui.msg.TXChatActivity
import com.example.sodoctor.R
import app.recipe.viewmodel2.FollowUpViewModel
import lib.doctor.app.data.follow.FollowInfoStore
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

/** Follow-up plans, their patients and groups, care reminders and plan templates. */
@RunWith(RobolectricTestRunner::class)
class FollowUpTest {

    /**
     * Returns the stub backend's stored array for a collection name, which is where the tests look
     * for what a save wrote.
     */
    private fun store(name: String) = TestBackend.stub.store.withArray(name)

    /** The screens close (a patient group's screen ends the plan sending it started). */
    @After
    fun closeScreens() = Screens.finish()

    @Test
    fun plansAreListedByStatusAndOneOpens() {
        val activity = Screens.open(FollowPlanListActivity::class.java)
        Screens.awaitText(activity, "高血压三个月随访")
        assertTrue(Screens.texts(activity).containsAll(listOf("全部任务", "进行中", "已完成")))
        // The pager's fragments are reached through its adapter: item 0 is the all-tasks tab and
        // item 2 the finished tab, in the order of the tab titles checked above.
        val pages = activity.findViewById<ViewPager>(R.id.view_pager).adapter as MainPagerAdapter
        val finished = pages.getItem(2).requireView().findViewById<RecyclerView>(R.id.rv_list)
        // An empty list also has one row, the no-data placeholder, so the wait also requires that
        // row's texts to differ from it.
        TestBackend.awaitMain { finished.adapter!!.itemCount == 1 && Screens.texts(Screens.row(finished, 0)) != listOf("暂无数据") }
        assertEquals(listOf("感冒回访", "患者：李明"), Screens.texts(Screens.row(finished, 0)))
        Screens.rowWithText(pages.getItem(0).requireView().findViewById(R.id.rv_list), "高血压三个月随访").performClick()
        val next = Screens.nextStarted(activity)!!
        assertEquals(FollowPlanDetailActivity::class.java.name, next.component?.className)
        // The plan id travels as a String extra here, while the template list below sends an Int.
        assertEquals("1", next.getStringExtra("planId"))
    }

    @Test
    fun planDetailShowsThePatientThePlanAndEntersTheRoom() {
        val activity = Screens.open(FollowPlanDetailActivity::class.java, "planId" to "1")
        Screens.awaitText(activity, "任务1 第一次随访：按时服药，每日测量血压")
        assertTrue(Screens.texts(activity).containsAll(listOf("李明 男 35岁", "13900001111", "阳光诊所", "高血压三个月随访")))
        val room = activity.findViewById<View>(R.id.tv_enter_room)
        // The enter-room view is not assumed visible at first. The wait runs the main looper until
        // it shows, and the chat opened from it then gets the plan's group id.
        TestBackend.awaitMain { room.visibility == View.VISIBLE }
        room.performClick()
        val next = Screens.nextStarted(activity)!!
        assertEquals(TXChatActivity::class.java.name, next.component?.className)
        assertEquals("G501", next.getStringExtra("groupId"))
    }

    @Test
    fun careRemindersAreAddedAndDeletedUnlessAPlanUsesThem() {
        // referenceIDs names the care items already in use. Deleting the first reminder is refused
        // with a toast. The second, not among them, is removed from both the screen and the stored
        // followCares.
        val activity = Screens.open(FollowCareRemindMangerActivity::class.java, "referenceIDs" to "1,7")
        Screens.awaitText(activity, "少盐少油，适量运动")
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        Screens.rowWithText(list, "按时服药，每日测量血压").findViewById<View>(R.id.iv_delete).performClick()
        assertEquals("随访计划模板/正在进行的随访任务中已引用该内容，暂不可删除。", Screens.toast())

        activity.findViewById<View>(R.id.tv_add_remind).performClick()
        activity.findViewById<EditText>(R.id.et_input).setText("多喝温水")
        activity.findViewById<View>(R.id.tv_confirm).performClick()
        Screens.awaitText(activity, "多喝温水")
        assertTrue(store("followCares").any { it.path("content").asText() == "多喝温水" })

        Screens.rowWithText(list, "少盐少油，适量运动").findViewById<View>(R.id.iv_delete).performClick()
        TestBackend.awaitMain { !Screens.texts(activity).contains("少盐少油，适量运动") }
        assertFalse(store("followCares").any { it.path("content").asText() == "少盐少油，适量运动" })
    }

    @Test
    fun aGroupLeadsToThePatientSearchAndThePatientsCanBeReselected() {
        val activity = Screens.open(FollowPatientGroupActivity::class.java)
        Screens.awaitText(activity, "术后康复")
        Screens.rowWithText(activity.findViewById(R.id.rv_list), "高血压随访").performClick()
        assertEquals(FollowSearchPatientActivity::class.java.name, Screens.nextStarted(activity)?.component?.className)
        // Clicking a group stores the current follow-up info with the group's id and name.
        // FollowPlanPatientListActivity is opened below without extras and still shows the patient
        // added to this info, so the chosen patients pass through it.
        val info = FollowInfoStore.currentFollowInfo()!!
        assertEquals("1" to "高血压随访", info.groupId to info.groupName)

        info.patientList!!.add(PatientInfoBean(patientName = "李明", sexText = "男", ageText = "35", patientPhone = "13900001111"))
        val chosen = Screens.open(FollowPlanPatientListActivity::class.java)
        // The row text joins sex, age with the 岁 suffix, and phone: 男, 35 and 13900001111 give the
        // awaited line.
        Screens.awaitText(chosen, "男 35岁 13900001111")
        chosen.findViewById<View>(R.id.tv_reselect).performClick()
        val next = Screens.nextStarted(chosen)!!
        assertEquals(FollowPatientGroupActivity::class.java.name, next.component?.className)
        // Reselecting goes back to the group screen flagged with isReselect; false is only the
        // fallback when the flag is missing.
        assertTrue(next.getBooleanExtra("isReselect", false))
    }

    @Test
    fun templatesAreListedAndOpened() {
        val activity = Screens.open(FollowPlanTemplateListActivity::class.java)
        Screens.awaitText(activity, "术后康复模板")
        Screens.rowWithText(activity.findViewById(R.id.rv_list), "术后康复模板").performClick()
        val detail = Screens.nextStarted(activity)!!
        assertEquals(FollowPlanTemplateDetailActivity::class.java.name, detail.component?.className)
        // The template id is read as an Int extra; 0 is only the fallback when it is missing.
        assertEquals(2, detail.getIntExtra("planId", 0))
        activity.findViewById<View>(R.id.tv_add_plan).performClick()
        assertEquals(FollowPlanTemplateAddActivity::class.java.name, Screens.nextStarted(activity)?.component?.className)
    }

    @Test
    fun aNewTemplateNeedsTaskItemsThenIsSaved() {
        val activity = Screens.open(FollowPlanTemplateAddActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_task_list)
        // Taking row 1 gets the first task's row laid out, so the activity-wide lookup of
        // et_task_name below finds that row's field.
        Screens.row(list, 1)
        activity.findViewById<EditText>(R.id.et_plan_name).setText("糖尿病随访")
        activity.findViewById<EditText>(R.id.et_task_name).setText("第一周")
        activity.findViewById<View>(R.id.tv_complete).performClick()
        // A named task with no items still gets the empty-items toast.
        assertEquals("任务项不能为空", Screens.toast())

        activity.findViewById<View>(R.id.tv_add_project).performClick()
        activity.findViewById<View>(R.id.tv_care).performClick()
        assertEquals(FollowCareRemindActivity::class.java.name, Screens.nextStarted(activity)?.component?.className)
        // The event names the task 第一周, the same name typed into the task, and carries care item
        // 1. The screen shows that item, and the saved template's first task holds it as its only
        // project of type care.
        EventBus.getDefault().post(FollowTaskAddProjectEvent("第一周", FollowupProjectBean(1, "care", "按时服药，每日测量血压")))
        Screens.awaitText(activity, "按时服药，每日测量血压")
        Screens.later()
        activity.findViewById<View>(R.id.tv_complete).performClick()
        // Finishing marks the save as done, and the stored template is then found by its name.
        TestBackend.awaitMain { activity.isFinishing }
        val saved = store("followTemplates").first { it.path("templateName").asText() == "糖尿病随访" }
        assertEquals("第一周", saved.path("task")[0].path("taskName").asText())
        assertEquals("care", saved.path("task")[0].path("project")[0].path("type").asText())
    }

    @Test
    fun anExistingTemplateIsLoadedAndUpdated() {
        // An Int planId opens the screen on template 1, loaded with its task and care item.
        val activity = Screens.open(FollowPlanTemplateAddActivity::class.java, "planId" to 1)
        Screens.awaitText(activity, "高血压随访模板")
        assertTrue(Screens.texts(activity).containsAll(listOf("第一次随访", "按时服药，每日测量血压", "适用于高血压患者")))
        activity.findViewById<EditText>(R.id.et_remark).setText("每月一次")
        activity.findViewById<View>(R.id.tv_complete).performClick()
        TestBackend.awaitMain { activity.isFinishing }
        assertEquals("每月一次", TestBackend.stub.find("followTemplates", "id", "1").path("remark").asText())
    }

    /** The tasks sent leave out the add row; care items are collected across tasks. */
    @Test
    fun taskRulesLeaveOutTheAddRow() {
        // Worked case: one named task with a care item (id 3) and a review item (id 4), followed
        // by the add row. The adapter counts one task and collects only the care item. The JSON
        // keeps the task name and both items in order, with no trace of the add row.
        val care = FollowupProjectBean(3, "care", "多喝水")
        val tasks = listOf(FollowupTaskBean("第一周", mutableListOf(care, FollowupProjectBean(4, "review", "复查"))), FollowupTaskBean(isAddType = true))
        val adapter = FollowTaskAdapter().apply { setNewData(tasks.toMutableList()) }
        assertEquals(1, adapter.getTaskList().size)
        assertEquals(listOf(care), adapter.getCareRemindData())
        assertEquals("""[{"taskName":"第一周","project":[{"id":3,"type":"care","name":"多喝水"},{"id":4,"type":"review","name":"复查"}]}]""",
            FollowUpViewModel().toTaskJson(tasks))
    }
}
