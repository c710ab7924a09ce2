/*
 * Tests EmrForAskActivity, opened for a consultation by its sourceNo. One test checks that the
 * patient loads and that confirming an unfilled record is refused. The other checks that after a
 * recreate the screen holds exactly one EmrFragment and its form is shown.
 */
package patients

import testing.Screens
import testing.TestBackend
import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import com.bridavo.doctor.ui.emr.EmrForAskActivity
import com.bridavo.doctor.ui.emr.fragment.EmrFragment
import com.example.sodoctor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EmrForAskTest {

    @Test
    fun theConsultationsPatientLoadsAndAnEmptyRecordIsRefused() {
        val activity = Screens.open(EmrForAskActivity::class.java, "sourceNo" to "ASK20261201001")
        Screens.awaitText(activity, "李明")
        // the record's template arrives after the patient
        testing.TestBackend.awaitMain { Screens.later(); activity.findViewById<android.view.ViewGroup>(com.example.sodoctor.R.id.ll_emr_items).childCount > 0 }
        activity.findViewById<android.view.View>(com.example.sodoctor.R.id.tv_confirm).performClick()
        Screens.later()
        // With nothing filled in, confirming stops at the onset-time field with a toast.
        assertEquals("请填写发病时间", Screens.toast())
    }

    /** A recreated screen (a rotation) keeps one EMR form: the restored one, with no second added beside it. */
    @Test
    fun aRecreatedScreenKeepsOneEmrForm() {
        TestBackend.use()
        val controller = Robolectric.buildActivity(EmrForAskActivity::class.java,
            Intent().putExtra("sourceNo", "ASK20261201001")).setup()
        // After a recreate the container may not exist yet, so a missing view counts as no form.
        fun formShown() = (controller.get().findViewById<ViewGroup>(R.id.ll_emr_items)?.childCount ?: 0) > 0
        TestBackend.awaitMain { Screens.later(); formShown() }
        controller.recreate()
        // the screen loads again (the consultation's time is shown with its EMR)
        TestBackend.awaitMain { Screens.later(); controller.get().findViewById<TextView>(R.id.tv_diagnosis_time).text.isNotEmpty() }
        Screens.later()
        // Exactly one EmrFragment must be present: the restored one, with no second one added by
        // the reload.
        assertEquals(1, controller.get().supportFragmentManager.fragments.count { it is EmrFragment })
        assertTrue(formShown())
        // The activity is torn down so that it does not outlive the test.
        controller.pause().stop().destroy()
    }
}
