/*
 * Drives the new-template screen through its task list. The lone task's delete icon leaves that
 * task in place. An item is then picked on the review-choice screen and comes back to the task.
 * Next, a second task is added from the add row. Saving must still be refused, because the second
 * task has no item of its own.
 */
package patients

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.doctor.ui.followup.review.FollowReviewChoiceActivity
import com.bridavo.doctor.ui.followup.template.FollowPlanTemplateAddActivity
import com.example.sodoctor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Screens
import testing.TestBackend

/** A new template's task gets its item from an item screen; its only task stays, another is added. */
@RunWith(RobolectricTestRunner::class)
class FollowTemplateItemsTest {

    @Test
    fun aTaskItemIsChosenOnItsScreenAndTasksAreAddedButTheOnlyOneStays() {
        // Starts a fresh event bus before the screen opens, so no subscriber left by another test
        // sees this test's events.
        testing.Screens.freshEventBus()
        val activity = Screens.open(FollowPlanTemplateAddActivity::class.java)
        val list = activity.findViewById<RecyclerView>(R.id.rv_task_list)
        Screens.row(list, 1).findViewById<EditText>(R.id.et_task_name).setText("第一周")
        Screens.row(list, 1).findViewById<View>(R.id.iv_delete_add_task).performClick()
        assertEquals(2, list.adapter!!.itemCount - 2) // the task and the add row (besides head and foot)

        Screens.row(list, 1).findViewById<View>(R.id.tv_add_project).performClick()
        activity.findViewById<View>(R.id.tv_review).performClick()
        // Robolectric only records the started intent, so the review screen is built from it and
        // set up here.
        val review = Robolectric.buildActivity(FollowReviewChoiceActivity::class.java, Screens.nextStarted(activity)).setup().get()
        Screens.awaitText(review, "血压复查")
        Screens.rowWithText(review.findViewById(R.id.rv_list), "血压复查").performClick()
        Screens.awaitText(activity, "血压复查")

        // Row 2 is the add row, and its icon adds a task. That makes three rows besides head and
        // foot, with the new task now at row 2.
        Screens.row(list, 2).findViewById<View>(R.id.iv_delete_add_task).performClick()
        assertEquals(3, list.adapter!!.itemCount - 2)
        Screens.row(list, 2).findViewById<EditText>(R.id.et_task_name).setText("第二周")
        activity.findViewById<EditText>(R.id.et_plan_name).setText("血压复查模板")
        activity.findViewById<View>(R.id.tv_complete).performClick()
        TestBackend.awaitMain { Screens.toast() == "任务项不能为空" }
    }
}
