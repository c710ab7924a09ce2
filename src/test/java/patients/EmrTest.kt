/*
 * Tests the medical record pieces on a bare FragmentActivity. EmrViewModel calls are awaited
 * through their LiveData. EmrFragment is added to the activity and filled with a record, and
 * currentEmrInfo both checks the form and returns its contents, or null with a toast when a
 * required field is blank. Smaller tests each check one piece on its own: the number watcher for
 * body data, the image adapter's add tile, the record list row, and the choice popups.
 */
package patients

import testing.Screens
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.recipe.viewmodel2.EmrViewModel
import com.bridavo.doctor.bean.emr.EmrAskInitDataBean
import com.bridavo.doctor.bean.emr.EmrInfoBean
import com.bridavo.doctor.bean.emr.EmrListBean
import com.bridavo.doctor.bean.emr.EmrResp
import com.bridavo.doctor.bean.emr.EmrTemplateInfoBean
import com.bridavo.doctor.bean.emr.EmrTemplateItemBean
import com.bridavo.doctor.bean.file.AttachmentBean
import com.bridavo.doctor.bean.recipe.medicare.DeptByMedicareBean
import com.bridavo.doctor.bean.recipe.medicare.FeeTypeBean
import com.bridavo.doctor.ui.emr.adapter.EmrInfoImagesAdapter
import com.bridavo.doctor.ui.emr.adapter.EmrListAdapter
import com.bridavo.doctor.ui.emr.adapter.NumberInputWatcher
import com.bridavo.doctor.ui.emr.dialog.DeptChoicePopup
import com.bridavo.doctor.ui.emr.dialog.FeeTypeChangePopup
import com.bridavo.doctor.ui.emr.dialog.FeeTypeMustChoicePopup
import com.bridavo.doctor.ui.emr.fragment.EmrFragment
import com.example.sodoctor.R
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testing.TestBackend

@RunWith(RobolectricTestRunner::class)
class EmrTest {
    private lateinit var activity: FragmentActivity

    @Before
    fun setUp() {
        TestBackend.use()
        // setup() drives the activity to resumed, so LiveData observers bound to it are active and
        // fragments can be committed.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    private fun <T> await(data: androidx.lifecycle.LiveData<T>): T {
        // Unit marks that nothing has arrived yet, so an emitted null still ends the wait.
        var value: Any? = Unit
        data.observe(activity) { value = it }
        TestBackend.awaitMain { value != Unit }
        @Suppress("UNCHECKED_CAST") return value as T
    }

    /** A consultation's record loaded, checked and saved as EmrForAskActivity does it, then read back. */
    @Test
    fun consultationRecordIsLoadedCheckedAndSaved() {
        val vm = ViewModelProvider(activity)[EmrViewModel::class.java]
        // The init data carries the patient, the visit time and the consultation's stored record.
        val init: EmrAskInitDataBean = await(vm.getAskEmrInitData("ASK20261120001"))
        assertEquals("501", init.patientId)
        assertEquals("2026-11-20 09:30:00", init.visitTime)
        // Here the record is set before the fragment is attached; the next test sets it
        // afterwards.
        val form = EmrFragment.newInstance("")
        form.setEmrInfo(init.emrInfoBean)
        // commitNow attaches the fragment synchronously, so the form's views exist before the wait
        // starts.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        Screens.awaitText(activity, "咳嗽三天")
        // Required fields carry a leading star, and the temperature field shows its unit next to
        // the loaded value.
        assertTrue(Screens.texts(activity).containsAll(listOf("*主诉：", "临床诊断：上呼吸道感染", "*体温：", "℃", "36.8")))

        val chief = activity.findViewById<EditText>(R.id.et_principal_action)
        chief.setText(" ")
        // A chief complaint of a single space counts as blank, so no record is returned and the
        // toast names the field.
        assertNull(form.currentEmrInfo())
        assertEquals("请填写主诉", Screens.toast())

        chief.setText("头痛两天")
        val emr = form.currentEmrInfo()!!
        // The body holds only the fields this test sets, and the disease time is sent under the
        // key diseaseDate.
        val body = hashMapOf<String, Any?>("sourceNo" to "ASK20261120001", "patientId" to init.patientId!!,
            "principalAction" to emr.principalAction!!, "temperature" to emr.temperature!!, "diseaseDate" to emr.diseaseTime!!)
        assertEquals("保存成功", await(vm.saveEmrForAsk(body)))
        // Reading back by source number must return the new complaint, which shows that the save
        // reached the backend.
        val saved = await(vm.getEmrBySourceNo("ASK20261120001", "")) as EmrResp
        assertEquals("头痛两天", saved.principalAction?.value)
        assertEquals("36.8", saved.temperature?.value)
    }

