/*
 * Opens the consultation record screen for one consultation, waits for the patient and then the
 * template, and confirms the empty form to see it refused.
 */
package patients

import testing.Screens
import com.bridavo.doctor.ui.emr.EmrForAskActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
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
        // The click's toast may be posted, so pending work runs before the toast is read.
        Screens.later()
        assertEquals("请填写发病时间", Screens.toast())
    }
}
