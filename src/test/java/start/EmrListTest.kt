/*
 * Robolectric test of a patient's medical-record list. Opened with a patientId, the screen lists
 * records, and tapping a row starts EmrDetailActivity with that record's emrid. Text in the search
 * field refilters through the backend. The reuse button posts an EmrReuseEvent and closes the
 * screen. The test class subscribes itself only around that tap and compares the event with the
 * record in the backend store.
 */
package start

import testing.Screens
import com.bridavo.doctor.bean.event.emr.EmrReuseEvent
import com.bridavo.doctor.ui.emr.EmrDetailActivity
import com.bridavo.doctor.ui.emr.EmrListActivity
import com.example.sodoctor.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class EmrListTest {

    @Before
    fun setUp() {
        TestBackend.use()
        Screens.freshEventBus()
    }

    /** Main-thread events this test left undelivered must not hold up the next test's bus. */
    @After
    fun leaveAFreshEventBus() = Screens.freshEventBus()

    /**
     * Set by onReuse while this instance is registered on the default EventBus.
     */
    private var reused: EmrReuseEvent? = null

    @Subscribe
    fun onReuse(event: EmrReuseEvent) {
        reused = event
    }

    @Test
    fun aPatientsRecordsListSearchOpenAndReuse() {
        val screen = Screens.open(EmrListActivity::class.java, "patientId" to "501")
        Screens.awaitText(screen, "临床诊断：上呼吸道感染")
        val rv = screen.binding.includeList.rvList
        // The first row's record has emrid "1".
        Screens.tap(Screens.row(rv, 0))
        val open = Screens.started(screen, EmrDetailActivity::class.java)
        assertEquals("1", open.getStringExtra("emrid"))

        // A term that matches no diagnosis empties the adapter's data, and a matching one fills it
        // again. Both wait on awaitMain because the filtered list comes back asynchronously.
        screen.binding.etSearch.setText("肺炎")
        TestBackend.awaitMain { (rv.adapter as com.bridavo.doctor.ui.emr.adapter.EmrListAdapter).data.isEmpty() }
        screen.binding.etSearch.setText("感染")
        TestBackend.awaitMain { (rv.adapter as com.bridavo.doctor.ui.emr.adapter.EmrListAdapter).data.isNotEmpty() }

        // Registered only around the reuse tap, and unregistered once the screen is finishing,
        // which follows posting the event.
        EventBus.getDefault().register(this)
        Screens.tap(Screens.row(rv, 0).findViewById(R.id.tv_reuse))
        TestBackend.awaitMain { screen.isFinishing }
        EventBus.getDefault().unregister(this)
        // the record as stored (other parts' tests may have edited it)
        val emrid = (rv.adapter as com.bridavo.doctor.ui.emr.adapter.EmrListAdapter).data[0].emrid.toString()
        assertEquals(Screens.stored("emrs", "id", emrid).path("principalAction").asText(), reused?.emrInfo?.principalAction)
        // The reused record carries at least one diagnosis.
        assertTrue(reused?.emrInfo?.diagnosisList.orEmpty().isNotEmpty())
    }
}
