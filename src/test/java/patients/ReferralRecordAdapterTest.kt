/*
 * Binds two referral records into ReferralRecordAdapter inside a bare activity's list. It then
 * checks the row texts, the pay button's click and whether the button area shows, by status.
 */
package patients

import testing.Screens
import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bridavo.doctor.bean.referral.ReferralInfoBean
import com.bridavo.doctor.ui.referral.adapter.ReferralRecordAdapter
import com.example.sodoctor.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReferralRecordAdapterTest {

    /** A referral row as the referral list shows it, with its buttons by status. */
    @Test
    fun referralRowShowsTheRecordAndItsButtonsByStatus() {
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(FrameLayout(activity).apply { addView(list) })
        val adapter = ReferralRecordAdapter()
        list.adapter = adapter
        // The first record has no age, a detail button and status 0. The second has an age, no
        // detail-button flag and status 1.
        adapter.setNewData(mutableListOf(
            ReferralInfoBean(referralSn = "ZZ001", patientName = "李明", sexText = "男", ageText = null, reason = "需手术", orderDetailButton = true, statusFlag = 0),
            ReferralInfoBean(referralSn = "ZZ002", patientName = "王芳", sexText = "女", ageText = "28", orderDetailButton = null, statusFlag = 1),
        ))
        var clicked = -1
        // The pay button reports through the adapter's child-click listener, and only a click on
        // that id records the row position.
        adapter.setOnItemChildClickListener { _, view, position -> if (view.id == R.id.tv_pay) clicked = position }
        val first = Screens.row(list, 0)
        // A null age leaves 岁 alone after the sex, giving 李明 男 岁.
        assertTrue(Screens.texts(first).containsAll(listOf("转诊编号：ZZ001", "患者信息：李明 男 岁", "转诊原因：需手术", "去支付")))
        first.findViewById<View>(R.id.tv_pay).performClick()
        assertEquals(0, clicked)
        val second = Screens.row(list, 1)
        // With status 1 and no detail flag, the second row hides its whole button area.
        assertEquals(View.GONE, second.findViewById<View>(R.id.cl_btn_root).visibility)
        assertTrue(Screens.texts(second).contains("患者信息：王芳 女 28岁"))
    }
}