    @Test
    fun aRecordSetWhileTheTemplateIsOnItsWayIsShown() {
        val form = EmrFragment.newInstance("")
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, form).commitNow()
        // The record arrives after the fragment is attached, while its template may still be
        // loading, and the form must still show it.
        form.setEmrInfo(EmrInfoBean(principalAction = "咳嗽三天"))
        Screens.awaitText(activity, "咳嗽三天")
    }

    /** The template's items: body data, required and optional fields, each with the record's value, then a final 1. */
    @Test
    fun templateItemsAreGroupedAndFilledFromTheRecord() {
        val vm = ViewModelProvider(activity)[EmrViewModel::class.java]
        val seen = ArrayList<Any>()
        // This LiveData emits the filled template first and then 1 when it is done, so every value
        // is collected.
        vm.getEmrTemplate(EmrInfoBean(principalAction = "发热", weight = "60")).observe(activity) { seen.add(it) }
        TestBackend.awaitMain { seen.lastOrNull() == 1 }
        val t = seen.first() as EmrTemplateInfoBean
        assertEquals("发热", t.principalAction?.value)
        // bodyInfo keeps the template's order, and weight takes 60 from the record.
        assertEquals(listOf("temperature", "weight", "heartRate"), t.bodyInfo.map { it.code })
        assertEquals("60", t.bodyInfo[1].value)
        assertEquals(listOf("presentMedicalHistory"), t.requiredArr.map { it.code })
        assertEquals(listOf("pastMedicalHistory", "disposalOpinion"), t.unRequiredArr.map { it.code })
        // For attachments the field value is an empty string, even when the record has a file
        // name.
        assertEquals("", vm.emrFieldValueOf(EmrInfoBean(attachments = "a.jpg"), "attachments"))
    }

    @Test
    fun bodyDataInputIsCheckedAsTyped() {
        val bean = EmrTemplateItemBean(code = "weight", name = "体重")
        val input = EditText(activity).apply { addTextChangedListener(NumberInputWatcher(this, bean)) }
        input.setText("05")
        // A leading zero is dropped, and after each change the text and the bean value stay equal.
        assertEquals("5" to "5", input.text.toString() to bean.value)
        input.setText("62.5")
        assertEquals("62.5", bean.value)
        input.setText("1.23456")
        // Decimals beyond four places are cut, so 1.23456 becomes 1.2345.
        assertEquals("1.2345" to "1.2345", input.text.toString() to bean.value)
        input.setText("1500")
        // 1500 is out of range for weight, so a toast names the field and the text goes back to
        // 150.
        assertEquals("请输入正确的体重", Screens.toast())
        assertEquals("150" to "150", input.text.toString() to bean.value)
    }

    @Test
    fun imagesKeepTheAddTileLastWhileEditable() {
        // With false the adapter is editable and appends the add tile named paizhao after the
        // images.
        val editable = EmrInfoImagesAdapter(false)
        editable.setImages(mutableListOf(AttachmentBean("a.jpg"), AttachmentBean("b.mp4")))
        assertEquals(listOf("a.jpg", "b.mp4", "paizhao"), editable.data.map { it.imgUrl })
        editable.appendImages(listOf(AttachmentBean("c.jpg")))
        assertEquals("paizhao", editable.data.last().imgUrl)
        // The count excludes the tile, so a, b and c make 3.
        assertEquals(3, editable.getImageCount())
        val readOnly = EmrInfoImagesAdapter(true)
        readOnly.setImages(mutableListOf(AttachmentBean("a.jpg")))
        // A read-only adapter gets no add tile, so one image is one item.
        assertEquals(1, readOnly.data.size)
    }

    /** The records list's row and its reuse button; the department and fee-type popups report the choice and close. */
    @Test
    fun recordRowsAndChoicePopups() {
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(FrameLayout(activity).apply { addView(list) })
        val adapter = EmrListAdapter()
        list.adapter = adapter
        adapter.setNewData(mutableListOf(EmrListBean(deptName = "内科", visitType = "初诊", clinicalDiagnosis = "上呼吸道感染", principalAction = "咳嗽三天")))
        var reused = -1
        // The reuse button reports the row's position through the child click listener.
        adapter.setOnItemChildClickListener { _, _, position -> reused = position }
        val row = Screens.row(list, 0)
        assertTrue(Screens.texts(row).containsAll(listOf("科室：内科", "临床诊断：上呼吸道感染", "患者主诉：咳嗽三天")))
        row.findViewById<View>(R.id.tv_reuse).performClick()
        assertEquals(0, reused)

        var dept: DeptByMedicareBean? = null
        val deptPopup = DeptChoicePopup(activity, listOf(DeptByMedicareBean(medicareDeptName = "内科"), DeptByMedicareBean(medicareDeptName = "外科"))) { dept = it }
        XPopup.Builder(activity).asCustom(deptPopup).show()
        Screens.rowWithText(deptPopup.findViewById(R.id.rv_content), "外科").performClick()
        assertEquals("外科", dept?.medicareDeptName)
        // Choosing a department reports it and dismisses the popup, which leaves the popup without
        // a parent.
        assertNull(deptPopup.parent)

        val fees = listOf(FeeTypeBean(feeTypeFullName = "自费"), FeeTypeBean(feeTypeFullName = "医保"))
        var fee: FeeTypeBean? = null
        val change = FeeTypeChangePopup(activity, fees) { fee = it }
        XPopup.Builder(activity).asCustom(change).show()
        change.findViewById<View>(R.id.tv_cancel).performClick()
        assertNull(change.parent)
        // Cancel closes the change popup without reporting any fee type.
        assertNull(fee)
        val must = FeeTypeMustChoicePopup(activity, fees) { fee = it }
        XPopup.Builder(activity).asCustom(must).show()
        // Picking a row in the must-choose popup reports that fee type and closes the popup.
        Screens.rowWithText(must.findViewById(R.id.rv_content), "医保").performClick()
        assertEquals("医保", fee?.feeTypeFullName)
        assertNull(must.parent)
    }
}
