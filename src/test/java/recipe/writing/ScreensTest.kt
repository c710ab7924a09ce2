/*
 * Robolectric tests that drive three prescription-writing screens against the test backend:
 * clinical-diagnosis search and selection, the insurance inquiry with its chronic-disease list,
 * and a patient's visit records. Each test builds its activity from an Intent of extras, edits or
 * taps the views, and polls with TestBackend.awaitMain until the asynchronous backend answer
 * reaches the list. It then checks what came back: the event posted on the default EventBus, the
 * entries kept in DiagnosisCache, or the text drawn in a row. The setUp step calls
 * freshPrescription before every test.
 */
package recipe.writing

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import app.recipe.store.util.DiagnosisCache
import com.bridavo.doctor.bean.event.recipe.CompleteClinicalDiagnosisEvent
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.ui.recipe.diagnosis.ClinicalDiagnosisActivity
import com.bridavo.doctor.ui.recipe.medicare.InsuranceInformationInquiryActivity
import com.bridavo.doctor.ui.recipe.medicare.MedicalVisitRecordsActivity
import com.example.sodoctor.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.Screens.freshPrescription
import testing.Screens.toast
import testing.Screens.texts
import testing.Screens.row
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * Collects every CompleteClinicalDiagnosisEvent delivered while it is registered. The first
     * test registers one instance before opening the screen and unregisters it once something has
     * arrived, so later tests never add to this list.
     */
    class Events {
        val got = ArrayList<Any>()
        @Subscribe fun on(event: CompleteClinicalDiagnosisEvent) { got.add(event) }
    }

    @Before
    fun setUp() = freshPrescription()

    @Test
    fun clinicalDiagnosisSearchesChoosesAndHandsBack() {
        val events = Events().also { EventBus.getDefault().register(it) }
        // The entrance extra "writeRecipe" is the value the completion event is expected to carry
        // back.
        val intent = Intent().putExtra("feeType", FeeTypeBean("ziFee", "自费", "自费", 0)).putExtra("entrance", "writeRecipe")
        val activity = Robolectric.buildActivity(ClinicalDiagnosisActivity::class.java, intent).setup().get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list)
        activity.findViewById<EditText>(R.id.et_search).setText("感")
        // Typing into the search field starts the query, and the wait ends when the adapter holds
        // exactly two results.
        TestBackend.awaitMain { list.adapter!!.itemCount == 2 }
        assertTrue(texts(row(list, 0)).contains("急性上呼吸道感染"))
        row(list, 0).performClick()
        // The same search and the same first row are chosen again. The screen answers with its
        // duplicate toast and keeps one copy, which is why the final list holds the chosen name
        // only once.
        activity.findViewById<EditText>(R.id.et_search).setText("感")
        TestBackend.awaitMain { list.adapter!!.itemCount == 2 }
        row(list, 0).performClick()
        assertEquals("请勿重复添加", toast())
        // The free-text detail is stored after the chosen diagnosis, giving the two-name order
        // checked below.
        activity.findViewById<EditText>(R.id.et_additional_detail).setText("伴发热")
        activity.findViewById<TextView>(R.id.tv_complete).performClick()
        TestBackend.awaitMain { events.got.isNotEmpty() }
        // Unregistered only after the event has arrived, because completion is delivered
        // asynchronously.
        EventBus.getDefault().unregister(events)
        assertEquals("writeRecipe", (events.got[0] as CompleteClinicalDiagnosisEvent).entrance)
        assertEquals(listOf("急性上呼吸道感染", "伴发热"), DiagnosisCache.getDiagnosisListBean()!!.diagnosisList.map { it.name })
        assertTrue(activity.isFinishing)
    }

    @Test
    fun insuranceInquiryShowsThePatientAndTakesAChronicDisease() {
        // The outpatient insurance fee code yields two chronic-disease rows, and tapping the first
        // stores its medicare code as the first diagnosis.
        val intent = Intent().putExtra("feeTypeCode", "yiBaoMenZhenZhiFu").putExtra("", "110101199001011234").putExtra("name", "李明")
        val activity = Robolectric.buildActivity(InsuranceInformationInquiryActivity::class.java, intent).setup().get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_mzdbjbs)
        TestBackend.awaitMain { list.adapter!!.itemCount == 2 }
        assertEquals("李明", activity.findViewById<TextView>(R.id.tv_patient_name).text.toString())
        row(list, 0).performClick()
        assertEquals("I10.x00", DiagnosisCache.getDiagnosisBean()!!.diagnosisList[0].diagnosisMedicareCode)
        assertTrue(activity.isFinishing)

        // With the self-pay code, the same identity number gets the empty-result hint instead of a
        // list.
        val wrong = Intent().putExtra("feeTypeCode", "ziFee").putExtra("", "110101199001011234").putExtra("name", "李四")
        val other = Robolectric.buildActivity(InsuranceInformationInquiryActivity::class.java, wrong).setup().get()
        TestBackend.awaitMain { other.findViewById<TextView>(R.id.tv_nothing_hint).text.isNotEmpty() }
        assertEquals("未查询到该患者的医保信息", other.findViewById<TextView>(R.id.tv_nothing_hint).text.toString())
    }

    @Test
    fun medicalVisitRecordsListsThePatientsVisits() {
        val intent = Intent().putExtra("", "110101199001011234")
        val activity = Robolectric.buildActivity(MedicalVisitRecordsActivity::class.java, intent).setup().get()
        val list = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rv_list)
        // Waits until both the item count and BaseQuickAdapter's data list show rows, and only
        // then reads row 0.
        TestBackend.awaitMain { list.adapter!!.itemCount == 2 && (list.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.isNotEmpty() }
        // With no item animator, the row's change after the expand tap is applied at once rather
        // than animated.
        list.itemAnimator = null
        val row = row(list, 0)
        assertTrue(texts(row).containsAll(listOf("20261120", "市第一医院", "高血压")))
        assertTrue(texts(row).containsAll(listOf("降压药 30天量", "收起")))
        row.findViewById<TextView>(R.id.tv_expand).performClick()
        // Row 0 is looked up again after the click, because the tapped view may have been rebound.
        assertEquals("展开", row(list, 0).findViewById<TextView>(R.id.tv_expand).text.toString())
    }
}
