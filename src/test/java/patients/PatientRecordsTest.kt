/*
 * Tests patient screens and adapters, most of them hosted in a bare FragmentActivity. They cover
 * the diagnosis-record list and its type drop-down, and the already-patient dialog surviving a
 * recreate and posting InvokePatientEvent on EventBus. They also cover how patient rows show a
 * missing visit, age or source, and how report-picture adapters manage the add tile and signed
 * image URLs. The main looper is idled explicitly wherever fragment transactions or events must
 * settle before the test reads the result.
 */
package patients

import testing.Screens
import testing.TestBackend
import android.os.Looper
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.CosUrlCache
import app.ui.patient.dialog.UserAlreadyPatientDialog
import com.bridavo.doctor.bean.event.patient.InvokePatientEvent
import com.bridavo.doctor.bean.patient.PatientInfoBean
import com.bridavo.doctor.ui.diagnosis.adapter.ChatReportPicAdapter
import com.bridavo.doctor.ui.doctoradvice.ImageLoadListener
import com.bridavo.doctor.ui.doctoradvice.ReportImgAdapter
import com.bridavo.doctor.ui.patient.PatientDiagnosisRecordActivity
import com.bridavo.doctor.ui.patient.adapter.MyPatientAdapter
import com.example.sodoctor.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PatientRecordsTest {
    /**
     * The second patient exercises the fallbacks: a null age, a blank lastTime, and a source line
     * built from createtime, userPhone and sourceName.
     */
    private val patients = listOf(
        PatientInfoBean(patientId = "501", patientName = "李明", sexText = "男", ageText = "35", patientPhone = "13900001111", lastTime = "2026-11-20 09:30:00"),
        PatientInfoBean(patientId = "502", patientName = "王芳", sexText = "女", ageText = null, patientPhone = "13900002222", lastTime = " ",
            createtime = "2026-11-05 15:20:00", userPhone = "13900002222", sourceName = "问诊"),
    )

    /**
     * Sets a plain RecyclerView with a linear layout manager as the activity's content, so its
     * rows are laid out and bound.
     */
    private fun listIn(activity: FragmentActivity) = RecyclerView(activity).also {
        it.layoutManager = LinearLayoutManager(activity)
        activity.setContentView(FrameLayout(activity).apply { addView(it) })
    }

    /** The consultation records, filtered by the kind chosen from the drop-down. */
    @Test
    fun diagnosisRecordsShowAndTheKindIsChosen() {
        val activity = Screens.open(PatientDiagnosisRecordActivity::class.java)
        assertTrue(Screens.texts(activity).containsAll(listOf("我的病历", "类型：全部")))
        // The unfiltered list starts with five records.
        assertEquals(5, activity.rv_list.adapter!!.itemCount)
        activity.tv_visit_type.performClick()
        val options = activity.typePopup.contentView as LinearLayout
        assertEquals(listOf("全部", "医生问诊", "挂号"), Screens.texts(options, false))
        // Choosing the second option relabels the filter, toasts the kind, and dismisses the
        // popup.
        options.getChildAt(1).performClick()
        assertEquals("类型：医生问诊", activity.tv_visit_type.text.toString())
        assertEquals("医生问诊", Screens.toast())
        assertFalse(activity.typePopup.isShowing)
    }

    /** The patients already under this user (kept when the screen is recreated): the chosen one goes out as InvokePatientEvent and the dialog closes. */
    @Test
    fun alreadyPatientDialogHandsOnTheChosenPatient() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        var chosen: PatientInfoBean? = null
        val subscriber = object {
            @Subscribe
            fun onInvoke(event: InvokePatientEvent) {
                chosen = event.patient
            }
        }
        // The subscriber is registered before the dialog shows and unregistered after the click,
        // so it catches only this test's event.
        EventBus.getDefault().register(subscriber)
        UserAlreadyPatientDialog(patients).showIfNotShown(controller.get().supportFragmentManager)
        // Idling lets the dialog's fragment transaction commit before the recreate.
        shadowOf(Looper.getMainLooper()).idle()
        // a rotation: the fragment manager restores the dialog with its patients
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog is looked up by the tag "first" in the new activity's fragment manager. Its
        // list therefore comes from the restored state.
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("first") as DialogFragment
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rv_patient)
        Screens.rowWithText(list, "王芳").performClick()
        // The click posts the event and dismisses the dialog; idling lets both finish before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
        EventBus.getDefault().unregister(subscriber)
        assertEquals("502", chosen?.patientId)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun myPatientRowsShowTheLastVisitOrThatThereIsNone() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = listIn(activity)
        list.adapter = MyPatientAdapter().apply { setNewData(patients.toMutableList()) }
        assertTrue(Screens.texts(Screens.row(list, 0)).contains("最近一次诊疗时间：2026-11-20 09:30:00"))
        // Row 1 shows the fallbacks. The null age leaves "女  岁" with nothing between the sex and
        // the age unit, and the blank lastTime gives the no-record text. The source line is the
        // date part of createtime, then the last four digits of userPhone, then sourceName.
        assertEquals(listOf("王芳", "女  岁", "13900002222", "最近一次诊疗时间：暂无诊疗记录", "来源：2026-11-05 （2222问诊）"),
            Screens.texts(Screens.row(list, 1)))
    }

    /** Report pictures: the add tile stays last under three pictures; a loaded picture's resolved URL is kept; a failed one whose signing fails keeps its own URL. */
    @Test
    fun reportPicturesKeepTheAddTileAndTheResolvedUrl() {
        val pics = ChatReportPicAdapter()
        // With two pictures, the "paizhao" add tile is kept at the end of data.
        pics.addData(listOf("a.jpg", "b.jpg"))
        assertEquals(listOf("a.jpg", "b.jpg", "paizhao"), pics.data)
        // A third picture removes the tile, and picturePaths lists only the real pictures.
        pics.addData(listOf("c.jpg"))
        assertEquals(listOf("a.jpg", "b.jpg", "c.jpg"), pics.picturePaths)
        assertFalse(pics.data.contains("paizhao"))

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = listIn(activity)
        val reports = ReportImgAdapter()
        list.adapter = reports
        reports.setNewData(mutableListOf("https://bucket.cos.myqcloud.com/r1.jpg"))
        val row = Screens.row(list, 0)
        // When the image loads, the listener puts the URL passed as its last argument into the
        // adapter's data in place of the original.
        ImageLoadListener("https://bucket.cos.myqcloud.com/r1.jpg", row.findViewById(R.id.iv_image), reports,
            list.findViewHolderForAdapterPosition(0) as com.chad.library.adapter.base.BaseViewHolder, "https://signed/r1.jpg")
            .onResourceReady(android.graphics.drawable.ColorDrawable(), "", null, com.bumptech.glide.load.DataSource.REMOTE, true)
        assertEquals("https://signed/r1.jpg", reports.data[0])

        // a picture that fails to load and whose signing request fails: the original url is kept
        TestBackend.use()
        val r2 = "https://bucket.cos.myqcloud.com/r2.jpg"
        val image = row.findViewById<android.widget.ImageView>(R.id.iv_image)
        ImageLoadListener(r2, image, reports, list.findViewHolderForAdapterPosition(0) as com.chad.library.adapter.base.BaseViewHolder, r2)
            .onLoadFailed(null, r2, com.bumptech.glide.request.target.DrawableImageViewTarget(image), true)
        // The cache entry is written asynchronously. After the failure it holds the original URL
        // itself.
        TestBackend.awaitMain { CosUrlCache.getInstance().getValue(r2) != null }
        assertEquals(r2, CosUrlCache.getInstance().getValue(r2))
    }
}
