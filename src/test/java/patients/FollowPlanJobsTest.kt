package patients

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.doctor.ui.followup.template.FollowPlanTemplateAddActivity
import com.example.sodoctor.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Screens

/** Issue 18, items 6 and 7: a loaded template's tasks, and sending a plan. */
@RunWith(RobolectricTestRunner::class)
class FollowPlanJobsTest {

    @Test
    fun aLoadedTemplateKeepsItsOnlyTaskAndAddsAnother() {
        val activity = Screens.open(FollowPlanTemplateAddActivity::class.java, "planId" to 1)
        Screens.awaitText(activity, "高血压随访模板")
        val list = activity.findViewById<RecyclerView>(R.id.rv_task_list)
        Screens.row(list, 1).findViewById<View>(R.id.iv_delete_add_task).performClick()
        assertEquals(2, list.adapter!!.itemCount - 2) // the only task stays, with the add row
        Screens.row(list, 2).findViewById<View>(R.id.iv_delete_add_task).performClick()
        assertEquals(3, list.adapter!!.itemCount - 2)
        Screens.row(list, 2).findViewById<View>(R.id.iv_delete_add_task).performClick()
        Screens.awaitText(activity, "第一次随访")
        assertEquals(2, list.adapter!!.itemCount - 2)
    }
}
